/*
 * Holds a title, a subtitle and a divider for one row, and builds the row with a plain inflater
 * instead of DataBindingUtil.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public static final int ZERO;

    static {
        ZERO = 0;
    }

    public final View divider;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * Arguments go subtitle, title, divider, while the fields are declared divider, subtitle,
     * title; follow the parameter order.
     */
    public TextPairBinding(Object _bindingComponent, View _root,
            TextView subtitle, TextView title, View dividerli) {
        super(_bindingComponent, _root, 0);
        this.divider = dividerli;
        this.subtitleView = subtitle;
        this.titleView = title;
    }

    /** Inflates list_item_custom_field_list, the row this binding holds. */
    public static TextPairBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The row is always inflated unattached, so the parent's layout params apply; when
        // attachToParent is true, parent must be non-null because addView is then called on it.
        View root = inflater.inflate(com.obladex.hcmv3.R.layout.list_item_custom_field_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built with no DataBindingComponent.
        return new TextPairBindingImpl(null, root);
    }
}
