/*
 * Provides a binding over a left and a right Button handed to the constructor, plus a static
 * helper that maps views by the ids in sViewsWithIds. No data is bound, and nothing is requested
 * at construction, so mDirtyFlags starts at 0 and only invalidateAll makes hasPendingBindings
 * true.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

public final class TwoButtonBinding extends AbstractTwoButtonBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Uses no binding component and no included layouts; count must be at least 5 for indices
        // 1 to 4 to have slots.
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363015, 1);
        sViewsWithIds.put(2131364047, 2);
        sViewsWithIds.put(2131362081, 3);
        sViewsWithIds.put(2131362082, 4);
    }

    public TwoButtonBinding(Object bindingComponent, View root, Button btnLeft, Button btnRight) {
        super(bindingComponent, root, btnLeft, btnRight);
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
