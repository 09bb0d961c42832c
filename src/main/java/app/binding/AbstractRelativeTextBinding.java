/*
 * Base binding for a row with a title text view, a container layout and a value text view;
 * inflate() builds the list_item_date_format_type layout through DataBindingUtil and returns it as
 * this type.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRelativeTextBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView titleText;

    public final RelativeLayout container;

    public final TextView valueText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractRelativeTextBinding(Object _bindingComponent, View _root,

                                       TextView titleText,

                                       RelativeLayout container,

                                       TextView valueText) {
        super(_bindingComponent, _root, 0);

        this.titleText = titleText;
        this.container = container;
        this.valueText = valueText;
    }

    /**
     * The generic return of DataBindingUtil.inflate is inferred as this class, so the layout's
     * binding must extend it or the call fails with a ClassCastException.
     */
    public static AbstractRelativeTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_date_format_type, parent, attachToParent);
    }
}
