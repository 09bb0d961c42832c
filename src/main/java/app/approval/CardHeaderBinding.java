/*
 * Concrete binding for the two-text header that binds no variables, so its dirty flag only records
 * whether a rebind is pending. invalidateAll() sets the flag and asks for a rebind,
 * executeBindings() clears it, and hasPendingBindings() reads it, each under the instance lock.
 */
package app.approval;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class CardHeaderBinding extends CardHeaderBaseBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Passes null for the binding component and for included layouts, so only the ids in the
        // given table are looked up; the returned array has count slots.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps two view ids to slots 1 and 2 of the array that mapBindings returns.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts at 0, so hasPendingBindings() stays false until a bit is set.
     */
    public long dirtyFlags;

    static {
        viewIndexes.put(2131363317, 1);
        viewIndexes.put(2131363314, 2);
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
        // Returns true for any id, so every variable appears accepted even though none is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int variableId, Object variable, int id) {
        return false;
    }

    public CardHeaderBinding(Object bindingComponent, View root, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, primaryText, secondaryText);
    }
}
