package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base that holds a RelativeLayout and its title.
 */
public abstract class BaseLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RelativeLayout rootLayout;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public BaseLayoutBinding(Object bindingComponent, View root, RelativeLayout rootLayout, TextView titleView) {
        // The first argument is 0 here. Bindings whose onFieldChange() observes a view model pass 1 instead.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
}
