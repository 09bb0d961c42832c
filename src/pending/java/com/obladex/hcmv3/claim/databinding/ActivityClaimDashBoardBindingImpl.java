/*
 * Binds the claim dashboard layout and wires one click handler. The constructor maps the inflated
 * view tree into a 21-slot array, passes the slots to the parent's fields, and schedules the first
 * binding pass. setViewmodel stores the view model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings reads and clears the dirty bits under the instance lock. If either the
 * view-model bit or the full-invalidate bit 0x2 is set, it installs on shadowViewReimbursement a
 * listener that forwards clicks to the view model's openReimbursement. No other view gets a
 * listener.
 */
package com.obladex.hcmv3.claim.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.loopeer.shadow.ShadowView;
import com.obladex.hcmv3.claim.BR;
import com.obladex.hcmv3.claim.R;
import com.obladex.hcmv3.claim.ui.model.ClaimDashboardViewModel;

public class ActivityClaimDashBoardBindingImpl extends ActivityClaimDashBoardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and
        // shadowViewReimbursement, are absent because they are found through tags the constructor
        // later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textToolbar, 4);
        sViewsWithIds.put(R.id.topShadow, 5);
        sViewsWithIds.put(R.id.topContentLayout, 6);
        sViewsWithIds.put(R.id.topListLay, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.shadowViewTravel, 10);
        sViewsWithIds.put(R.id.imgSubmenuTravel, 11);
        sViewsWithIds.put(R.id.textSubmenuTravel, 12);
        sViewsWithIds.put(R.id.textSubmenuTravelRequest, 13);
        sViewsWithIds.put(R.id.imgSubmenuReimbursement, 14);
        sViewsWithIds.put(R.id.textSubmenuReimbursement, 15);
        sViewsWithIds.put(R.id.textSubmenuReimbursementRequest, 16);
        sViewsWithIds.put(R.id.shadowViewGeneral, 17);
        sViewsWithIds.put(R.id.imgSubmenuGeneral, 18);
        sViewsWithIds.put(R.id.textSubmenuGeneral, 19);
        sViewsWithIds.put(R.id.textSubmenuGeneralRequest, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private com.obladex.hcmv3.claim.databinding.ActivityClaimDashBoardBindingImpl.OnClickListenerImpl mViewmodelOpenReimbursementAndroidViewViewOnClickListener;

    public ActivityClaimDashBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, covering indexes 0 through 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityClaimDashBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means no observable fields are watched. The slot numbers must
        // agree with sViewsWithIds: for example, slot 2 is R.id.appbar and slot 1 is
        // shadowViewReimbursement.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (com.loopeer.shadow.ShadowView) bindings[17]
            , (com.loopeer.shadow.ShadowView) bindings[1]
            , (com.loopeer.shadow.ShadowView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for mapping, so the views carry no binding tag
        // afterwards.
        this.mboundView0.setTag(null);
        this.shadowViewReimbursement.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from the root.
        setRootTag(root);
        // Forces a first pass even before a view model is set; in that pass the listener resolves
        // to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidate bit 0x2; since executeBindings tests the mask 0x3,
                // this alone reruns every expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any nonzero value means a pass is
        // pending, including the all-ones value the field holds before invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is recognised; any other id returns false, telling the caller the
        // variable does not belong to this layout. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.claim.ui.model.ClaimDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.claim.ui.model.ClaimDashboardViewModel Viewmodel) {
        // The field is assigned before the dirty bit is set, so a pass triggered by that bit reads
        // the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that viewmodel changed before the rebind is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registered zero observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the bits in one locked step. A setViewmodel call that lands
        // during the pass therefore sets fresh bits and causes another pass instead of being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so the whole pass uses a single consistent value.
        com.obladex.hcmv3.claim.ui.model.ClaimDashboardViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelOpenReimbursementAndroidViewViewOnClickListener = null;

        // Example: after setViewmodel alone the snapshot is 0x1; after invalidateAll it is 0x2;
        // both pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null view model the listener stays null, and the setOnClickListener call
            // below removes any previously installed one.
            if (viewmodel != null) {
                // Creates the listener on first use, then points it at the current view model.
                viewmodelOpenReimbursementAndroidViewViewOnClickListener = (((mViewmodelOpenReimbursementAndroidViewViewOnClickListener == null) ? (mViewmodelOpenReimbursementAndroidViewViewOnClickListener = new com.obladex.hcmv3.claim.databinding.ActivityClaimDashBoardBindingImpl.OnClickListenerImpl()) : mViewmodelOpenReimbursementAndroidViewViewOnClickListener).setValue(viewmodel));
            }
            this.shadowViewReimbursement.setOnClickListener(viewmodelOpenReimbursementAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.claim.ui.model.ClaimDashboardViewModel value;
        /**
         * Returns null for a null view model, so the caller clears the listener rather than
         * installing one with no target.
         */
        public OnClickListenerImpl setValue(com.obladex.hcmv3.claim.ui.model.ClaimDashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, since setValue returns null
            // otherwise.
            value.openReimbursement(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
