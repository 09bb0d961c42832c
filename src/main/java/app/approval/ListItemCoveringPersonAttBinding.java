package app.approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import app.ui.form.BaseTextBinding;
import com.obladex.hcmv3.R;

/**
 * Binding of list_item_covering_person_att: one row of a workflow picker dialog. The meal module names the same
 * layout (its mapper's TextItemBinding, a BaseTextBinding) and the attendance mapper binds it for both, so the meal
 * workflow picker's rows (SettingsItemAdapter) read this binding as a BaseTextBinding: its label is timePeriod.
 */
public class ListItemCoveringPersonAttBinding extends BaseTextBinding {
    public final TextView timePeriod;

    public ListItemCoveringPersonAttBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.timePeriod));
        timePeriod = label;
        setRootTag(root);
    }

    public static ListItemCoveringPersonAttBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_covering_person_att, parent, attachToParent);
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
