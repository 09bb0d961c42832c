/*
 * Concrete binding for the one-label header: mapBindings fills two slots, with slot 1 becoming
 * labelText and slot 0 the root. The dirty flag is set to 1 on construction and by invalidateAll.
 * executeBindings clears it without touching the label, so the text shows only what callers write
 * to labelText.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class HeaderItemBinding extends HeaderBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364229, 1);
    }

    /**
     * The -1 initializer runs after the superclass constructor returns and is overwritten with 1
     * in the constructor body, so a finished binding starts with a pending rebind.
     */
    public long mDirtyFlags = -1L;

    public HeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Written under the same lock that hasPendingBindings() and executeBindings() take, so other threads see the whole 64-bit
        // value.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The request leads to executeBindings, after which hasPendingBindings turns false.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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
    public final void executeBindings() {
        synchronized (this) {
          mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int k1, Object object, int k2) {
        return false;
    }
}
