package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

public final class ItemFooterBindingImpl extends ItemFooterBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    // view ids of the layout and their indexes in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * No initializer, and the constructor does not set it, so it starts at 0 and hasPendingBindings() reports
     * nothing pending, unlike the other bindings here.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131363907, 1);
        sViewsWithIds.put(2131363809, 2);
    }

    public ItemFooterBindingImpl(Object bindingComponent, View root, android.widget.LinearLayout container
        , android.view.View view
        , android.widget.TextView captionText) {
        // Views are passed in directly; no lookup through sViewsWithIds happens here.
        super(bindingComponent, root, container, view, captionText);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        return false;
    }

    // the layout has no bound expressions, so only the pending state is cleared
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
