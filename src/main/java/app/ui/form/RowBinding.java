/*
 * Holds a row's RelativeLayout and label for a layout that has no bound variables. An external
 * mapper fills a view array through the static helper and passes the two views to the constructor.
 * invalidateAll() sets the dirty flag and requests a rebind, and executeBindings() clears it
 * without writing to any view.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import app.R;

public final class RowBinding extends BaseRowBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // count must be at least 3, one past the largest index 2 in viewIndices, because each
        // mapped view is stored at its index.
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray viewIndices;
    /**
     * Starts at zero and is never set here, so hasPendingBindings() stays false until a bit is set.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndices = sparseIntArray;
        sparseIntArray.put(2131362963, 1);
        viewIndices.put(R.id.textView16, 2);
    }

    public RowBinding(Object paramObject, View paramView, RelativeLayout paramRelativeLayout, TextView paramTextView) {
        super(paramObject, paramView, paramRelativeLayout, paramTextView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the whole pass, since no variable feeds these views.
            this.dirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only hasPendingBindings() sees this bit, and the requested pass resets it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true while the value is thrown away.
        return true;
    }

    @Override
    public final boolean onFieldChange(int paramInt1, java.lang.Object paramObject, int paramInt2) {
        // Field changes never set a bit here, so the flag moves only through invalidateAll() and
        // executeBindings().
        return false;
    }
}
