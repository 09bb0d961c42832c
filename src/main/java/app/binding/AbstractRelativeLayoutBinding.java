/*
 * Base binding for a row with a container layout and a label text view; inflate() builds the
 * list_item_time_format_type layout through DataBindingUtil, which returns that layout's concrete
 * binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRelativeLayoutBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RelativeLayout container;

    public final TextView labelText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractRelativeLayoutBinding(Object _bindingComponent, View _root,

                                         RelativeLayout container,

                                         TextView labelText) {
        super(_bindingComponent, _root, 0);

        this.container = container;
        this.labelText = labelText;
    }

    /**
     * When attachToParent is true the new row is added to parent; otherwise parent only supplies
     * layout params and the caller adds the returned root.
     */
    public static AbstractRelativeLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_time_format_type, parent, attachToParent);
    }
}
