/*
 * Fills ContainerLabelRowBinding from a layout that has no bound data. mapBindings collects the
 * views, the private constructor passes slots 1 and 2 to the base class, and one rebind is
 * requested. hasPendingBindings() is true only between a call that sets the flag, either
 * construction or invalidateAll(), and the next executeBindings().
 */
package app.approval.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class ContainerLabelRowBindingImpl extends ContainerLabelRowBinding {
    /**
     * Static map from view id to array slot. The id sent to slot 2 differs from the one in
     * ContainerLabelItemBinding, so here the label comes from a different view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        ContainerLabelRowBindingImpl.viewIdMap.put(2131362963, 1);
        ContainerLabelRowBindingImpl.viewIdMap.put(2131363975, 2);
    }

    public ContainerLabelRowBindingImpl(DataBindingComponent bindingComponent, View _root) {
        // The array size is 3: the root sits at slot 0, with container and label after it.
        this(bindingComponent, _root, mapBindings(bindingComponent, _root, 3, null, ContainerLabelRowBindingImpl.viewIdMap));
    }

    // The views are looked up once and handed on to the base binding.
    private ContainerLabelRowBindingImpl(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
        super(bindingComponent, _root, ((RelativeLayout)bindings[1]), ((TextView)bindings[2]));
        this.mDirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        this.setRootTag(_root);
        synchronized (this) {
            // Flag 1 makes hasPendingBindings() report pending work until executeBindings() runs. executeBindings() only clears it, since
            // nothing here is bound from data.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
            return this.mDirtyFlags != 0L;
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
        // Nothing is observed, because the base was built with 0 local fields, so this always
        // returns false.
        return false;
    }
}
