/*
 * Binds a two-view layout, a RelativeLayout and a title TextView, with no variables. Every pass
 * just clears dirtyFlags, and only invalidateAll() sets it in this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SimpleLayoutBinding extends BaseLayoutBinding {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Same helper as in ListLayoutBinding: a null binding component and no included layouts.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * Maps two ids to slots 1 and 2; slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131362965, 1);
        viewIdMap.put(2131363974, 2);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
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
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int v0, Object arg1, int propertyId) {
        return false;
    }

    public SimpleLayoutBinding(Object bindingComponent, View root, RelativeLayout rootLayout, TextView titleView) {
        // Views go straight to BaseLayoutBinding, which registers no observed slots.
        super(bindingComponent, root, rootLayout, titleView);
    }
}
