/*
 * Concrete binding for the cancel-leave layout: it hands the located views to
 * ActivityCancelLeaveBinding and shows or hides the view pager from the model's viewPagerShow
 * value. Changes are recorded as bits in mDirtyFlags under the object lock. requestRebind then
 * schedules executeBindings, which takes and clears those bits and applies them. Only the model is
 * observed and triggers rebinds; the view model is merely stored.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.leave.BR;
import com.obladex.hcmv3.leave.R;

public class ActivityCancelLeaveBindingImpl extends ActivityCancelLeaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, and slot
        // 1, the view pager, is not located through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textToolbar, 4);
        sViewsWithIds.put(R.id.topShadow, 5);
        sViewsWithIds.put(R.id.tabLayout, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Bits: 0x1 model replaced or all of its properties changed, 0x4 viewPagerShow changed, 0x8
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityCancelLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, indexes 0 to 6, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCancelLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the single observed object, the model, registered at local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.obladex.hcmv3.leave.utils.views.NonSwipeableViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Forces a first pass even with no model. For example, with mModel null, viewPagerShow
        // unboxes to false and the pager is set to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. That is harmless because 0x8 alone makes
                // executeBindings recompute everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.leave.ui.model.CancelLeaveUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.leave.ui.model.CancelLeaveViewModel) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.CancelLeaveUIModel Model) {
        // Moves the property listener from any previous model to this one at slot 0. Later change
        // notifications from the model then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.CancelLeaveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.leave.ui.model.CancelLeaveUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.leave.ui.model.CancelLeaveUIModel Model, int fieldId) {
        // BR._all means every property may have changed, so it is treated like a replaced model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.viewPagerShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared atomically. A change that arrives while the views are
            // being updated sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obladex.hcmv3.leave.ui.model.CancelLeaveUIModel Model = mModel;
        java.lang.Boolean modelViewPagerShow = null;
        int modelViewPagerShowViewVISIBLEViewGONE = 0;

        // 0xd is 0x1|0x4|0x8: the model was replaced, viewPagerShow changed, or everything was
        // invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Model != null) {
                    // read model.viewPagerShow
                    modelViewPagerShow = Model.getViewPagerShow();
                }


                // read ViewDataBinding.safeUnbox(model.getViewPagerShow())
                modelViewPagerShow = androidx.databinding.ViewDataBinding.safeUnbox(modelViewPagerShow);
            if((dirtyFlags & 0xdL) != 0) {
                if(modelViewPagerShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewPagerShow ? View.VISIBLE : View.GONE
                modelViewPagerShowViewVISIBLEViewGONE = ((modelViewPagerShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.viewPager.setVisibility(modelViewPagerShowViewVISIBLEViewGONE);
        }
    }
}
