/*
 * Concrete binding for a simple item: mapBindings fills three slots, and slots 1 and 2 are cast to
 * a RelativeLayout and a TextView for the ItemContainerBinding constructor. The root is then
 * tagged with this binding. Binding only cycles a dirty flag: 1 after construction or
 * invalidateAll, 0 after executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class SimpleItemBinding extends ItemContainerBinding {
    // view id -> index in the mapped bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362963, 1);
        sViewsWithIds.put(2131363906, 2);
    }

    public long mDirtyFlags = -1L;

    public SimpleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: slot 0 for the root and slots 1 and 2 for the keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SimpleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root lets DataBindingUtil.getBinding return this instance from the view.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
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
        // Any id and value is accepted and nothing is kept, so setting a variable has no effect on
        // the views.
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
