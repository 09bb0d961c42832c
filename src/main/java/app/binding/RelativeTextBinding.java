/*
 * mapBindings collects the root and three id-mapped children into a 4-slot array. The constructor
 * uses only slot 0: it clears the root's lookup tag, tags the root with this binding, then sets
 * dirtyFlags to 1 and requests the one pass that resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Static layout that exposes no child views. executeBindings() only clears flags.
 */
public final class RelativeTextBinding extends AbstractBinding  {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131362963, 1);
        VIEW_ID_MAP.put(2131363905, 2);
        VIEW_ID_MAP.put(2131362891, 3);
    }

    public long dirtyFlags = -1L;

    public RelativeTextBinding(DataBindingComponent bindingComponent, View root) {
        // 4 = the root at slot 0 plus the three ids mapped to 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private RelativeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, onFieldChange() has no field changes to handle.
        super(0, root, bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag lets DataBindingUtil.getBinding() return this binding from the root view.
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        // Claims success for every variable id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change causes a rebind.
        return false;
    }
}
