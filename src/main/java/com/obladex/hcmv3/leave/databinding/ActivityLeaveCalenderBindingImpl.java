/*
 * Keeps the month and year text views in two-way sync with the UI model's calendarMonth and
 * calendarYear, and sends taps on them to the view model's onMonthClick and onYearClick. Setters
 * and model property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under a lock and updates only the views whose bits are set.
 * Text edits flow back through two InverseBindingListeners into whichever model is current. The
 * constructor calls invalidateAll, so the first pass installs the text watchers and binds
 * everything.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obladex.hcmv3.leave.BR;
import com.obladex.hcmv3.leave.R;
import com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonUIModel;
import com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonViewModel;

public class ActivityLeaveCalenderBindingImpl extends ActivityLeaveCalenderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A null value means this layout has no included sub-layouts.
        sIncludes = null;
        // Maps view ids to slots in the bindings array that mapBindings fills; slots 3 to 8 match
        // the casts in the private constructor, while slots 0 to 2 are the root and the two text
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.textToolbar, 5);
        sViewsWithIds.put(R.id.tab_lay, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Listener objects are cached and reused across rebinds; only the view model inside them is
     * swapped by setValue.
     */
    private OnClickListenerImpl mViewmodelOnYearClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelOnMonthClickAndroidViewViewOnClickListener;
    /**
     * Runs when the month view's text changes and copies the new string into the model; if no
     * model is set, the edit is dropped.
     */
    private InverseBindingListener monthTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.calendarMonth.get()
            //         is model.setCalendarMonth((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(monthTxt);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            LeaveCalenderCommonUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // Reads mModel at call time, so an edit made while a different model is bound goes to
            // that model.
            if (modelJavaLangObjectNull) {
                model.setCalendarMonth(callbackArg_0);
            }
        }
    };
    /**
     * Mirror of the month listener, copying the year view's text into model.calendarYear.
     */
    private InverseBindingListener yearTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.calendarYear.get()
            //         is model.setCalendarYear((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(yearTxt);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            LeaveCalenderCommonUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setCalendarYear(callbackArg_0);
            }
        }
    };
    // Click listeners that delegate to the view model
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that onClick forwards to.
         */
        private LeaveCalenderCommonViewModel value;
        /**
         * Returns null for a null view model, so executeBindings installs no listener rather than
         * one that would dereference null on a tap.
         */
        public OnClickListenerImpl setValue(LeaveCalenderCommonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings installs this listener only after
            // setValue with a non-null view model.
            value.onYearClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding taps to onMonthClick instead.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LeaveCalenderCommonViewModel value;
        public OnClickListenerImpl1 setValue(LeaveCalenderCommonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onMonthClick(arg0);
        }
    }

    /**
     * mapBindings walks the root view and fills 9 slots, one for each index used in the private
     * constructor.
     */
    public ActivityLeaveCalenderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only the model is observed, as field 0; the
     * indexes pick monthTxt from slot 1 and yearTxt from slot 2.
     */
    private ActivityLeaveCalenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags on the bound views leaves their tag property free once binding has
        // located them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthTxt.setTag(null);
        this.yearTxt.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the views show current values before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in every mask that executeBindings tests (0x1d, 0x19,
                // 0x15, 0x12), so this single bit rebinds all views; plain assignment is enough
                // because it covers every other bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change is waiting for executeBindings; there are no child bindings to
        // check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare; a value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonUIModel Model) {
        // Registers the new model as observed field 0, replacing the previous model's
        // registration, so its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Bit 0x1 lies in both the 0x15 and 0x19 masks, so a new model re-reads and redisplays
        // both the month and the year.
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonViewModel Viewmodel) {
        // The view model is not observed; only replacing it with this setter refreshes the click
        // listeners, through bit 0x2.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonUIModel Model, int fieldId) {
        // BR._all means the whole model changed, so it is treated like a new model; returning true
        // asks the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.calendarMonth) {
            // Bit 0x4 appears only in mask 0x15, so only the month text is reset.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.calendarYear) {
            // Bit 0x8 appears only in mask 0x19, so only the year text is reset.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to other model properties do not affect this layout and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonUIModel model = mModel;
        java.lang.String modelCalendarYear = null;
        android.view.View.OnClickListener viewmodelOnYearClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnMonthClickAndroidViewViewOnClickListener = null;
        java.lang.String modelCalendarMonth = null;
        com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonViewModel viewmodel = mViewmodel;

        // 0x1d combines model, month, year and full-refresh bits; the model is read only when one
        // of them is set.
        if ((dirtyFlags & 0x1dL) != 0) {
                // Example: a calendarYear change sets 0x8; 0x8 & 0x19 is non-zero, so the year is
                // read, while 0x8 & 0x15 is zero, so the month is skipped.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (model != null) {
                            // read model.calendarYear
                            modelCalendarYear = model.getCalendarYear();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (model != null) {
                            // read model.calendarMonth
                            modelCalendarMonth = model.getCalendarMonth();
                        }
                }
        }
        // 0x12 covers a view model change or a full refresh; with a null view model both locals
        // stay null, which clears the click listeners below.
        if ((dirtyFlags & 0x12L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel::onYearClick
                    viewmodelOnYearClickAndroidViewViewOnClickListener = (((mViewmodelOnYearClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnYearClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnYearClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onMonthClick
                    viewmodelOnMonthClickAndroidViewViewOnClickListener = (((mViewmodelOnMonthClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnMonthClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnMonthClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.monthTxt.setOnClickListener(viewmodelOnMonthClickAndroidViewViewOnClickListener);
            this.yearTxt.setOnClickListener(viewmodelOnYearClickAndroidViewViewOnClickListener);
        }
        // A null model leaves modelCalendarMonth null, so the view is cleared;
        // TextViewBindingAdapter.setText skips unchanged text, which keeps the inverse listener
        // from looping.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthTxt, modelCalendarMonth);
        }
        // The inverse listeners are fixed objects, so their watchers are installed only on the
        // full-refresh pass and are not added again later.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.monthTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, monthTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.yearTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, yearTxtandroidTextAttrChanged);
        }
        // Year counterpart of the month update, driven by the model, year and full-refresh bits.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTxt, modelCalendarYear);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): model.calendarMonth
        flag 3 (0x8L): model.calendarYear
        flag 4 (0x10L): null
    flag mapping end*/
}
