/*
 * Holds a primary and a secondary Button for a data-binding class, each stored as given; the 0
 * passed to the superclass means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPairButtonBinding extends ViewDataBinding {
    public final Button mPrimaryButton;
    public final Button mSecondaryButton;

    public AbstractPairButtonBinding(Object bindingComponent, View root, Button primary, Button secondary) {
        super(bindingComponent, root, 0);
        this.mPrimaryButton = primary;
        this.mSecondaryButton = secondary;
    }
}
