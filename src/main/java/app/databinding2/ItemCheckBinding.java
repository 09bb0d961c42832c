/*
 * Abstract binding for the list_item_lieu_leave row that holds four row views plus detailText,
 * which refers to the same TextView as timeTv. Its static inflate() builds the row through
 * DataBindingUtil with that fixed layout.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static block below and not read anywhere in this class.
     */
    public static final int DEFAULT_VALUE;

    public final android.widget.CheckBox checkBox;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView nameTv;
    public final android.widget.TextView timeTv;
    /** The lieu-leave row's timer line (timeTv), as the row's click listener names it. */
    public final android.widget.TextView detailText;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Unlike the other bindings here, the root comes first and the binding component last; super
     * still receives them in its own order, with zero observable slots.
     */
    public ItemCheckBinding(View _root, android.widget.CheckBox checkBox
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView nameTv
        , android.widget.TextView timeTv
        , Object _bindingComponent
        ) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.nameTv = nameTv;
        this.timeTv = timeTv;
        // Because this is the same object as timeTv, a change made through either field shows on
        // the one view.
        this.detailText = timeTv;
    }

    public static ItemCheckBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_lieu_leave, parent, attachToParent);
    }
}
