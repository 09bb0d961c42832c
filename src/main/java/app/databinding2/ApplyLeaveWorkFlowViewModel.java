/*
 * Binds a LeaveStatusState item to a layout holding a list and a text view, and sets that text
 * view's visibility from the item's confirmed value. setItem(), or setVariable() with id 228,
 * stores the item, registers it for change callbacks, marks bit 1 dirty and requests a pass.
 * onFieldChange() marks bits when the registered item later reports a change. executeBindings()
 * takes and clears the dirty bits, then applies the visibility when any bit in the mask 0xd is
 * set. Every read and write of mDirtyFlags holds the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.LeaveStatusState;
import androidx.databinding.DataBindingComponent;

public final class ApplyLeaveWorkFlowViewModel extends PromotionRAttachmentAdapter {

    /**
     * Keys a view id to an index in the array that mapBindings() returns; this id fills index 2,
     * which the constructor casts to the RecyclerView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362913, 2);
    }

    public ApplyLeaveWorkFlowViewModel(DataBindingComponent bindingComponent, View root) {
        // The length 3 covers the root layout at index 0, the text view at 1 and the list at 2,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ApplyLeaveWorkFlowViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        , (RecyclerView) bindings[2], (TextView) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.emptyView.setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) can
        // return it later.
        setRootTag(root);
        synchronized (this) {
            // 8L is the initial-pass bit. It lies in the mask 0xd (1|4|8), so the first executeBindings()
            // applies the visibility.
            mDirtyFlags = 8L;
        }
        // Schedules a pass instead of binding at once, so the first visibility update waits for
        // that pass or for executePendingBindings().
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits outside the 0xd mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so other pending bits are dropped; 8L still lies in 0xd, so
            // the next pass recomputes the visibility.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 228 is handled. A non-LeaveStatusState object throws
        // ClassCastException, null passes through to setItem(), and any other id returns false.
        if (variableId == 228) {
            setItem((LeaveStatusState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is watched, because setItem() registers the item under index 0.
        if (localFieldId != 0) {
            return false;
        }
        LeaveStatusState changedItem = (LeaveStatusState) object;
        // fieldId 0 sets bit 1 and fieldId 315 sets bit 4. Both lie in 0xd, so for example a 315
        // change gives 4 & 0xd = 4 and the next pass reapplies the visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
        } else {
            if (fieldId != 315) {
                return changed;
            }
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public final void setItem(LeaveStatusState LeaveStatusState) {
        // Moves the index-0 registration to the new item, so change callbacks come from this item
        // and not from the one it replaces.
        updateRegistration(0, LeaveStatusState);
        this.mItem = LeaveStatusState;
        // Bit 1 is in the mask 0xd, so the next executeBindings() reads mItem again.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies listeners on this binding with the same id that setVariable() accepts.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets changes that arrive during the pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeaveStatusState item = mItem;
        int mboundView0ItemConfirmedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xdL) != 0) {
            // safeUnbox turns a null Boolean into false. Example: after setItem(null) the flags
            // are 1, 1 & 0xd = 1, itemConfirmed is false, and the view is set to GONE.
            boolean itemConfirmed = safeUnbox(item != null ? item.getConfirmed() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (itemConfirmed) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The empty view shows only while the item is confirmed
            mboundView0ItemConfirmedViewVISIBLEViewGONE = ((itemConfirmed) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.emptyView.setVisibility(mboundView0ItemConfirmedViewVISIBLEViewGONE);
        }
    }

    /**
     * The constructor replaces this all-ones value with 8L before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
