package app.approval.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.obladex.hcmv3.R;

/**
 * Binding of list_item_dialog_replace_emp: one name in the form's search dialogs; the row is the text view itself.
 */
public class ListItemDialogReplaceEmpBinding extends RowBinding {
    public final TextView label;
    public final TextView text;

    public ListItemDialogReplaceEmpBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.label = (TextView) root;
        this.text = label;
    }

    public static ListItemDialogReplaceEmpBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ListItemDialogReplaceEmpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ListItemDialogReplaceEmpBinding(null, inflater.inflate(R.layout.list_item_dialog_replace_emp, parent, false));
    }
}
