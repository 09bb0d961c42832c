package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Takes its views as constructor arguments and does no view lookup of its own. f() only clears
 * flags.
 */
public final class RelativeLayoutItemBinding extends AbstractRelativeLayoutBinding  {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(2131362965, 1);
        VIEW_ID_MAP.put(2131363980, 2);
    }

    /**
     * Starts at 0, not -1, so g() reports nothing pending until a flag is set.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public RelativeLayoutItemBinding(Object bindingComponent, View root, RelativeLayout container, TextView labelText) {
        super(bindingComponent, root, container, labelText);
    }
}
