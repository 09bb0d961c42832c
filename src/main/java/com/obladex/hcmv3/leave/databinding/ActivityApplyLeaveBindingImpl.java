/*
 * Binds the apply-leave layout to two objects: an ApplyLeaveUIModel whose observable properties
 * supply text, visibility and tab backgrounds, and an ApplyLeaveViewModel that receives clicks and
 * spinner selections. setModel, setViewmodel and the model's property-change notifications OR bits
 * into mDirtyFlags and request a rebind. executeBindings then takes a snapshot of those bits,
 * clears them, and updates only the views whose bits are set. Editable text views get two-way
 * listeners that write user edits back through the model's setters. Click listeners are small
 * holder objects that are kept across rebinds and re-pointed at the current view model.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obladex.hcmv3.leave.BR;
import com.obladex.hcmv3.leave.R;

/**
 * Binding for the apply-leave screen. It implements the OnItemSelected listener so that
 * reason-spinner selections reach _internalCallbackOnItemSelected through mCallback1. The
 * observable model sits at local field id 0, which is why the constructor passes 1 as the
 * observable-field count and onFieldChange handles only case 0. All dirty-state bookkeeping lives
 * in mDirtyFlags, and every read-modify-write of it happens inside synchronized(this).
 */
public class ActivityApplyLeaveBindingImpl extends ActivityApplyLeaveBinding implements com.obladex.hcmv3.leave.generated.callback.OnItemSelected.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings is given nothing to
     * resolve for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to fixed slots in the Object[] that mapBindings fills. The
     * constructor reads each slot back with a cast, so a slot number here must match the index
     * used in the super(...) call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-based slots run from 31 to 78. Slots 0 through 30 go to views found by binding tags.
        // That is why mapBindings is asked for 79 slots: the highest index is 78, and 78 + 1 = 79.
        sViewsWithIds.put(R.id.appbar, 31);
        sViewsWithIds.put(R.id.toolbar, 32);
        sViewsWithIds.put(R.id.textToolbar, 33);
        sViewsWithIds.put(R.id.topContentLayout, 34);
        sViewsWithIds.put(R.id.topConstraintLay, 35);
        sViewsWithIds.put(R.id.yearTitle, 36);
        sViewsWithIds.put(R.id.view, 37);
        sViewsWithIds.put(R.id.leaveTypeBackLay, 38);
        sViewsWithIds.put(R.id.leaveTypeListTitle, 39);
        sViewsWithIds.put(R.id.leaveTypeList, 40);
        sViewsWithIds.put(R.id.contentLayout, 41);
        sViewsWithIds.put(R.id.imageView3, 42);
        sViewsWithIds.put(R.id.leaveBalanceTItle, 43);
        sViewsWithIds.put(R.id.imageView4, 44);
        sViewsWithIds.put(R.id.guideline3, 45);
        sViewsWithIds.put(R.id.lastLeaveTitle, 46);
        sViewsWithIds.put(R.id.topDivider, 47);
        sViewsWithIds.put(R.id.reasonTitle, 48);
        sViewsWithIds.put(R.id.reasonLay, 49);
        sViewsWithIds.put(R.id.imageView7, 50);
        sViewsWithIds.put(R.id.contentLayBottom, 51);
        sViewsWithIds.put(R.id.guideline6, 52);
        sViewsWithIds.put(R.id.relativeLayout2, 53);
        sViewsWithIds.put(R.id.leaveDateHrTitle, 54);
        sViewsWithIds.put(R.id.view7, 55);
        sViewsWithIds.put(R.id.startingFromTitleHr, 56);
        sViewsWithIds.put(R.id.guideline4, 57);
        sViewsWithIds.put(R.id.view5, 58);
        sViewsWithIds.put(R.id.endTitleHr, 59);
        sViewsWithIds.put(R.id.view6, 60);
        sViewsWithIds.put(R.id.imageView, 61);
        sViewsWithIds.put(R.id.noHoursTitle, 62);
        sViewsWithIds.put(R.id.startingFromTitle, 63);
        sViewsWithIds.put(R.id.view2, 64);
        sViewsWithIds.put(R.id.toDateTitle, 65);
        sViewsWithIds.put(R.id.toHalf, 66);
        sViewsWithIds.put(R.id.imageView5, 67);
        sViewsWithIds.put(R.id.noDaysTitle, 68);
        sViewsWithIds.put(R.id.attachDocTitle, 69);
        sViewsWithIds.put(R.id.constraintLayout, 70);
        sViewsWithIds.put(R.id.attachDoc, 71);
        sViewsWithIds.put(R.id.guideline5, 72);
        sViewsWithIds.put(R.id.attachImage, 73);
        sViewsWithIds.put(R.id.attachDivider, 74);
        sViewsWithIds.put(R.id.attachTitle, 75);
        sViewsWithIds.put(R.id.attachmentList, 76);
        sViewsWithIds.put(R.id.commentTitle, 77);
        sViewsWithIds.put(R.id.coveringTitle, 78);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * mboundView11 and mboundView25 are views whose visibility is bound but which have no field in
     * the base binding. The constructor therefore casts them out of slots 11 and 25 and keeps them
     * here for executeBindings.
     */
    @NonNull
    private final android.view.View mboundView25;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback1;
    /**
     * Lazily created click-listener holders, one per view-model click handler. They are reused on
     * later rebinds so that a new view model only swaps the target inside the holder instead of
     * allocating a new listener.
     */
    private OnClickListenerImpl13 mViewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnToHalfDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelOnFromHalfClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewmodelOnToDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewmodelOnTabDayClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mViewmodelOnFromHalfDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mViewmodelOnYearBackButtonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mViewmodelOnCoveringPersonClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mViewmodelOnFromDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mViewmodelOnHrToDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mViewmodelOnHrFromDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mViewmodelOnTabHoursClickAndroidViewViewOnClickListener;
    /**
     * The unsuffixed OnClickListenerImpl is the holder that forwards to onYearForwardButtonClick
     * and is installed on yearForwardArrow.
     */
    private OnClickListenerImpl mViewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener;
    /**
     * Two-way path for the comment EditText. When its text changes, this reads the current text
     * and pushes it into the model. It is installed on the view only during a full rebind (bit
     * 0x8000000).
     */
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.comment
            //         is model.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // mModel is read into a local once, and the write is skipped when no model is bound.
            // An edit made before setModel, or after the model is set to null, is therefore
            // dropped rather than stored anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setComment(callbackArg_0);
            }
        }
    };
    /**
     * Writes the coveringPerson view's text back into the model's coveringPerson property. The
     * resulting BR.coveringPerson notification sets bit 0x4000000, which makes executeBindings
     * push the value back to the same view.
     */
    private androidx.databinding.InverseBindingListener coveringPersonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.coveringPerson
            //         is model.setCoveringPerson((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(coveringPerson);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCoveringPerson(callbackArg_0);
            }
        }
    };
    /**
     * Two-way path from the endHr view to the model's hour-range end time (setHrToTime). Bit
     * 0x2000 is the matching dirty bit for the model-to-view direction.
     */
    private androidx.databinding.InverseBindingListener endHrandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.hrToTime
            //         is model.setHrToTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(endHr);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setHrToTime(callbackArg_0);
            }
        }
    };
    /**
     * Two-way path from fromDateHr to the model's hour-range start time (setHrFromTime).
     * fromDateHr also carries the onHrFromDateClick listener, so a click handler that changes
     * hrFromTime reaches the view through bit 0x1000.
     */
    private androidx.databinding.InverseBindingListener fromDateHrandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.hrFromTime
            //         is model.setHrFromTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fromDateHr);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setHrFromTime(callbackArg_0);
            }
        }
    };
    /**
     * Writes the fromHalf view's text into the model's fromHalf property. The model-to-view
     * direction for this property uses bit 0x80000.
     */
    private androidx.databinding.InverseBindingListener fromHalfandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fromHalf
            //         is model.setFromHalf((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fromHalf);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setFromHalf(callbackArg_0);
            }
        }
    };
    /**
     * Writes the fromHalfDay view's text into the model's fromHalfDate property. The property and
     * the view have different names, so the mapping lives only in this listener and in the 0x40000
     * setText block.
     */
    private androidx.databinding.InverseBindingListener fromHalfDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fromHalfDate
            //         is model.setFromHalfDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fromHalfDay);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setFromHalfDate(callbackArg_0);
            }
        }
    };
    /**
     * Writes lastLeaveDate text back into the model's lastLeave property, mirroring the one-way
     * setText that executeBindings performs under bit 0x20.
     */
    private androidx.databinding.InverseBindingListener lastLeaveDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.lastLeave
            //         is model.setLastLeave((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastLeaveDate);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setLastLeave(callbackArg_0);
            }
        }
    };
    /**
     * Writes leaveBalance text back into the model's balance property. Bit 0x10 covers the
     * opposite direction.
     */
    private androidx.databinding.InverseBindingListener leaveBalanceandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.balance
            //         is model.setBalance((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(leaveBalance);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setBalance(callbackArg_0);
            }
        }
    };
    /**
     * Writes leaveDateHr text into the model's hrLeaveDate property. The view is also wired to
     * onHrLeaveDateClick, so both a click handler and text edits can change this value.
     */
    private androidx.databinding.InverseBindingListener leaveDateHrandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.hrLeaveDate
            //         is model.setHrLeaveDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(leaveDateHr);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setHrLeaveDate(callbackArg_0);
            }
        }
    };
    /**
     * Writes the mealBrake view's text into the model's mealBreakTxt property. Bit 0x8000
     * refreshes the view when that property is notified.
     */
    private androidx.databinding.InverseBindingListener mealBrakeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mealBreakTxt
            //         is model.setMealBreakTxt((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mealBrake);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setMealBreakTxt(callbackArg_0);
            }
        }
    };
    /**
     * Writes the noOFHours view's text into the model's noHours property. Its dirty bit is 0x4000.
     */
    private androidx.databinding.InverseBindingListener noOFHoursandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.noHours
            //         is model.setNoHours((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noOFHours);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setNoHours(callbackArg_0);
            }
        }
    };
    /**
     * Writes numOfDays text into the model's noOfDaysTxt property. Its dirty bit is 0x1000000.
     */
    private androidx.databinding.InverseBindingListener numOfDaysandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.noOfDaysTxt
            //         is model.setNoOfDaysTxt((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(numOfDays);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setNoOfDaysTxt(callbackArg_0);
            }
        }
    };
    /**
     * Writes the startingDate view's text into the model's fromDate property. The view also
     * triggers onFromDateClick when tapped.
     */
    private androidx.databinding.InverseBindingListener startingDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fromDate
            //         is model.setFromDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(startingDate);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setFromDate(callbackArg_0);
            }
        }
    };
    /**
     * Writes textViewYear text into the model's year property. The year arrows call into the view
     * model, and any resulting BR.year notification returns here through bit 0x4.
     */
    private androidx.databinding.InverseBindingListener textViewYearandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.year
            //         is model.setYear((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textViewYear);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setYear(callbackArg_0);
            }
        }
    };
    /**
     * Writes the toDate view's text into the model's toDate property. Bit 0x200000 drives the
     * reverse direction.
     */
    private androidx.databinding.InverseBindingListener toDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.toDate
            //         is model.setToDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(toDate);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setToDate(callbackArg_0);
            }
        }
    };
    /**
     * Writes toHalfDay text into the model's toHalfDate property. The same view's visibility
     * follows toHalfLayShow (bit 0x800000).
     */
    private androidx.databinding.InverseBindingListener toHalfDayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.toHalfDate
            //         is model.setToHalfDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(toHalfDay);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setToHalfDate(callbackArg_0);
            }
        }
    };

    /**
     * Bit layout: 0x1 means a new model was set or BR._all fired; 0x2 means a new view model; bits
     * 0x4 through 0x4000000 each match one model property in onChangeModel; 0x8000000 means rebind
     * everything. The starting value of -1 is replaced by invalidateAll at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Public entry point. mapBindings walks the inflated root and fills a 79-slot array using
     * binding tags and sViewsWithIds, then hands the array to the private constructor.
     */
    public ActivityApplyLeaveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into typed view fields. The order of the casts must match the
     * parameter order of the base binding's constructor, because the fields are assigned there by
     * position.
     */
    private ActivityApplyLeaveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields this binding tracks. The model at id 0 is
        // the only one, which is why setViewmodel never calls updateRegistration.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[31]
            , (android.view.View) bindings[74]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.TextView) bindings[69]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.TextView) bindings[75]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (android.widget.Button) bindings[30]
            , (android.widget.EditText) bindings[27]
            , (android.widget.TextView) bindings[77]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[45]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (androidx.constraintlayout.widget.Guideline) bindings[72]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[54]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.ScrollView) bindings[34]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[55]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[36]
            );
        // Clears the tags of bound views after mapBindings has used them to locate the views, so
        // the tag slot on each view is free again.
        this.buttonApply.setTag(null);
        this.comment.setTag(null);
        this.constraintLayout2.setTag(null);
        this.coveringPerson.setTag(null);
        this.endHr.setTag(null);
        this.fromDateHr.setTag(null);
        this.fromHalf.setTag(null);
        this.fromHalfDay.setTag(null);
        this.lastLeaveDate.setTag(null);
        this.leaveBalance.setTag(null);
        this.leaveDateHr.setTag(null);
        this.mainLayout.setTag(null);
        // This view and mboundView25 are assigned here rather than in super, because the base
        // class declares no field for them.
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView25 = (android.view.View) bindings[25];
        this.mboundView25.setTag(null);
        this.mealBrake.setTag(null);
        this.midNightTxt.setTag(null);
        this.noOFHours.setTag(null);
        this.numOfDays.setTag(null);
        this.reasonSpinner.setTag(null);
        this.relativeLayout3.setTag(null);
        this.scrolContent.setTag(null);
        this.startingDate.setTag(null);
        this.tabBackLay.setTag(null);
        this.tabDays.setTag(null);
        this.tabHours.setTag(null);
        this.textViewYear.setTag(null);
        this.toDate.setTag(null);
        this.toHalfDay.setTag(null);
        this.view3.setTag(null);
        this.yearBackArrow.setTag(null);
        this.yearForwardArrow.setTag(null);
        // Marks the root view as belonging to this binding so the binding can be found from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.obladex.hcmv3.leave.generated.callback.OnItemSelected(this, 1);
        // Runs last so that every field, including mCallback1, exists before the first rebind is
        // requested.
        invalidateAll();
    }

    /**
     * Forces a full rebind. Assigning 0x8000000 instead of OR-ing it is enough, because every
     * condition in executeBindings includes that bit, so all blocks run regardless of any other
     * pending bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Schedules executeBindings rather than running it here, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is pending. There are no child bindings, so mDirtyFlags is the only
     * state that needs checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used when the caller holds only a BR id. It returns false for an id other
     * than viewmodel or model, so the caller can tell the variable does not belong to this layout.
     * The casts throw ClassCastException on a value of the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x2, which in executeBindings re-points all click
     * holders and re-installs the click listeners. The view model is not registered for change
     * observation, so only replacing the reference triggers this.
     */
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding itself that the viewmodel variable changed, separate
        // from scheduling the view update.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    /**
     * Replaces the observed model. Bit 0x1 is in every model-dependent mask, so a new model, or
     * null, refreshes every model-driven view in the next pass.
     */
    @Override
    public void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel Model) {
        // Moves the property-change registration at local id 0 to the new model. This must happen
        // before mModel is reassigned so that notifications from the old model stop reaching
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called by the data binding runtime when an observed object fires a property change.
     * localFieldId 0 is the model, and any other id is ignored with false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a BR property id into its dirty bit. Returning true tells the runtime a rebind is
     * needed, and an unknown property id returns false so nothing is scheduled. Example:
     * BR.fromHalf sets 0x80000, and in the next pass only the blocks whose masks contain 0x80000
     * (the read of fromHalf and the setText on the fromHalf view) run.
     */
    private boolean onChangeModel(com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel Model, int fieldId) {
        // BR._all means the whole model changed, so it reuses the new-model bit 0x1, which every
        // model-dependent mask contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.year) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.balance) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.lastLeave) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hourlyTabShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.tabDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.tabHours) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.hoursLayshow) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.hrLeaveDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.midnightShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.hrFromTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.hrToTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.noHours) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.mealBreakTxt) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == BR.dayLayshow) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == BR.fromDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == BR.fromHalfDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == BR.fromHalf) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == BR.from1stHalfLayShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == BR.toDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == BR.toHalfDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == BR.toHalfLayShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == BR.noOfDaysTxt) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == BR.coveringPerson) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        // No branch matched, so the property is not shown in this layout and no rebind is
        // requested.
        return false;
    }

    /**
     * Applies pending changes to the views. The rule throughout is that a model getter is called,
     * and a view updated, only if its mask intersects the snapshot. Each mask is 0x8000000 | 0x1 |
     * the property's own bit; for example, 0x8080001 covers full rebind, new model, or fromHalf.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears the flags inside one lock. A change notified while views
            // are being updated then sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: strings and drawables stay null, and the
        // visibility ints are later set to GONE once safeUnbox turns a null Boolean into false.
        int modelHoursLayshowViewVISIBLEViewGONE = 0;
        java.lang.String modelFromHalf = null;
        android.view.View.OnClickListener viewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener = null;
        int modelHourlyTabShowViewVISIBLEViewGONE = 0;
        java.lang.String modelToDate = null;
        java.lang.String modelHrToTime = null;
        java.lang.String modelMealBreakTxt = null;
        android.view.View.OnClickListener viewmodelOnToHalfDateClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean modelShow = null;
        java.lang.Boolean modelToHalfLayShow = null;
        java.lang.Boolean modelMidnightShow = null;
        int modelFrom1stHalfLayShowViewVISIBLEViewGONE = 0;
        int modelShowViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewmodelOnFromHalfClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnToDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnTabDayClickAndroidViewViewOnClickListener = null;
        java.lang.String modelHrLeaveDate = null;
        // mViewmodel and mModel are read once into locals so that one pass works on a consistent
        // pair even if a setter runs on another thread during the pass.
        com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel viewmodel = mViewmodel;
        com.obladex.hcmv3.leave.ui.model.ApplyLeaveUIModel model = mModel;
        android.view.View.OnClickListener viewmodelOnFromHalfDateClickAndroidViewViewOnClickListener = null;
        java.lang.String modelHrFromTime = null;
        java.lang.String modelFromHalfDate = null;
        java.lang.Boolean modelHoursLayshow = null;
        java.lang.String modelComment = null;
        java.lang.Boolean modelFrom1stHalfLayShow = null;
        int modelDayLayshowViewVISIBLEViewGONE = 0;
        java.lang.String modelFromDate = null;
        android.graphics.drawable.StateListDrawable modelTabDay = null;
        int modelToHalfLayShowViewVISIBLEViewGONE = 0;
        java.lang.String modelCoveringPerson = null;
        android.view.View.OnClickListener viewmodelOnYearBackButtonClickAndroidViewViewOnClickListener = null;
        java.lang.Boolean modelHourlyTabShow = null;
        java.lang.Boolean modelDayLayshow = null;
        android.view.View.OnClickListener viewmodelOnCoveringPersonClickAndroidViewViewOnClickListener = null;
        java.lang.String modelNoOfDaysTxt = null;
        int modelMidnightShowViewVISIBLEViewGONE = 0;
        android.graphics.drawable.StateListDrawable modelTabHours = null;
        android.view.View.OnClickListener viewmodelOnFromDateClickAndroidViewViewOnClickListener = null;
        java.lang.String modelBalance = null;
        android.view.View.OnClickListener viewmodelOnHrToDateClickAndroidViewViewOnClickListener = null;
        java.lang.String modelToHalfDate = null;
        java.lang.String modelLastLeave = null;
        android.view.View.OnClickListener viewmodelOnHrFromDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnTabHoursClickAndroidViewViewOnClickListener = null;
        java.lang.String modelYear = null;
        android.view.View.OnClickListener viewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelNoHours = null;

        // The listener holders are refreshed only on a full rebind or a view-model change, and
        // only for a non-null view model. If the view model is null, every listener local stays
        // null and the later setOnClickListener calls remove the click handlers.
        if ((dirtyFlags & 0x8000002L) != 0 && viewmodel != null) {
            // reuse cached listener objects, rebinding them to the current view model
            OnClickListenerImpl mViewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener = this.mViewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener;
            // The holder is created on first need and cached in the field, so later rebinds reuse
            // the same object and only its target changes.
            if (mViewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mViewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener = mViewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener;
            }
            // setValue returns the holder itself for a non-null view model. This guard already
            // ensures the view model is non-null, so the local receives the holder.
            viewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener = mViewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl1 mViewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener = this.mViewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener;
            if (mViewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mViewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener = mViewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener;
            }
            viewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener = mViewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl2 mViewmodelOnToHalfDateClickAndroidViewViewOnClickListener = this.mViewmodelOnToHalfDateClickAndroidViewViewOnClickListener;
            if (mViewmodelOnToHalfDateClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnToHalfDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                this.mViewmodelOnToHalfDateClickAndroidViewViewOnClickListener = mViewmodelOnToHalfDateClickAndroidViewViewOnClickListener;
            }
            viewmodelOnToHalfDateClickAndroidViewViewOnClickListener = mViewmodelOnToHalfDateClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl3 mViewmodelOnFromHalfClickAndroidViewViewOnClickListener = this.mViewmodelOnFromHalfClickAndroidViewViewOnClickListener;
            if (mViewmodelOnFromHalfClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnFromHalfClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                this.mViewmodelOnFromHalfClickAndroidViewViewOnClickListener = mViewmodelOnFromHalfClickAndroidViewViewOnClickListener;
            }
            viewmodelOnFromHalfClickAndroidViewViewOnClickListener = mViewmodelOnFromHalfClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl4 mViewmodelOnToDateClickAndroidViewViewOnClickListener = this.mViewmodelOnToDateClickAndroidViewViewOnClickListener;
            if (mViewmodelOnToDateClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnToDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                this.mViewmodelOnToDateClickAndroidViewViewOnClickListener = mViewmodelOnToDateClickAndroidViewViewOnClickListener;
            }
            viewmodelOnToDateClickAndroidViewViewOnClickListener = mViewmodelOnToDateClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl5 mViewmodelOnTabDayClickAndroidViewViewOnClickListener = this.mViewmodelOnTabDayClickAndroidViewViewOnClickListener;
            if (mViewmodelOnTabDayClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnTabDayClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                this.mViewmodelOnTabDayClickAndroidViewViewOnClickListener = mViewmodelOnTabDayClickAndroidViewViewOnClickListener;
            }
            viewmodelOnTabDayClickAndroidViewViewOnClickListener = mViewmodelOnTabDayClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl6 mViewmodelOnFromHalfDateClickAndroidViewViewOnClickListener = this.mViewmodelOnFromHalfDateClickAndroidViewViewOnClickListener;
            if (mViewmodelOnFromHalfDateClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnFromHalfDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                this.mViewmodelOnFromHalfDateClickAndroidViewViewOnClickListener = mViewmodelOnFromHalfDateClickAndroidViewViewOnClickListener;
            }
            viewmodelOnFromHalfDateClickAndroidViewViewOnClickListener = mViewmodelOnFromHalfDateClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl7 mViewmodelOnYearBackButtonClickAndroidViewViewOnClickListener = this.mViewmodelOnYearBackButtonClickAndroidViewViewOnClickListener;
            if (mViewmodelOnYearBackButtonClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnYearBackButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                this.mViewmodelOnYearBackButtonClickAndroidViewViewOnClickListener = mViewmodelOnYearBackButtonClickAndroidViewViewOnClickListener;
            }
            viewmodelOnYearBackButtonClickAndroidViewViewOnClickListener = mViewmodelOnYearBackButtonClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl8 mViewmodelOnCoveringPersonClickAndroidViewViewOnClickListener = this.mViewmodelOnCoveringPersonClickAndroidViewViewOnClickListener;
            if (mViewmodelOnCoveringPersonClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnCoveringPersonClickAndroidViewViewOnClickListener = new OnClickListenerImpl8();
                this.mViewmodelOnCoveringPersonClickAndroidViewViewOnClickListener = mViewmodelOnCoveringPersonClickAndroidViewViewOnClickListener;
            }
            viewmodelOnCoveringPersonClickAndroidViewViewOnClickListener = mViewmodelOnCoveringPersonClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl9 mViewmodelOnFromDateClickAndroidViewViewOnClickListener = this.mViewmodelOnFromDateClickAndroidViewViewOnClickListener;
            if (mViewmodelOnFromDateClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnFromDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl9();
                this.mViewmodelOnFromDateClickAndroidViewViewOnClickListener = mViewmodelOnFromDateClickAndroidViewViewOnClickListener;
            }
            viewmodelOnFromDateClickAndroidViewViewOnClickListener = mViewmodelOnFromDateClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl10 mViewmodelOnHrToDateClickAndroidViewViewOnClickListener = this.mViewmodelOnHrToDateClickAndroidViewViewOnClickListener;
            if (mViewmodelOnHrToDateClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnHrToDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl10();
                this.mViewmodelOnHrToDateClickAndroidViewViewOnClickListener = mViewmodelOnHrToDateClickAndroidViewViewOnClickListener;
            }
            viewmodelOnHrToDateClickAndroidViewViewOnClickListener = mViewmodelOnHrToDateClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl11 mViewmodelOnHrFromDateClickAndroidViewViewOnClickListener = this.mViewmodelOnHrFromDateClickAndroidViewViewOnClickListener;
            if (mViewmodelOnHrFromDateClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnHrFromDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl11();
                this.mViewmodelOnHrFromDateClickAndroidViewViewOnClickListener = mViewmodelOnHrFromDateClickAndroidViewViewOnClickListener;
            }
            viewmodelOnHrFromDateClickAndroidViewViewOnClickListener = mViewmodelOnHrFromDateClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl12 mViewmodelOnTabHoursClickAndroidViewViewOnClickListener = this.mViewmodelOnTabHoursClickAndroidViewViewOnClickListener;
            if (mViewmodelOnTabHoursClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnTabHoursClickAndroidViewViewOnClickListener = new OnClickListenerImpl12();
                this.mViewmodelOnTabHoursClickAndroidViewViewOnClickListener = mViewmodelOnTabHoursClickAndroidViewViewOnClickListener;
            }
            viewmodelOnTabHoursClickAndroidViewViewOnClickListener = mViewmodelOnTabHoursClickAndroidViewViewOnClickListener.setValue(viewmodel);
            OnClickListenerImpl13 mViewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener = this.mViewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener;
            if (mViewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener == null) {
                mViewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl13();
                this.mViewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener = mViewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener;
            }
            viewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener = mViewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener.setValue(viewmodel);
        }
        // 0xffffffd is every flag bit from 0 to 27 except 0x2. A pass triggered only by a new view
        // model skips all model reads. Example: dirty 0x2 gives 0x2 & 0xffffffd = 0, while dirty
        // 0x10 passes.
        if ((dirtyFlags & 0xffffffdL) != 0) {
            // Example: a BR.fromHalf notification leaves 0x80000 dirty, and 0x80000 & 0x8080001 =
            // 0x80000, so fromHalf is re-read. A BR.toDate change (0x200000) gives 0 here and
            // leaves modelFromHalf null, but the setText block that would use it is skipped for
            // the same reason.
            if ((dirtyFlags & 0x8080001L) != 0 && model != null) {
                modelFromHalf = model.getFromHalf();
            }
            if ((dirtyFlags & 0x8200001L) != 0 && model != null) {
                modelToDate = model.getToDate();
            }
            if ((dirtyFlags & 0x8002001L) != 0 && model != null) {
                modelHrToTime = model.getHrToTime();
            }
            if ((dirtyFlags & 0x8008001L) != 0 && model != null) {
                modelMealBreakTxt = model.getMealBreakTxt();
            }
            // Boolean properties are converted to visibility in the same block that reads them.
            // The conversion also runs when the model is null, so the view is hidden rather than
            // left in its previous state.
            if ((dirtyFlags & 0x8000009L) != 0) {
                if (model != null) {
                    modelShow = model.getShow();
                }
                // safeUnbox maps a null Boolean to false, so a model that returns null for show
                // hides scrolContent instead of throwing on unboxing.
                boolean androidxDatabindingViewDataBindingSafeUnboxModelShow = androidx.databinding.ViewDataBinding.safeUnbox(modelShow);
                if ((dirtyFlags & 0x8000009L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelShow) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // Example: getShow() returning TRUE gives VISIBLE. Returning FALSE or null gives
                // GONE, which also removes the view from layout, unlike INVISIBLE.
                modelShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8800001L) != 0) {
                if (model != null) {
                    modelToHalfLayShow = model.getToHalfLayShow();
                }
                boolean androidxDatabindingViewDataBindingSafeUnboxModelToHalfLayShow = androidx.databinding.ViewDataBinding.safeUnbox(modelToHalfLayShow);
                if ((dirtyFlags & 0x8800001L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelToHalfLayShow) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                modelToHalfLayShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelToHalfLayShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8000801L) != 0) {
                if (model != null) {
                    modelMidnightShow = model.getMidnightShow();
                }
                boolean androidxDatabindingViewDataBindingSafeUnboxModelMidnightShow = androidx.databinding.ViewDataBinding.safeUnbox(modelMidnightShow);
                if ((dirtyFlags & 0x8000801L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelMidnightShow) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                modelMidnightShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelMidnightShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8000401L) != 0 && model != null) {
                modelHrLeaveDate = model.getHrLeaveDate();
            }
            if ((dirtyFlags & 0x8001001L) != 0 && model != null) {
                modelHrFromTime = model.getHrFromTime();
            }
            if ((dirtyFlags & 0x8040001L) != 0 && model != null) {
                modelFromHalfDate = model.getFromHalfDate();
            }
            // Visibility of mboundView11. It follows hoursLayshow (bit 0x200), with the same
            // null-to-GONE rule.
            if ((dirtyFlags & 0x8000201L) != 0) {
                if (model != null) {
                    modelHoursLayshow = model.getHoursLayshow();
                }
                boolean androidxDatabindingViewDataBindingSafeUnboxModelHoursLayshow = androidx.databinding.ViewDataBinding.safeUnbox(modelHoursLayshow);
                if ((dirtyFlags & 0x8000201L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelHoursLayshow) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                modelHoursLayshowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelHoursLayshow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa000001 is 0x8000000 | 0x2000000 | 0x1: full rebind, the comment property, or a
            // new model.
            if ((dirtyFlags & 0xa000001L) != 0 && model != null) {
                modelComment = model.getComment();
            }
            if ((dirtyFlags & 0x8100001L) != 0) {
                if (model != null) {
                    modelFrom1stHalfLayShow = model.getFrom1stHalfLayShow();
                }
                boolean androidxDatabindingViewDataBindingSafeUnboxModelFrom1stHalfLayShow = androidx.databinding.ViewDataBinding.safeUnbox(modelFrom1stHalfLayShow);
                if ((dirtyFlags & 0x8100001L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelFrom1stHalfLayShow) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                modelFrom1stHalfLayShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelFrom1stHalfLayShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8020001L) != 0 && model != null) {
                modelFromDate = model.getFromDate();
            }
            // Tab backgrounds come from the model as StateListDrawable objects, so the model
            // decides which tab looks selected. Bits 0x80 and 0x100 refresh them after a tab click
            // changes the model.
            if ((dirtyFlags & 0x8000081L) != 0 && model != null) {
                modelTabDay = model.getTabDay();
            }
            // 0xc000001 is 0x8000000 | 0x4000000 | 0x1: full rebind, the coveringPerson property,
            // or a new model.
            if ((dirtyFlags & 0xc000001L) != 0 && model != null) {
                modelCoveringPerson = model.getCoveringPerson();
            }
            // hourlyTabShow controls three views at once: tabBackLay, tabDays and tabHours are
            // shown or hidden together.
            if ((dirtyFlags & 0x8000041L) != 0) {
                if (model != null) {
                    modelHourlyTabShow = model.getHourlyTabShow();
                }
                boolean androidxDatabindingViewDataBindingSafeUnboxModelHourlyTabShow = androidx.databinding.ViewDataBinding.safeUnbox(modelHourlyTabShow);
                if ((dirtyFlags & 0x8000041L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelHourlyTabShow) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                modelHourlyTabShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelHourlyTabShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x8010001L) != 0) {
                if (model != null) {
                    modelDayLayshow = model.getDayLayshow();
                }
                boolean androidxDatabindingViewDataBindingSafeUnboxModelDayLayshow = androidx.databinding.ViewDataBinding.safeUnbox(modelDayLayshow);
                if ((dirtyFlags & 0x8010001L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelDayLayshow) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                modelDayLayshowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelDayLayshow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x9000001 combines full rebind, noOfDaysTxt (0x1000000) and a new model.
            if ((dirtyFlags & 0x9000001L) != 0 && model != null) {
                modelNoOfDaysTxt = model.getNoOfDaysTxt();
            }
            if ((dirtyFlags & 0x8000101L) != 0 && model != null) {
                modelTabHours = model.getTabHours();
            }
            if ((dirtyFlags & 0x8000011L) != 0 && model != null) {
                modelBalance = model.getBalance();
            }
            if ((dirtyFlags & 0x8400001L) != 0 && model != null) {
                modelToHalfDate = model.getToHalfDate();
            }
            if ((dirtyFlags & 0x8000021L) != 0 && model != null) {
                modelLastLeave = model.getLastLeave();
            }
            // 0x8000005 combines full rebind, year (0x4) and a new model.
            if ((dirtyFlags & 0x8000005L) != 0 && model != null) {
                modelYear = model.getYear();
            }
            if ((dirtyFlags & 0x8004001L) != 0 && model != null) {
                modelNoHours = model.getNoHours();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000002L) != 0) {
            // Installs or clears all click handlers together. They share the 0x8000002 condition,
            // and each value is either the re-pointed holder or null when no view model is bound.
            this.buttonApply.setOnClickListener(viewmodelOnApplyLeaveBtnClickAndroidViewViewOnClickListener);
            this.endHr.setOnClickListener(viewmodelOnHrToDateClickAndroidViewViewOnClickListener);
            this.fromDateHr.setOnClickListener(viewmodelOnHrFromDateClickAndroidViewViewOnClickListener);
            this.fromHalf.setOnClickListener(viewmodelOnFromHalfClickAndroidViewViewOnClickListener);
            this.fromHalfDay.setOnClickListener(viewmodelOnFromHalfDateClickAndroidViewViewOnClickListener);
            this.leaveDateHr.setOnClickListener(viewmodelOnHrLeaveDateClickAndroidViewViewOnClickListener);
            // The covering-person click goes on the surrounding relativeLayout3 rather than on the
            // coveringPerson text view, so taps anywhere in that row reach onCoveringPersonClick.
            this.relativeLayout3.setOnClickListener(viewmodelOnCoveringPersonClickAndroidViewViewOnClickListener);
            this.startingDate.setOnClickListener(viewmodelOnFromDateClickAndroidViewViewOnClickListener);
            this.tabDays.setOnClickListener(viewmodelOnTabDayClickAndroidViewViewOnClickListener);
            this.tabHours.setOnClickListener(viewmodelOnTabHoursClickAndroidViewViewOnClickListener);
            this.toDate.setOnClickListener(viewmodelOnToDateClickAndroidViewViewOnClickListener);
            this.toHalfDay.setOnClickListener(viewmodelOnToHalfDateClickAndroidViewViewOnClickListener);
            this.yearBackArrow.setOnClickListener(viewmodelOnYearBackButtonClickAndroidViewViewOnClickListener);
            this.yearForwardArrow.setOnClickListener(viewmodelOnYearForwardButtonClickAndroidViewViewOnClickListener);
        }
        // The same mask as the read at 1042, so the setText runs only when modelComment was
        // actually fetched this pass, or when it is intentionally null because no model is set.
        if ((dirtyFlags & 0xa000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, modelComment);
        }
        // Change watchers and the spinner callback are attached only on a full rebind. They do not
        // depend on model or view-model values: each listener reads mModel or mViewmodel when it
        // fires, so later setModel or setViewmodel calls need no re-attach.
        if ((dirtyFlags & 0x8000000L) != 0) {
            // Only the after-change slot carries a listener; the before, on and after callbacks
            // are null. Each watcher calls its InverseBindingListener, which copies the view text
            // into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.coveringPerson, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, coveringPersonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endHr, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endHrandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fromDateHr, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromDateHrandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fromHalf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromHalfandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fromHalfDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromHalfDayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastLeaveDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastLeaveDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.leaveBalance, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, leaveBalanceandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.leaveDateHr, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, leaveDateHrandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mealBrake, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mealBrakeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noOFHours, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noOFHoursandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numOfDays, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numOfDaysandroidTextAttrChanged);
            // Routes reasonSpinner selections to mCallback1, and from there to
            // _internalCallbackOnItemSelected. No nothing-selected handler and no inverse listener
            // are given, so the selection is not written into the model by this binding.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.reasonSpinner, mCallback1, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startingDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startingDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewYear, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewYearandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toHalfDay, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toHalfDayandroidTextAttrChanged);
        }
        // Visibility of constraintLayout2. It follows dayLayshow (bit 0x10000), so the day-based
        // section can be hidden while the hour-based mboundView11 block is shown.
        if ((dirtyFlags & 0x8010001L) != 0) {
            this.constraintLayout2.setVisibility(modelDayLayshowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coveringPerson, modelCoveringPerson);
        }
        if ((dirtyFlags & 0x8002001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endHr, modelHrToTime);
        }
        if ((dirtyFlags & 0x8001001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromDateHr, modelHrFromTime);
        }
        if ((dirtyFlags & 0x8080001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromHalf, modelFromHalf);
        }
        // fromHalf and view3 share from1stHalfLayShow, so the first-half text and the view next to
        // it appear and disappear together.
        if ((dirtyFlags & 0x8100001L) != 0) {
            this.fromHalf.setVisibility(modelFrom1stHalfLayShowViewVISIBLEViewGONE);
            this.view3.setVisibility(modelFrom1stHalfLayShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8040001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromHalfDay, modelFromHalfDate);
        }
        if ((dirtyFlags & 0x8000021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastLeaveDate, modelLastLeave);
        }
        if ((dirtyFlags & 0x8000011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveBalance, modelBalance);
        }
        if ((dirtyFlags & 0x8000401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveDateHr, modelHrLeaveDate);
        }
        if ((dirtyFlags & 0x8000201L) != 0) {
            // mboundView11 follows hoursLayshow. Together with constraintLayout2 this switches
            // between the day and hour input sections.
            this.mboundView11.setVisibility(modelHoursLayshowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8800001L) != 0) {
            // mboundView25 and toHalfDay both follow toHalfLayShow, mirroring how fromHalf and
            // view3 pair up under from1stHalfLayShow.
            this.mboundView25.setVisibility(modelToHalfLayShowViewVISIBLEViewGONE);
            this.toHalfDay.setVisibility(modelToHalfLayShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8008001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mealBrake, modelMealBreakTxt);
        }
        if ((dirtyFlags & 0x8000801L) != 0) {
            this.midNightTxt.setVisibility(modelMidnightShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8004001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noOFHours, modelNoHours);
        }
        if ((dirtyFlags & 0x9000001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numOfDays, modelNoOfDaysTxt);
        }
        // scrolContent follows show (bit 0x8), so a false or null show hides the whole scrolling
        // content area.
        if ((dirtyFlags & 0x8000009L) != 0) {
            this.scrolContent.setVisibility(modelShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8020001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startingDate, modelFromDate);
        }
        // All three tab views use the value computed from hourlyTabShow, so they can never show
        // different visibility.
        if ((dirtyFlags & 0x8000041L) != 0) {
            this.tabBackLay.setVisibility(modelHourlyTabShowViewVISIBLEViewGONE);
            this.tabDays.setVisibility(modelHourlyTabShowViewVISIBLEViewGONE);
            this.tabHours.setVisibility(modelHourlyTabShowViewVISIBLEViewGONE);
        }
        // setBackground is given the model's drawable directly. When the model is null, null is
        // passed.
        if ((dirtyFlags & 0x8000081L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabDays, modelTabDay);
        }
        if ((dirtyFlags & 0x8000101L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabHours, modelTabHours);
        }
        // The year text refreshes on bit 0x4. The year arrows only call into the view model, so
        // the displayed year changes only when the model fires BR.year or a full rebind happens.
        if ((dirtyFlags & 0x8000005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewYear, modelYear);
        }
        if ((dirtyFlags & 0x8200001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toDate, modelToDate);
        }
        if ((dirtyFlags & 0x8400001L) != 0) {
            // Last update of the pass. Because the flags were cleared at the start, any
            // notification raised by these setText calls schedules a new pass instead of being
            // folded into this one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toHalfDay, modelToHalfDate);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // Viewmodel
        com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel viewmodel = mViewmodel;
        // Viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read when the selection happens, not captured at bind time, so the current
        // view model gets the event. With no view model bound, the selection is ignored.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {









            // The spinner arguments are passed through unchanged: the AdapterView, the selected
            // item view, its position and its row id. sourceId is not examined because 1 is the
            // only callback this binding creates.
            viewmodel.onSelectItem(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        /**
         * Target of the click. It is replaced on each view-model rebind instead of allocating a
         * new listener.
         */
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        /**
         * Returns null for a null view model, so the caller can pass the result straight to
         * setOnClickListener and clear the handler in that case.
         */
        public OnClickListenerImpl13 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click on buttonApply to onApplyLeaveBtnClick. The clicked view is
            // passed through so the view model receives it.
            this.value.onApplyLeaveBtnClick(arg0); 
        }
    }
    /**
     * Holder for leaveDateHr clicks. It follows the same reuse and null-returning setValue pattern
     * as the other holders.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a leaveDateHr tap to onHrLeaveDateClick with the tapped view.
            this.value.onHrLeaveDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a toHalfDay tap to onToHalfDateClick.
            this.value.onToHalfDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl3 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a fromHalf tap to onFromHalfClick.
            this.value.onFromHalfClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl4 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a toDate tap to onToDateClick.
            this.value.onToDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl5 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tabDays tap to onTabDayClick. The view model is then expected to update
            // tabDay, tabHours and the section flags through the model so that executeBindings
            // redraws the tabs.
            this.value.onTabDayClick(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl6 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a fromHalfDay tap to onFromHalfDateClick.
            this.value.onFromHalfDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl7 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a yearBackArrow tap to onYearBackButtonClick.
            this.value.onYearBackButtonClick(arg0); 
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl8 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the covering-person row (relativeLayout3) to
            // onCoveringPersonClick.
            this.value.onCoveringPersonClick(arg0); 
        }
    }
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl9 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a startingDate tap to onFromDateClick.
            this.value.onFromDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl10 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards an endHr tap to onHrToDateClick.
            this.value.onHrToDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl11 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a fromDateHr tap to onHrFromDateClick.
            this.value.onHrFromDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl12 setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tabHours tap to onTabHoursClick, the counterpart of the tabDays handler.
            this.value.onTabHoursClick(arg0); 
        }
    }
    /**
     * Holder for the year-forward arrow. It has no numeric suffix but works exactly like the
     * numbered holders.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value;
        public OnClickListenerImpl setValue(com.obladex.hcmv3.leave.ui.model.ApplyLeaveViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a yearForwardArrow tap to onYearForwardButtonClick.
            this.value.onYearForwardButtonClick(arg0); 
        }
    }
}
