/*
 * Concrete binding for the dialog title that holds no variables, so a rebind changes no view. Its
 * dirty flag is set by invalidateAll(), which then requests a rebind, cleared by executeBindings()
 * and read by hasPendingBindings(), each under the instance lock.
 */
package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DialogTitleBinding extends DialogTitleBaseBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Delegates with a null component and no include layouts; the result has count slots,
        // filled from the given id table.
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings() is false until a bit is set.
     */
    public long dirtyFlags;

    static {
        // Two view ids, placed in slots 1 and 2.
        viewIndexes.put(2131362963, 1);
        viewIndexes.put(2131364013, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and drops the value, returning true.
        return true;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int id) {
        return false;
    }

    public DialogTitleBinding(Object bindingComponent, View root, RelativeLayout rootLayout, TextView headerText) {
        super(bindingComponent, root, rootLayout, headerText);
    }
}
