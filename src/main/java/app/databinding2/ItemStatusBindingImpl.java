/*
 * Binds a ProgressState item to a row, making statusText VISIBLE when the item's empty value is
 * true and GONE otherwise. It takes its views directly in the constructor and starts with no
 * pending bits, so nothing runs until setItem or invalidateAll sets a flag and requests a rebind.
 * setItem sets 0x1, onFieldChange adds 0x1 or 0x4, and invalidateAll sets 0x8.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
import app.leave.viewmodel.ProgressState;

public final class ItemStatusBindingImpl extends ItemRecyclerBinding  {

    // The module's mapper builds this binding from the views found here.
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Calls ViewDataBinding.mapBindings with no binding component and no include data; count
        // sets the array length and ids places views by id.
        return mapBindings(null, root, count, null, ids);
    }

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362939, 2);
        sViewsWithIds.put(2131362807, 3);
    }
    // variables
    public long mDirtyFlags;
    
    
    
    public ItemStatusBindingImpl(Object bindingComponent, View root, RecyclerView recyclerView,
            LinearLayout container, RelativeLayout rootLayout, TextView statusText) {
        super(bindingComponent, root, recyclerView, container, rootLayout, statusText);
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
            // 8L is 0x8, one of the bits in the 0xd mask, so the next executeBindings recomputes
            // visibility.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 228 is taken; any other id returns false.
        if (variableId == 228) {
            setItem((ProgressState) variable);
        } else {
            return false;
        }
        return true;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so changes made while binding set fresh bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressState item = this.item;
        boolean safeUnboxItemEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemEmptyViewVISIBLEViewGONE = 0;

        // The 0xd mask covers 0x1 (item set or wholly changed), 0x4 (field 315, empty) and 0x8.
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
        // Example: setItem(null) sets 0x1, the mask matches, getEmpty is never called,
        // safeUnbox(null) is false and statusText goes GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.statusText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemEmptyViewVISIBLEViewGONE);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeItem((ProgressState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ProgressState Item, int fieldId) {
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
    public final void setItem(ProgressState Item) {
        // Moves the observer at local id 0 from the old item to the new one; null only
        // unregisters.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(228);
        super.requestRebind();
    }
}
