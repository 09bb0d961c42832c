package app.approval.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of list_item_rrf_r_attachment: an attached file's icon and name and the button that removes it.
 */
public class ListItemRrfRAttachmentBinding extends RowBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    public final RelativeLayout removeButton;
    public final TextView nameText;

    public ListItemRrfRAttachmentBinding(View root, ImageView icon, RelativeLayout removeButton, TextView nameText, Object bindingComponent) {
        super(bindingComponent, root);
        this.icon = icon;
        this.removeButton = removeButton;
        this.nameText = nameText;
    }
}
