package app.databinding;

import android.view.View;
import android.widget.Button;

/**
 * Holds the primary and secondary buttons of a row.
 */
public abstract class AbstractPairButtonBinding extends F0.j {
    public final Button mPrimaryButton;
    public final Button mSecondaryButton;

    public AbstractPairButtonBinding(Object bindingComponent, View root, Button primary, Button secondary) {
        super(0, root, bindingComponent);
        this.mPrimaryButton = primary;
        this.mSecondaryButton = secondary;
    }
}
