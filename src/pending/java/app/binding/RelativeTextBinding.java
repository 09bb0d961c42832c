package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Static layout that exposes no child views. f() only clears flags.
 */
public final class RelativeTextBinding extends AbstractBinding  {

    /**
     * Slot values must stay below 4, the array length passed at construction.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131362963, 1);
        VIEW_ID_MAP.put(2131363905, 2);
        VIEW_ID_MAP.put(2131362891, 3);
    }

    public long dirtyFlags = -1L;

    public RelativeTextBinding(F0.d_2 bindingComponent, View root) {
        this(bindingComponent, root, F0.j.j(root, 4, VIEW_ID_MAP));
    }

    private RelativeTextBinding(F0.d_2 bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, k() has no field changes to handle.
        super(0, root, bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        q(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        m();
    }

    @Override
    public final void f() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean k(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
