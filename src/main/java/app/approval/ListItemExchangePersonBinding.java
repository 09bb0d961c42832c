/*
 * Binds one row of the colleague search results. The constructor finds the single text view by id
 * and tags the root, and the static inflate builds the row from list_item_exchange_person through
 * DataBindingUtil. With no variables declared, the binding methods below are empty or return
 * false, so the row's text is set only by whoever holds the binding.
 */
package app.approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obladex.hcmv3.R;

/**
 * Binding of list_item_exchange_person: one colleague of the shift exchange search.
 */
public class ListItemExchangePersonBinding extends ViewDataBinding {
    public final TextView timePeriod;

    public ListItemExchangePersonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        timePeriod = root.findViewById(R.id.timePeriod);
        // Tagging the root lets DataBindingUtil.getBinding recover this binding from the row view
        // later.
        setRootTag(root);
    }

    public static ListItemExchangePersonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.list_item_exchange_person, parent, attachToParent);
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
