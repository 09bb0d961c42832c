package app.databinding;

import android.view.View;
import android.widget.Button;

/**
 * Holds the left and right buttons of a row.
 */
public abstract class AbstractTwoButtonBinding extends F0.j {
    public final Button mLeftButton;
    public final Button mRightButton;

    public AbstractTwoButtonBinding(Object bindingComponent, View root, Button btnLeft, Button btnRight) {
        super(0, root, bindingComponent);
        this.mLeftButton = btnLeft;
        this.mRightButton = btnRight;
    }
}
