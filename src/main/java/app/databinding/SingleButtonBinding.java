/*
 * Provides a one-button binding whose constructor takes the Button directly, plus a static helper
 * that maps views by the ids in sViewsWithIds. No data is bound, and the constructor requests no
 * pass, so mDirtyFlags starts at 0 and hasPendingBindings stays false until invalidateAll sets it
 * to 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

public final class SingleButtonBinding extends AbstractSingleButtonBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Passes no binding component and no included layouts; count must be at least 4 so that
        // indices 1 to 3 have slots.
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363847, 1);
        sViewsWithIds.put(2131364058, 2);
        sViewsWithIds.put(2131362090, 3);
    }

    public SingleButtonBinding(Object bindingComponent, View root, Button btn) {
        super(bindingComponent, root, btn);
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
