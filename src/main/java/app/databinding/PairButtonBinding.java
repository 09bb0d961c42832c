/*
 * Provides a binding over a primary and a secondary Button that the constructor receives directly,
 * plus a static helper that maps views by the ids in sViewsWithIds. No data is bound, and the
 * constructor requests no pass, so mDirtyFlags starts at 0 and only invalidateAll makes
 * hasPendingBindings true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

public final class PairButtonBinding extends AbstractPairButtonBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Uses no binding component and no included layouts; count must be at least 5 for indices
        // 1 to 4 to fit.
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131364372, 1);
        sViewsWithIds.put(2131364060, 2);
        sViewsWithIds.put(2131362092, 3);
        sViewsWithIds.put(2131362093, 4);
    }

    public PairButtonBinding(Object bindingComponent, View root, Button primary, Button secondary) {
        super(bindingComponent, root, primary, secondary);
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
