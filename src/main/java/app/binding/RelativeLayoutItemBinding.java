package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Takes its views as constructor arguments and does no view lookup of its own. executeBindings() only clears
 * flags.
 */
public final class RelativeLayoutItemBinding extends AbstractRelativeLayoutBinding  {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131362965, 1);
        VIEW_ID_MAP.put(2131363980, 2);
    }

    /**
     * Starts at 0, not -1, so hasPendingBindings() reports nothing pending until a flag is set.
     */
    public long dirtyFlags;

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

    public RelativeLayoutItemBinding(Object bindingComponent, View root, RelativeLayout container, TextView labelText) {
        super(bindingComponent, root, container, labelText);
    }
}
