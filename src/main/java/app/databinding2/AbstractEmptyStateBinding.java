/*
 * Abstract data binding for a layout with a container and one message text. Subclasses supply the
 * binding logic; inflate() builds one from a layout resource through DataBindingUtil.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractEmptyStateBinding extends ViewDataBinding {
    /**
     * Zero observable local fields, the same count passed to the base constructor below.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final RelativeLayout container;
    public final TextView messageText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public AbstractEmptyStateBinding(Object obj, View view, RelativeLayout container, TextView messageText) {
        // The trailing 0 tells ViewDataBinding that this binding observes no local fields.
        super(obj, view, 0);
        this.container = container;
        this.messageText = messageText;
    }

    public static AbstractEmptyStateBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil picks the binding class registered for the layout named here, and the
        // result is cast to this type. A layout bound to another class fails with a
        // ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_month_text_leave, parent, attachToParent);
    }
}
