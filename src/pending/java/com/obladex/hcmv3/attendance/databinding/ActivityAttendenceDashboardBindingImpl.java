/*
 * Binds an AttendanceDashboardViewModel to the dashboard layout by turning three of the model's
 * methods into click listeners on the three ShadowView cards. Construction maps the inflated tree
 * into a 19-slot array, hands the typed views to the superclass and schedules a first pass.
 * setViewmodel and invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings
 * later reads and clears those bits under the object's lock and reattaches the listeners. Each
 * listener object is created once per binding and reused, and only the model it calls into is
 * swapped on each pass.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.obladex.hcmv3.attendance.BR;
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel;

public class ActivityAttendenceDashboardBindingImpl extends ActivityAttendenceDashboardBinding  {

    /**
     * No nested bound layouts are included, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are absent because the root
        // and the three ShadowViews are located by tag, which is why the constructor clears their
        // tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.textToolbar, 6);
        sViewsWithIds.put(R.id.topShadow, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guideline1, 9);
        sViewsWithIds.put(R.id.imgSubmenuMy, 10);
        sViewsWithIds.put(R.id.textSubmenuMy, 11);
        sViewsWithIds.put(R.id.textSubmenuMyRequest, 12);
        sViewsWithIds.put(R.id.imgSubmenuTeam, 13);
        sViewsWithIds.put(R.id.textSubmenuTeam, 14);
        sViewsWithIds.put(R.id.textSubmenuTeamRequest, 15);
        sViewsWithIds.put(R.id.imgSubmenuOverTime, 16);
        sViewsWithIds.put(R.id.textSubmenuOverTime, 17);
        sViewsWithIds.put(R.id.textSubmenuOverTimeRequest, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.obladex.hcmv3.attendance.databinding.ActivityAttendenceDashboardBindingImpl.OnClickListenerImpl2 mViewmodelOpenOverTimeAndroidViewViewOnClickListener;
    /**
     * These cached stubs start null and are created on the first pass with a non-null model; later
     * passes reuse them and only replace the model they forward to.
     */
    private com.obladex.hcmv3.attendance.databinding.ActivityAttendenceDashboardBindingImpl.OnClickListenerImpl mViewmodelOpenPostOverTimeAndroidViewViewOnClickListener;
    private com.obladex.hcmv3.attendance.databinding.ActivityAttendenceDashboardBindingImpl.OnClickListenerImpl1 mViewmodelOpenMyAttendanceAndroidViewViewOnClickListener;

    public ActivityAttendenceDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: 0 for the root, 1 to 3 for the cards, and 4 to 18 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAttendenceDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Indices follow the mapping above: for
        // example, bindings[4] is appbar, and bindings[1], [3] and [2] are shadowViewMy,
        // shadowViewOverTime and shadowViewTeam.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (com.loopeer.shadow.ShadowView) bindings[1]
            , (com.loopeer.shadow.ShadowView) bindings[3]
            , (com.loopeer.shadow.ShadowView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find these views during mapping are no longer needed once the
        // references are stored.
        this.mboundView0.setTag(null);
        this.shadowViewMy.setTag(null);
        this.shadowViewOverTime.setTag(null);
        this.shadowViewTeam.setTag(null);
        // Associates this binding with the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with just the invalidate-all bit and
        // schedules the first pass; with no model yet, that pass attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns rather than ORs, so a pending viewmodel bit is dropped. That changes
        // nothing, because executeBindings tests both bits together through the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit left by the constructor, means a
            // change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is accepted. Any other id leaves the binding untouched and returns
        // false, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel Viewmodel) {
        // The model is stored before bit 0 is set and the rebind requested, so the pass this
        // triggers reads the new value.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn the model changed; requestRebind then schedules
        // executeBindings rather than running it inline.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is ever registered, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewmodelOpenPostOverTimeAndroidViewViewOnClickListener = null;
        com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelOpenMyAttendanceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOpenOverTimeAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers bit 0 (model set) and bit 1 (invalidate all). For example, after
        // setViewmodel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the listeners are
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                        // With a null model all three listeners stay null, so the
                        // setOnClickListener calls below clear click handling on the cards.
                        if (viewmodel != null) {
                            // read viewmodel::openPostOverTime
                            viewmodelOpenPostOverTimeAndroidViewViewOnClickListener = (((mViewmodelOpenPostOverTimeAndroidViewViewOnClickListener == null) ? (mViewmodelOpenPostOverTimeAndroidViewViewOnClickListener = new com.obladex.hcmv3.attendance.databinding.ActivityAttendenceDashboardBindingImpl.OnClickListenerImpl()) : mViewmodelOpenPostOverTimeAndroidViewViewOnClickListener).setValue(viewmodel));
                        }


                        if (viewmodel != null) {
                            // read viewmodel::openMyAttendance
                            viewmodelOpenMyAttendanceAndroidViewViewOnClickListener = (((mViewmodelOpenMyAttendanceAndroidViewViewOnClickListener == null) ? (mViewmodelOpenMyAttendanceAndroidViewViewOnClickListener = new com.obladex.hcmv3.attendance.databinding.ActivityAttendenceDashboardBindingImpl.OnClickListenerImpl1()) : mViewmodelOpenMyAttendanceAndroidViewViewOnClickListener).setValue(viewmodel));
                        }


                        if (viewmodel != null) {
                            // read viewmodel::openOverTime
                            viewmodelOpenOverTimeAndroidViewViewOnClickListener = (((mViewmodelOpenOverTimeAndroidViewViewOnClickListener == null) ? (mViewmodelOpenOverTimeAndroidViewViewOnClickListener = new com.obladex.hcmv3.attendance.databinding.ActivityAttendenceDashboardBindingImpl.OnClickListenerImpl2()) : mViewmodelOpenOverTimeAndroidViewViewOnClickListener).setValue(viewmodel));
                        }
        }
        // Uses the same mask as above, so listeners are set only in a pass that recomputed them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.shadowViewMy.setOnClickListener(viewmodelOpenMyAttendanceAndroidViewViewOnClickListener);
            this.shadowViewOverTime.setOnClickListener(viewmodelOpenOverTimeAndroidViewViewOnClickListener);
            this.shadowViewTeam.setOnClickListener(viewmodelOpenPostOverTimeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel value;
        public OnClickListenerImpl setValue(com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener
            // without attaching a stub that has no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The stub is attached only through a setValue call with a non-null model, so value is
            // set when a click arrives.
            this.value.openPostOverTime(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Because the stub is shared across passes, a click reaches whichever model was set
            // most recently.
            this.value.openMyAttendance(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to openOverTime; executeBindings attaches this stub to
            // shadowViewOverTime.
            this.value.openOverTime(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
