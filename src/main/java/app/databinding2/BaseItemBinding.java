package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of list_item_meal_request_a: a row with no variables and no view fields
 * (app.ui.binding4.ItemCheckBinding is its Impl).
 */
public abstract class BaseItemBinding extends ViewDataBinding {
    public BaseItemBinding(int localFieldCount, View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
