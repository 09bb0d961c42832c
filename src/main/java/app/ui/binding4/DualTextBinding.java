package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
    /**
     * Both text views are fixed at construction and cannot be swapped later.
     */
    public DualTextBinding(Object component, View root, TextView primaryText, TextView secondaryText) {
        super(component, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static final int NO_FLAGS = 0;
    public final TextView primaryText;
    public final TextView secondaryText;
}
