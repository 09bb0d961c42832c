/*
 * Concrete binding for the one-label row: it maps the inflated views, stores the label and keeps a
 * dirty flag only so the binding library can tell whether a pass is pending. There is no variable
 * to bind, so executeBindings just clears the flag, setVariable accepts any id and field changes
 * are ignored.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public final class SingleTextBindingImpl extends SingleTextBinding {
    /**
     * Maps one view id to slot 1, the label; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362491, 1);
    }

    public SingleTextBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 is the array size: the root in slot 0 and the label in slot 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, sViewsWithIds));
    }

    // The views are looked up once and handed on to the binding.
    private SingleTextBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                ((TextView) bindings[1]));

        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root tied to this
        // binding.
        relativeLayout.setTag(null);
        setRootTag(view);
        // Bit 1 keeps hasPendingBindings() true until the first executeBindings() clears it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
        // Returns true for any id, even though no variable is stored, so the result cannot tell a
        // caller that an id is unknown.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Always false: nothing is observed, so no change needs a rebind.
        return false;
    }

}
