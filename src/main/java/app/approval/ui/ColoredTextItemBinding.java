/*
 * Holds the single text view of a picker row, which the constructor finds by id, and tags the root
 * so the binding can be fetched from the view. No variables are bound, so every binding override
 * is empty or returns false, and the caller sets the text itself.
 */
package app.approval.ui;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;

/**
 * Binding of colored_text_item: one workflow or approver name in the requisition workflow's pickers.
 */
public class ColoredTextItemBinding extends ViewDataBinding {
    public final TextView text;

    public ColoredTextItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        text = root.findViewById(R.id.text);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
