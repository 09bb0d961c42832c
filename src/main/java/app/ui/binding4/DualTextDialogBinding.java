/*
 * Implements DualTextBinding with no model behind it, so the two views keep only what the layout
 * and callers set. Every binding hook is a stub: field changes are ignored, any variable id is
 * accepted, and executeBindings() just clears the flags. The static mapBindings() helper and
 * viewIdMap let callers locate the two text views before calling the public constructor.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import app.R;

public final class DualTextDialogBinding extends DualTextBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Passes a null component and a null includes table to the inherited mapBindings(). count
        // sets the length of the returned array, and ids maps each view id to its slot there.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Starts at 0, unlike the other bindings here, so hasPendingBindings() reports nothing pending from
     * construction on.
     */
    public long dirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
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
        // Returns true for every id without storing the value, so the caller never sees a variable
        // rejected.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These slots, 1 and 2, are where mapBindings() puts the two text views. Slot 0 is left
        // for the root.
        viewIdMap.put(R.id.primary_text, 1);
        viewIdMap.put(R.id.secondary_text, 2);
    }

    public DualTextDialogBinding(Object component, View view, TextView primaryText, TextView secondaryText) {
        super(component, view, primaryText, secondaryText);
    }
}
