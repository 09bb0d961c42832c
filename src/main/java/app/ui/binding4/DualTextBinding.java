/*
 * Declares the base for a layout with two text views and keeps references to them for adapters.
 * The constructor passes 0 to ViewDataBinding, so no local fields are observed. inflate() creates
 * the binding through DataBindingUtil from the rate_list_item_post_ot layout.
 */
package app.ui.binding4;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DualTextBinding extends ViewDataBinding {
    public DualTextBinding(Object component, View root, TextView primaryText, TextView secondaryText) {
        super(component, root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static final int NO_FLAGS = 0;
    public final TextView primaryText;
    public final TextView secondaryText;

    /** The rate's value and label as DetailAdapter names them. */
    public TextView getTvKey() { return primaryText; }

    /**
     * Returns the same view as the secondaryText field.
     */
    public TextView getTvValue() { return secondaryText; }

    /**
     * When attachToRoot is true the inflated layout is added to root. The returned object is
     * whatever binding DataBindingUtil registered for that layout.
     */
    public static DualTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.rate_list_item_post_ot, root, attachToRoot);
    }
}
