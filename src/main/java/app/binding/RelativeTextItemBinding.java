/*
 * Binds a static row. mapBindings fills a 4-slot array with the root and three mapped children,
 * and the private constructor passes slot 3 as the title, slot 1 as the container and slot 2 as
 * the value text to the superclass. It then tags the root and marks the binding dirty, and each
 * executeBindings() pass only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Static item. executeBindings() only clears flags, and onFieldChange() handles no field changes.
 */
public final class RelativeTextItemBinding extends AbstractRelativeTextBinding  {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131362962, 1);
        VIEW_ID_MAP.put(2131363884, 2);
        VIEW_ID_MAP.put(2131362329, 3);
    }

    /**
     * The constructor replaces this initial value with 1 before it requests the first pass.
     */
    public long dirtyFlags = -1L;

    public RelativeTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 must exceed the largest index in VIEW_ID_MAP, here 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private RelativeTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3],
               (RelativeLayout) bindings[1], (TextView) bindings[2]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules the pass that moves dirtyFlags from 1 back to 0.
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
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
