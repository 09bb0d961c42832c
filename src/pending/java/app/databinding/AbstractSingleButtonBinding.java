package app.databinding;

import android.view.View;
import android.widget.Button;

/**
 * Holds the single action button of a row.
 */
public abstract class AbstractSingleButtonBinding extends F0.j {
    public final Button mActionButton;

    public AbstractSingleButtonBinding(Object bindingComponent, View root, Button btn) {
        super(0, root, bindingComponent);
        this.mActionButton = btn;
    }
}
