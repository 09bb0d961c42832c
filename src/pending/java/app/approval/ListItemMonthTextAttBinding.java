package app.approval;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;

/**
 * Binding of list_item_month_text_att: one month of the timesheet's month strip.
 */
public class ListItemMonthTextAttBinding extends ViewDataBinding {
    public final RelativeLayout monthContainer;
    public final TextView monthName;

    public ListItemMonthTextAttBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        monthContainer = root.findViewById(R.id.monthContainer);
        monthName = root.findViewById(R.id.monthName);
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
