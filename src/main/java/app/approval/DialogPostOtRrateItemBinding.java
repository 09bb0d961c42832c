/*
 * Holds the two views of one overtime-rate row, which the constructor finds by id in the inflated
 * root and keeps as final fields for the caller to fill. The layout declares no binding variables,
 * so every data-binding override does nothing or returns false.
 */
package app.approval;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;
import com.obladex.hcmv3.common.utils.TimeEditText;

/**
 * Binding of dialog_post_ot_rrate_item: one overtime rate of the post overtime rate dialog, its
 * label and its hh:mm entry.
 */
public class DialogPostOtRrateItemBinding extends ViewDataBinding {
    public final TextView timePeriod;
    public final TimeEditText drate;

    public DialogPostOtRrateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 0 registers no observable fields, so onFieldChange below never has a change to
        // react to.
        super(bindingComponent, root, 0);
        timePeriod = root.findViewById(R.id.timePeriod);
        drate = root.findViewById(R.id.drate);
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
