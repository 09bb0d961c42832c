/*
 * Binds an item header layout that has no variables: the constructor maps ten views, passes five
 * of them with the root to ItemHeaderBinding3, and schedules one pass, which only clears the dirty
 * flag.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.DataBindingComponent;

public final class ItemHeaderBinding4 extends ItemHeaderBinding3 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, but the constructor sets 1 before the first pass; any nonzero value makes
     * hasPendingBindings() true.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 9; slot 0 holds the RelativeLayout root, whose tag the constructor
        // clears.
        sViewsWithIds.put(2131362904, 1);
        sViewsWithIds.put(2131363276, 2);
        sViewsWithIds.put(2131362484, 3);
        sViewsWithIds.put(2131364266, 4);
        sViewsWithIds.put(2131364099, 5);
        sViewsWithIds.put(2131362324, 6);
        sViewsWithIds.put(2131364165, 7);
        sViewsWithIds.put(2131364156, 8);
        sViewsWithIds.put(2131364337, 9);
    }

    public ItemHeaderBinding4(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: slot 0 for the root plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    // Receives the mapped views so they can be handed to the superclass constructor.
    private ItemHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[9], (TextView) bindings[6], (TextView) bindings[3],
                (TextView) bindings[8], (CircleImageView) bindings[2], bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is bound, so a pass only resets the flag to zero.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Accepts every id and stores nothing, so setting any variable reports success.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * No observable is registered, so no field change causes a pass.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
