package app.approval.ui;

import android.view.View;

/**
 * Binding of list_item_covering_person_rrf: the row binds no views of its own.
 */
public class ListItemCoveringPersonRrfBinding extends RowBinding {
    public ListItemCoveringPersonRrfBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
