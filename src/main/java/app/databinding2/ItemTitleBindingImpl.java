/*
 * Binds a LeaveSummaryState item to a title row, showing titleText when the item's empty value is
 * true and hiding it with GONE otherwise. setItem registers the item and sets bit 0x1,
 * onFieldChange adds 0x1 or 0x4 for changes the item reports, and construction or invalidateAll
 * set 0x8. executeBindings takes the bits and applies visibility whenever any bit of 0xd is
 * present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.leave.viewmodel.LeaveSummaryState;

public final class ItemTitleBindingImpl extends ItemTitleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is mapped by id, to slot 2; slot 1 holds titleText.
        sViewsWithIds.put(2131362807, 2);
    }
    // variables
    public long mDirtyFlags = -1L;
    
    
    
    public ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // titleText's tag is cleared along with the root's, since its visibility is bound in
        // executeBindings.
        this.titleText.setTag(null);
        setRootTag(root);
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 228 is the only variable; any other id is rejected with false.
        if (variableId == 228) {
            setItem((LeaveSummaryState) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock keeps changes that arrive mid-rebind for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveSummaryState item = this.item;
        boolean safeUnboxItemEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemEmptyViewVISIBLEViewGONE = 0;

        // 0xd matches bits 0x1, 0x4 and 0x8. Example: after construction the flags are 0x8 and
        // item is still null, so safeUnbox(null) is false and titleText starts GONE.
        if ((dirtyFlags & 0xdL) != 0) {
                // read item.empty
                safeUnboxItemEmpty = safeUnbox(item != null ? item.getEmpty() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxItemEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(item.empty) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxItemEmptyViewVISIBLEViewGONE = safeUnboxItemEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemEmptyViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((LeaveSummaryState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(LeaveSummaryState Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 315) {
            // Property 315 of the item gets its own bit, 0x4, which lies inside the 0xd mask.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(LeaveSummaryState Item) {
        // Moves the change listener from the previous item to the new one; a null item only
        // removes it.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 228 changed, then schedules the rebind.
        notifyPropertyChanged(228);
        super.requestRebind();
    }
}
