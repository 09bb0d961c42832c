/*
 * Binds a static row inside a linear layout. mapBindings collects the root and five mapped
 * children into 6 slots. The private constructor hands slots 3 and 5 to the superclass as its two
 * text views, slots 1 and 2 as the dividers and slot 4 as the value text, then tags the root and
 * schedules a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/**
 * Static item. executeBindings() only clears flags, and onFieldChange() handles no field changes.
 */
public final class TwoTextItemBinding extends AbstractTwoTextBinding  {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131362934, 1);
        VIEW_ID_MAP.put(2131363194, 2);
        VIEW_ID_MAP.put(2131362324, 3);
        VIEW_ID_MAP.put(2131364076, 4);
        VIEW_ID_MAP.put(2131362395, 5);
    }

    /**
     * All bits are set until the constructor assigns 1; executeBindings() brings the value to 0.
     */
    public long dirtyFlags = -1L;

    public TwoTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 = five ids mapped to 1 through 5, plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_ID_MAP));
    }

    private TwoTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3],
               (TextView) bindings[5], (View) bindings[1], (View) bindings[2],
               (TextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Forces hasPendingBindings() to return true until the requested pass runs.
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
