/*
 * A binding for a layout with no variables, fields or expressions; it keeps only a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of main_list_item_leave_calendar_list, a layout with no variables. */
public class EmptyBinding extends ViewDataBinding {
    /**
     * Null, so no views are mapped by id.
     */
    public static final SparseIntArray viewsWithIds = null;
    public long dirtyFlags;

    public EmptyBinding(int localFieldCount, View root, DataBindingComponent component) {
        super(component, root, localFieldCount);
    }

    /**
     * Wraps the library's mapBindings with no binding component and no include layouts.
     */
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return dirtyFlags != 0; }
    }

    @Override
    public void invalidateAll() {
        // A nonzero flag reports a pending bind until executeBindings runs.
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) { return false; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // There are no expressions, so a bind only resets the flag to zero.
        synchronized (this) { dirtyFlags = 0; }
    }
}
