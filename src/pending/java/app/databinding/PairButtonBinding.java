package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

/**
 * Takes both buttons directly instead of resolving them from a bindings array.
 */
public final class PairButtonBinding extends AbstractPairButtonBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131364372, 1);
        sViewsWithIds.put(2131364060, 2);
        sViewsWithIds.put(2131362092, 3);
        sViewsWithIds.put(2131362093, 4);
    }

    public PairButtonBinding(Object bindingComponent, View root, Button primary, Button secondary) {
        super(bindingComponent, root, primary, secondary);
    }


    /**
     * Nothing is data-bound. The flags start at 0 and are only ever cleared here.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * No observed fields exist, so this always returns false.
     */
    @Override
    public final boolean k(
            int localFieldId, int fieldId, Object object) {
        return false;
    }

}
