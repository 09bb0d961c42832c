package app.databinding2;

import android.view.View;
import android.widget.TextView;

/**
 * Base for a header that holds one TextView.
 */
public abstract class HeaderBinding extends F0.j {
    public static final int ROOT_ID;
    public final TextView labelText;

    static {
        ROOT_ID = 0;
    }

    public HeaderBinding(Object bindingComponent, View root, TextView labelText) {
        super(0, root, bindingComponent);
        this.labelText = labelText;
    }
}
