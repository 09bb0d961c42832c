package app.approval.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding of list_item_positions: a picked position's name on its pill and the button that removes it.
 */
public class ListItemPositionsBinding extends RowBinding {
    public final View container;
    public final TextView positionName;
    public final ImageView selectButton;

    public ListItemPositionsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewWithTag("binding_1");
        positionName = root.findViewWithTag("binding_2");
        selectButton = root.findViewWithTag("binding_3");
    }
}
