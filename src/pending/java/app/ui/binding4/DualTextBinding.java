package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

public abstract class DualTextBinding extends F0.j {
    /**
     * Both text views are fixed at construction and cannot be swapped later.
     */
    public DualTextBinding(Object component, View root, TextView primaryText, TextView secondaryText) {
        super(0, root, component);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static final int NO_FLAGS = 0;
    public final TextView primaryText;
    public final TextView secondaryText;
}
