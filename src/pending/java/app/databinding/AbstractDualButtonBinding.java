package app.databinding;

import android.view.View;
import android.widget.Button;

/**
 * Holds the first and second buttons of a row.
 */
public abstract class AbstractDualButtonBinding extends F0.j {
    public final Button mFirstButton;
    public final Button mSecondButton;

    public AbstractDualButtonBinding(Object bindingComponent, View root, Button btnFirst, Button btnSecond) {
        super(0, root, bindingComponent);
        this.mFirstButton = btnFirst;
        this.mSecondButton = btnSecond;
    }
}
