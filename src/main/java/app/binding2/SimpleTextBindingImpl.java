package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class SimpleTextBindingImpl extends SimpleTextBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    // View ids mapped to their index in the bound view array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Nothing in this class raises this above 0. hasPendingBindings() therefore returns false unless other code
     * writes the public field.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(2131364241, 1);
    }

    public SimpleTextBindingImpl(Object dataBindingComponent, View root, TextView titleText) {
        super(dataBindingComponent, root, titleText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so every change notification is ignored.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no variables to apply, so a pass only clears the flags under the lock that hasPendingBindings()
        // reads.
        synchronized (this) {
            dirtyFlags = 0L;
        }

    }
}
