/*
 * Base binding for a row with two text views, two divider views and a value text view, all
 * supplied by a subclass; inflate() builds the info_list_item layout through DataBindingUtil and
 * returns its binding as this type.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView firstText;

    public final TextView secondText;

    public final View firstDivider;

    public final View secondDivider;

    public final TextView valueText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractTwoTextBinding(Object _bindingComponent, View _root,

                                  TextView firstText,

                                  TextView secondText,

                                  View firstDivider,

                                  View secondDivider,

                                  TextView valueText) {
        // Zero local fields: no observable is registered, so nothing in this base triggers a
        // rebind.
        super(_bindingComponent, _root, 0);

        this.firstText = firstText;
        this.secondText = secondText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.valueText = valueText;
    }

    /** Inflates info_list_item (the info timeline's row) through the app's binding mapper. */
    public static AbstractTwoTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params, and the caller must add the
        // returned binding's root view itself.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.info_list_item, root, attachToRoot);
    }
}
