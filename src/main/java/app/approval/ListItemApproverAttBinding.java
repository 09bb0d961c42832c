package app.approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.form.BaseLabelBinding;
import com.obladex.hcmv3.R;

/**
 * Binding of list_item_approver_att: one row of a workflow picker dialog. The meal module names the same layout (its
 * mapper's LabelItemBinding, a BaseLabelBinding) and the attendance mapper binds it for both, so the meal approver
 * picker's rows (app.timeline.TextItemAdapter) read this binding as a BaseLabelBinding: its label is approverName.
 */
public class ListItemApproverAttBinding extends BaseLabelBinding {
    public final TextView approverName;

    public ListItemApproverAttBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.approverName));
        approverName = label;
        setRootTag(root);
    }

    public static ListItemApproverAttBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_approver_att, parent, attachToParent);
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
