/*
 * Binds a ToggleState item to a detail row and shows titleText only when the item's flag is true.
 * setItem registers the item and sets bit 0x1, onFieldChange adds 0x1 or 0x4 for changes the item
 * reports, and construction or invalidateAll set 0x8. executeBindings takes the bits and
 * recomputes visibility when any of them is present.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.leave.viewmodel.ToggleState;

public final class ItemDetailBindingImpl extends ItemDetailBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is mapped by id, to slot 2; titleText fills slot 1 and is the view
        // whose visibility is bound.
        sViewsWithIds.put(2131362807, 2);
    }
    // variables
    public long mDirtyFlags = -1L;
    
    
    
    public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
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
        // 228 is the only variable this binding accepts; any other id returns false, so the caller
        // knows the value was not applied.
        if (variableId == 228) {
            setItem((ToggleState) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock, so a change that arrives
            // during the rebind sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ToggleState item = this.item;
        boolean safeUnboxItemFlag = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemFlagViewVISIBLEViewGONE = 0;

        // 0xd is 0x1, 0x4 and 0x8 together. Example: a fresh setItem leaves 0x1, so the flag is
        // read; if item is null or its flag is null, safeUnbox yields false and titleText becomes
        // GONE.
        if ((dirtyFlags & 0xdL) != 0) {
                // read item.flag
                safeUnboxItemFlag = safeUnbox(item != null ? item.getFlag() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxItemFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read safeUnbox(item.flag) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxItemFlagViewVISIBLEViewGONE = safeUnboxItemFlag ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemFlagViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((ToggleState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ToggleState Item, int fieldId) {
        // Field id 0 is handled the same way as setting a new item, with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 315) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(ToggleState Item) {
        // Moves the change listener from any previous item to this one before the field is
        // replaced; passing null only drops the old registration.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
}
