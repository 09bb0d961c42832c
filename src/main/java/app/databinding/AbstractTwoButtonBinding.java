/*
 * Holds a left and a right Button for a data-binding class, stored as given; the 0 passed to the
 * superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoButtonBinding extends ViewDataBinding {
    public final Button mLeftButton;
    public final Button mRightButton;

    public AbstractTwoButtonBinding(Object bindingComponent, View root, Button btnLeft, Button btnRight) {
        super(bindingComponent, root, 0);
        this.mLeftButton = btnLeft;
        this.mRightButton = btnRight;
    }
}
