package app.approval.ui;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the requisition form's list-row bindings: rows bind no variables, so every binding pass is empty.
 */
public abstract class RowBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;

    protected RowBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

    /** The row's tagged views (binding_1 ... binding_n-1) in slots by their number; slot 0 is the root. */
    public static Object[] mapBindings(View view, int count, SparseIntArray viewsWithIds) {
        return mapBindings(null, view, count, null, viewsWithIds);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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
