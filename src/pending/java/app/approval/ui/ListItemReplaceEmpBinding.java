package app.approval.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of list_item_replace_emp: a picked replacement employee's name and the button that removes it.
 */
public class ListItemReplaceEmpBinding extends RowBinding {
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView nameText;
    public final ImageView selectButton;

    public ListItemReplaceEmpBinding(Object bindingComponent, View root, ImageView selectButton, TextView nameText) {
        super(bindingComponent, root);
        this.selectButton = selectButton;
        this.nameText = nameText;
    }
}
