package app.approval.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of list_item_rrf_categoty_type: one category name; the row is the text view itself.
 */
public class ListItemRrfCategotyTypeBinding extends RowBinding {
    public final TextView textView;
    public final TextView text;

    public ListItemRrfCategotyTypeBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root);
        this.textView = textView;
        this.text = textView;
    }
}
