/*
 * Abstract binding for the list_item_leave_summary_detail row layout. It keeps twelve final view
 * references, each stored from the constructor argument of the same name. It allocates no
 * observable slots in ViewDataBinding and offers a static inflate() that builds the row through
 * DataBindingUtil.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below; nothing in this class reads it.
     */
    public static final int DEFAULT_VALUE;

    public final android.widget.TextView userNameTv;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView nameTv;
    public final android.widget.TextView giftImageNumTv;
    public final android.widget.TextView locationTv;
    public final android.widget.TextView dateTv;
    public final android.widget.LinearLayout giftImageNumLayout;
    public final android.widget.TextView timeTv;
    public final android.widget.TextView quancorTv;
    public final android.view.View dividerView;
    public final android.widget.TextView goodsNumTv;
    public final android.widget.TextView itemImageTv;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are positional: ItemRowBindingImpl casts slots of its bindings array in exactly
     * this order, so reordering these parameters also means reordering those casts.
     */
    public ItemRowBinding(Object _bindingComponent, View _root, android.widget.TextView userNameTv
        , android.widget.RelativeLayout rootLayout
        , android.widget.TextView nameTv
        , android.widget.TextView giftImageNumTv
        , android.widget.TextView locationTv
        , android.widget.TextView dateTv
        , android.widget.LinearLayout giftImageNumLayout
        , android.widget.TextView timeTv
        , android.widget.TextView quancorTv
        , android.view.View dividerView
        , android.widget.TextView goodsNumTv
        , android.widget.TextView itemImageTv) {
        // A local field count of 0 means no observable model slot is allocated for this row.
        super(_bindingComponent, _root, 0);
        this.userNameTv = userNameTv;
        this.rootLayout = rootLayout;
        this.nameTv = nameTv;
        this.giftImageNumTv = giftImageNumTv;
        this.locationTv = locationTv;
        this.dateTv = dateTv;
        this.giftImageNumLayout = giftImageNumLayout;
        this.timeTv = timeTv;
        this.quancorTv = quancorTv;
        this.dividerView = dividerView;
        this.goodsNumTv = goodsNumTv;
        this.itemImageTv = itemImageTv;
    }

    /**
     * With attachToParent false the row is inflated using the parent's layout params but is not
     * added to it, which is the usual case for list adapters.
     */
    public static ItemRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_leave_summary_detail, parent, attachToParent);
    }
}
