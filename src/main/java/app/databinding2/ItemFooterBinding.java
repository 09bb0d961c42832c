/*
 * Abstract binding for the list_item_leave_type_text layout, holding a container, a divider view
 * and a caption TextView, with no observable slots. Its static inflate() builds the layout through
 * DataBindingUtil.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFooterBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final android.widget.LinearLayout container;
    public final android.view.View dividerLine;
    public final android.widget.TextView captionText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The second view argument is named view but is stored in dividerLine.
     */
    public ItemFooterBinding(Object _bindingComponent, View _root, android.widget.LinearLayout container
        , android.view.View view
        , android.widget.TextView captionText) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.dividerLine = view;
        this.captionText = captionText;
    }

    /**
     * The layout id is fixed, while parent and attachToParent are passed straight through to
     * DataBindingUtil.inflate.
     */
    public static ItemFooterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_leave_type_text, parent, attachToParent);
    }
}
