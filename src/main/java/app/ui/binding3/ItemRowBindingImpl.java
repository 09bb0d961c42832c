/*
 * Binding for a row layout with no variables and no bound expressions, whose views come straight
 * from the constructor arguments. executeBindings only clears dirtyFlags, setVariable returns true
 * for any id without storing anything, and onFieldChange rejects every change.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemRowBindingImpl extends ItemRowBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps two view ids to slots 1 and 2 for callers of the mapBindings helper.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll sets bit 1.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131363913, 1);
        sparseIntArray.put(2131363524, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; the next executeBindings simply clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public ItemRowBindingImpl(Object dataBindingComponent, View view, LinearLayout linearLayout, View view2, TextView textView) {
        super(dataBindingComponent, view, linearLayout, view2, textView);
    }
}
