/*
 * Concrete MainBinding that shows or hides the viewPager according to a LeaveFilterState's
 * selected value. setDetail() registers the model as observable slot 0, stores it, sets dirty bit
 * 0x1 and requests a rebind. Later property changes arrive through onFieldChange(), which sets 0x1
 * or 0x4 for the field ids it recognizes. executeBindings() takes and clears the flags under the
 * lock, and when any of 0x1, 0x4 or 0x8 is set it makes the viewPager VISIBLE if getSelected() is
 * true and GONE otherwise.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import app.leave.viewmodel.LeaveFilterState;
import androidx.databinding.DataBindingComponent;

public final class MainBindingImpl extends MainBinding {

    // view ids of the layout and their indexes in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: detail replaced, 0x4: detail's selected state changed, 0x8: initial full rebind
    public long mDirtyFlags = -1L;

    static {
        // Indexes 2 to 14 come from this table; index 0 (the root CoordinatorLayout) and index 1
        // (the viewPager) are not listed, and both have their tags cleared in the constructor.
        sViewsWithIds.put(2131361935, 2);
        sViewsWithIds.put(2131364130, 3);
        sViewsWithIds.put(2131363982, 4);
        sViewsWithIds.put(2131364148, 5);
        sViewsWithIds.put(2131363801, 6);
        sViewsWithIds.put(2131362557, 7);
        sViewsWithIds.put(2131362558, 8);
        sViewsWithIds.put(2131362004, 9);
        sViewsWithIds.put(2131362559, 10);
        sViewsWithIds.put(2131364395, 11);
        sViewsWithIds.put(2131364393, 12);
        sViewsWithIds.put(2131363052, 13);
        sViewsWithIds.put(2131364263, 14);
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover indexes 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters by position, so for example slot 9 becomes divider and slot 1
        // becomes viewPager; slots 2, 4 and 10 are mapped but kept in no field.
        super(bindingComponent, root
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Its tag is cleared like the root's; the viewPager is the only view that
        // executeBindings() updates.
        this.viewPager.setTag(null);
        setRootTag(root);
        synchronized(this) {
                // 0x8 alone, the initial full rebind, so the first executeBindings() pass sets the viewPager
                // visibility even before any detail is set.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 228 is handled; any other id returns false, so the caller knows this
        // binding has no such variable.
        if (variableId == 228) {
            setDetail((LeaveFilterState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setDetail(LeaveFilterState Detail) {
        // Registers the new model in slot 0, replacing any earlier registration, so its property
        // changes reach onFieldChange() with localFieldId 0.
        updateRegistration(0, Detail);
        this.mDetail = Detail;
        synchronized(this) {
            // OR keeps any pending bits; for example, 0x8 from the constructor plus this 0x1 gives
            // 0x9 when no pass has run yet.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id 228 that setVariable() accepts.
        notifyPropertyChanged(228);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration, and it is made in setDetail().
                return onChangeDetail((LeaveFilterState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDetail(LeaveFilterState Detail, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 560) {
            // Field id 560 sets only 0x4, and returning true tells ViewDataBinding that a rebind
            // is needed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id is ignored and triggers no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a change flagged during this
            // pass leaves a new nonzero value and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mDetail is read once into a local, so the whole pass works on a single model even if
        // setDetail() runs meanwhile.
        LeaveFilterState detail = mDetail;
        int detailSelectedViewVISIBLEGONE = 0;

        // 0xd is 0x1|0x4|0x8, so a model swap, a selected-state change or a full rebind each
        // recompute visibility; for example, flags of 0x4 give 0x4 & 0xd = 0x4, which is nonzero.
        if ((dirtyFlags & 0xdL) != 0) {
                // A null model or a null getSelected() unboxes to false, which leaves the
                // viewPager GONE.
                boolean detailSelected = safeUnbox(detail != null ? detail.getSelected() : null);
            if((dirtyFlags & 0xdL) != 0) {
                if(detailSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                detailSelectedViewVISIBLEGONE = ((detailSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Same mask as above, so the view is written only on passes that computed a value;
            // otherwise its visibility stays as it was.
            this.viewPager.setVisibility(detailSelectedViewVISIBLEGONE);
        }
    }
}
