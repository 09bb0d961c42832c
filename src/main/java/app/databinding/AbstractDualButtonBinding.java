/*
 * Holds two Button views, stored in the order the constructor receives them, for a data-binding
 * class; the 0 given to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractDualButtonBinding extends ViewDataBinding {
    public final Button mFirstButton;
    public final Button mSecondButton;

    public AbstractDualButtonBinding(Object bindingComponent, View root, Button btnFirst, Button btnSecond) {
        super(bindingComponent, root, 0);
        this.mFirstButton = btnFirst;
        this.mSecondButton = btnSecond;
    }
}
