package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    /**
     * Set in a static block, so this is not a compile-time constant and is not inlined into
     * callers.
     */
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final View divider;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Takes the subtitle before the title, which is not the field order.
     */
    public TextPairBinding(Object _bindingComponent, View _root,
            TextView subtitle, TextView title, View dividerli) {
        super(_bindingComponent, _root, 0);
        this.divider = dividerli;
        this.subtitleView = subtitle;
        this.titleView = title;
    }
}
