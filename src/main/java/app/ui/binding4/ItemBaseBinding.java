/*
 * Declares handles for a list row made of an image, a label and its root layout. It adds an
 * inflate helper and two getters that adapters use to reach the label and the row, and declares no
 * variables or observed fields.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public static final int oValue = 0;
    public final ImageView imageView;
    public final RelativeLayout item;
    public final TextView itemText;

    /**
     * Takes bindingComponent last and moves it to the front for the super call; 0 means the row
     * watches no observable object.
     */
    public ItemBaseBinding(View view, ImageView imageView, RelativeLayout item, TextView itemText, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.imageView = imageView;
        this.item = item;
        this.itemText = itemText;
    }

    /** Inflates list_item_transfer_request_attachment through the app's binding mapper. */
    public static ItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.obladex.hcmv3.R.layout.list_item_transfer_request_attachment, root, attachToRoot);
    }

    /** The adapters name the label and the row by what they show. */
    public TextView getLabelView() { return itemText; }
    public RelativeLayout getRootLayout() { return item; }
}
