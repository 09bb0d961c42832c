/*
 * Connects the prior-overtime request layout to a UI model and a view model. Property changes on
 * the model set bits in a shared dirty-flag word through onFieldChange, and setModel or
 * setViewmodel set bits of their own; each then schedules a rebind. executeBindings later copies
 * only the flagged model values into nine text views and the profile image. Text edited in those
 * views flows back through the inverse listeners into the model's setters, and clicks on the apply
 * button and the two rows are forwarded to the view model. Every read or write of the dirty flags
 * is done under the instance lock.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obladex.hcmv3.attendance.BR;
import com.obladex.hcmv3.attendance.R;

/**
 * Holds the root layout and the cached listener objects, resolves its views from the inflated
 * hierarchy in the constructor, and tracks pending work as bits in mDirtyFlags, where bit 12
 * (0x1000) means that everything must be rebound.
 */
public class ActivityPriorOverTimeRequestWorkflowBindingImpl extends ActivityPriorOverTimeRequestWorkflowBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 14 to 28 in the bindings
        // array. Slots 0 to 13 hold the bound views, found through their layout tags, which gives
        // the 29 slots requested in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.textToolbar, 16);
        sViewsWithIds.put(R.id.topConstraintLay, 17);
        sViewsWithIds.put(R.id.topLay, 18);
        sViewsWithIds.put(R.id.startDateTitle, 19);
        sViewsWithIds.put(R.id.stDateDivider, 20);
        sViewsWithIds.put(R.id.EndDateTitle, 21);
        sViewsWithIds.put(R.id.endDateDivider, 22);
        sViewsWithIds.put(R.id.noDaysDivider, 23);
        sViewsWithIds.put(R.id.noHoursTitle, 24);
        sViewsWithIds.put(R.id.reasonTitle, 25);
        sViewsWithIds.put(R.id.workflowTitle, 26);
        sViewsWithIds.put(R.id.approverTitle, 27);
        sViewsWithIds.put(R.id.view9, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private ActivityPriorOverTimeRequestWorkflowBindingImpl.OnClickListenerImpl mViewmodelOnApproverClickAndroidViewViewOnClickListener;
    /**
     * Like the approver listener field above it, each cached listener object is created on the
     * first bind that has a view model, then reused on later passes with only its target swapped
     * by setValue.
     */
    private ActivityPriorOverTimeRequestWorkflowBindingImpl.OnClickListenerImpl1 mViewmodelOnWorkflowClickAndroidViewViewOnClickListener;
    private ActivityPriorOverTimeRequestWorkflowBindingImpl.OnClickListenerImpl2 mViewmodelOnApplyOTConfirmBtnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener approverandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the approver view's text changes, whether from typing or from setText
        // during a binding pass, and copies the current text into the model's approver property.
        @Override
        public void onChange() {
            // Inverse of model.getApprover()
            //         is model.setApprover((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(approver);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // mModel can still be null here if setModel has not been called yet or was called with
            // null; in that case the edited text is simply dropped and nothing is written back.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setApprover(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back as for approver, but the empName view maps to the model's approverName
     * property, which matches the one-way direction in executeBindings that fills empName from
     * getApproverName.
     */
    private androidx.databinding.InverseBindingListener empNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getApproverName()
            //         is model.setApproverName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(empName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setApproverName(callbackArg_0);
            }
        }
    };
    /**
     * Writes the endDate view's text back through setEndDate; the reverse direction is gated by
     * bit 6 (0x40).
     */
    private androidx.databinding.InverseBindingListener endDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getEndDate()
            //         is model.setEndDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(endDate);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setEndDate(callbackArg_0);
            }
        }
    };
    /**
     * Writes the endTime view's text back through setEndTime; the reverse direction is gated by
     * bit 7 (0x80).
     */
    private androidx.databinding.InverseBindingListener endTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getEndTime()
            //         is model.setEndTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(endTime);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setEndTime(callbackArg_0);
            }
        }
    };
    /**
     * The noHours view writes to the noofHours property, and executeBindings reads it back with
     * getNoofHours under bit 8 (0x100).
     */
    private androidx.databinding.InverseBindingListener noHoursandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getNoofHours()
            //         is model.setNoofHours((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noHours);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setNoofHours(callbackArg_0);
            }
        }
    };
    /**
     * Writes the reason view's text back through setReason; the reverse direction is gated by bit
     * 9 (0x200).
     */
    private androidx.databinding.InverseBindingListener reasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getReason()
            //         is model.setReason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reason);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setReason(callbackArg_0);
            }
        }
    };
    /**
     * Writes the startDate view's text back through setStartDate; the reverse direction is gated
     * by bit 4 (0x10).
     */
    private androidx.databinding.InverseBindingListener startDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getStartDate()
            //         is model.setStartDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(startDate);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setStartDate(callbackArg_0);
            }
        }
    };
    /**
     * Writes the startTime view's text back through setStartTime; the reverse direction is gated
     * by bit 5 (0x20).
     */
    private androidx.databinding.InverseBindingListener startTimeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getStartTime()
            //         is model.setStartTime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(startTime);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setStartTime(callbackArg_0);
            }
        }
    };
    /**
     * If a model setter notifies its property, this write-back sets the matching dirty bit and
     * schedules a rebind. The following setText then finds identical text and leaves the view
     * alone, which keeps the two-way binding from looping.
     */
    private androidx.databinding.InverseBindingListener workflowandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getWorkflow()
            //         is model.setWorkflow((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(workflow);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setWorkflow(callbackArg_0);
            }
        }
    };

    /**
     * Resolves all 29 view slots under root, using the tag lookup and the id table in
     * sViewsWithIds, then passes the filled array on to the private constructor.
     */
    public ActivityPriorOverTimeRequestWorkflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityPriorOverTimeRequestWorkflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, since only the model (local field id 0)
        // is observed. The casts must follow the superclass constructor's parameter order, because
        // that constructor assigns the public view fields used in the lines below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ScrollView) bindings[18]
            , (android.view.View) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those views no
        // longer carry binding markers.
        this.approver.setTag(null);
        this.buttonApplyConfirm.setTag(null);
        this.empName.setTag(null);
        this.endDate.setTag(null);
        this.endTime.setTag(null);
        // The root ConstraintLayout in slot 0 is stored only here, since the superclass keeps no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noHours.setTag(null);
        this.profileImg.setTag(null);
        this.reason.setTag(null);
        this.relativeApprover.setTag(null);
        this.relativeWorkflow.setTag(null);
        this.startDate.setTag(null);
        this.startTime.setTag(null);
        this.workflow.setTag(null);
        // Links root back to this binding so that a later lookup from the view can find it.
        setRootTag(root);
        // Schedules the first full bind. The views stay empty and have no listeners until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites the flag word rather than OR-ing into it. Bit 12 alone already selects every read
     * and every view update in executeBindings, because each mask there includes 0x1000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // Only marks a pass as requested. The actual work happens later in executeBindings, so
        // several invalidations in a row may be served by a single pass.
        requestRebind();
    }

    /**
     * Reports true while any flag bit is still set, meaning a rebind has been requested but
     * executeBindings has not yet taken and cleared the word.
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
     * Entry point used when a variable is set by its BR id. The object is cast to the type
     * expected for that id, so passing a different type for BR.model or BR.viewmodel throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel) variable);
        }
        else {
            // Any other id is not a variable of this layout, and returning false lets the caller
            // know nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation from the old model to the new one under local field id
     * 0, so the new model's property changes reach onFieldChange. Bit 0 then refreshes every
     * model-backed view, because each model mask contains 0x1.
     */
    @Override
    public void setModel(@Nullable com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // The rebind is requested last, so the pass it triggers sees both the new mModel and the
        // new bit.
        super.requestRebind();
    }
    /**
     * The view model is not registered for observation. Only replacing it sets bit 1 and rebinds
     * the three click listeners, and changes inside the view model never trigger a rebind from
     * this class.
     */
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Only local field id 0, the model, is observed. Any other id returns false and asks for no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true to request a rebind. For
     * example, a startDate change sets 0x10, so executeBindings reads only getStartDate and
     * updates only the startDate view. BR._all sets the model bit instead, which refreshes every
     * model-backed view.
     */
    private boolean onChangeModel(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.approverName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.startDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.startTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.endDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == BR.endTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == BR.noofHours) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == BR.reason) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == BR.workflow) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == BR.approver) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Properties this layout does not display return false, so no rebind is scheduled for
        // them.
        return false;
    }

    /**
     * Runs one binding pass in two stages. First it reads the needed values from the model and
     * view model into locals, then it pushes them into the views, with each step gated by the bits
     * that could have changed it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        // The fields are read once into locals, so the whole pass works on the same model and view
        // model even if a setter replaces them meanwhile.
        com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel model = mModel;
        java.lang.String modelWorkflow = null;
        // viewmodel
        com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel viewmodel = mViewmodel;
        java.lang.String modelStartTime = null;
        java.lang.String modelStartDate = null;
        android.view.View.OnClickListener viewmodelOnApproverClickAndroidViewViewOnClickListener = null;
        java.lang.String modelNoofHours = null;
        java.lang.String modelApprover = null;
        java.lang.String modelEndTime = null;
        java.lang.String modelApproverName = null;
        android.view.View.OnClickListener viewmodelOnApplyOTConfirmBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnWorkflowClickAndroidViewViewOnClickListener = null;
        java.lang.String modelEndDate = null;
        java.lang.String modelReason = null;

        // 0x1ffd covers every bit from 0 to 12 except bit 1. A change that touches only the view
        // model therefore skips all model reads.
        if ((dirtyFlags & 0x1ffdL) != 0) {



                // Each read is gated by its own property bit, the model bit and the full-rebind
                // bit; for imageUrl that is 0x4 | 0x1 | 0x1000 = 0x1005. With a null model the
                // local stays null, and that null is later passed to the view.
                if ((dirtyFlags & 0x1005L) != 0 && model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                }
                if ((dirtyFlags & 0x1401L) != 0 && model != null) {
                    // read model.workflow
                    modelWorkflow = model.getWorkflow();
                }
                if ((dirtyFlags & 0x1021L) != 0 && model != null) {
                    // read model.startTime
                    modelStartTime = model.getStartTime();
                }
                if ((dirtyFlags & 0x1011L) != 0 && model != null) {
                    // read model.startDate
                    modelStartDate = model.getStartDate();
                }
                if ((dirtyFlags & 0x1101L) != 0 && model != null) {
                    // read model.noofHours
                    modelNoofHours = model.getNoofHours();
                }
                if ((dirtyFlags & 0x1801L) != 0 && model != null) {
                    // read model.approver
                    modelApprover = model.getApprover();
                }
                if ((dirtyFlags & 0x1081L) != 0 && model != null) {
                    // read model.endTime
                    modelEndTime = model.getEndTime();
                }
                // empName shows the approverName property, so its read is gated by bit 3 (0x8),
                // not by a bit named after the view.
                if ((dirtyFlags & 0x1009L) != 0 && model != null) {
                    // read model.approverName
                    modelApproverName = model.getApproverName();
                }
                if ((dirtyFlags & 0x1041L) != 0 && model != null) {
                    // read model.endDate
                    modelEndDate = model.getEndDate();
                }
                if ((dirtyFlags & 0x1201L) != 0 && model != null) {
                    // read model.reason
                    modelReason = model.getReason();
                }
        }
        // Only bit 1 or bit 12 recompute the listeners, so changes to model properties never touch
        // the click handlers.
        if ((dirtyFlags & 0x1002L) != 0) {



                // When the view model is null these blocks are skipped and the locals stay null.
                // Otherwise the cached listener is created on first need and pointed at the
                // current view model.
                if (viewmodel != null) {
                    // read viewmodel::onApproverClick
                    viewmodelOnApproverClickAndroidViewViewOnClickListener = (((mViewmodelOnApproverClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnApproverClickAndroidViewViewOnClickListener = new ActivityPriorOverTimeRequestWorkflowBindingImpl.OnClickListenerImpl()) : mViewmodelOnApproverClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
                if (viewmodel != null) {
                    // read viewmodel::onWorkflowClick
                    viewmodelOnWorkflowClickAndroidViewViewOnClickListener = (((mViewmodelOnWorkflowClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnWorkflowClickAndroidViewViewOnClickListener = new ActivityPriorOverTimeRequestWorkflowBindingImpl.OnClickListenerImpl1()) : mViewmodelOnWorkflowClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
                if (viewmodel != null) {
                    // read viewmodel::onApplyOTConfirmBtnClick
                    viewmodelOnApplyOTConfirmBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnApplyOTConfirmBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnApplyOTConfirmBtnClickAndroidViewViewOnClickListener = new ActivityPriorOverTimeRequestWorkflowBindingImpl.OnClickListenerImpl2()) : mViewmodelOnApplyOTConfirmBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        // Uses the same mask as the listener reads above, so the handlers are installed exactly
        // when they were recomputed. Null locals detach the click handlers from the button and
        // both rows.
        if ((dirtyFlags & 0x1002L) != 0) {

            this.buttonApplyConfirm.setOnClickListener(viewmodelOnApplyOTConfirmBtnClickAndroidViewViewOnClickListener);
            this.relativeApprover.setOnClickListener(viewmodelOnApproverClickAndroidViewViewOnClickListener);
            this.relativeWorkflow.setOnClickListener(viewmodelOnWorkflowClickAndroidViewViewOnClickListener);
        }
        // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals the
        // current text. This stops the inverse listener from echoing the value straight back into
        // the model.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approver, modelApprover);
        }
        // Bit 12 comes from invalidateAll, which the constructor calls, so the watchers are
        // attached on a full rebind and not on every pass. The before-change and on-change
        // callbacks are null, which leaves only the inverse listener that writes edits back to the
        // model.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.approver, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, approverandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.empName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, empNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noHours, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noHoursandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.workflow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, workflowandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empName, modelApproverName);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, modelEndDate);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, modelEndTime);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noHours, modelNoofHours);
        }
        // The profile image is loaded from the imageUrl string through the app's own image
        // adapter, and is refreshed under bit 2, bit 0 or bit 12.
        if ((dirtyFlags & 0x1005L) != 0) {

            com.obladex.hcmv3.attendance.utils.views.ImageBindingAdapter.loadImageOT(this.profileImg, modelImageUrl);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, modelReason);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, modelStartDate);
        }
        if ((dirtyFlags & 0x1021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, modelStartTime);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            // The workflow text is the last view updated. The order of these view updates does not
            // matter, because each depends only on locals already read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workflow, modelWorkflow);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives the forwarded clicks, replaced on each binding pass through
         * setValue.
         */
        private com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel value;
        public OnClickListenerImpl setValue(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel value) {
            this.value = value;
            // Returns this for a real target and null for a null one, so the caller can install
            // the result directly as the click listener.
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this listener is installed, because executeBindings only
         * obtains and attaches it after checking that the view model is not null.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApproverClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, routing clicks on the workflow row to onWorkflowClick
     * of the bound view model.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWorkflowClick(arg0); 
        }
    }
    /**
     * Same pattern again, routing clicks on the apply-confirm button to onApplyOTConfirmBtnClick
     * of the bound view model.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyOTConfirmBtnClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): model.imageUrl
        flag 3 (0x8L): model.approverName
        flag 4 (0x10L): model.startDate
        flag 5 (0x20L): model.startTime
        flag 6 (0x40L): model.endDate
        flag 7 (0x80L): model.endTime
        flag 8 (0x100L): model.noofHours
        flag 9 (0x200L): model.reason
        flag 10 (0x400L): model.workflow
        flag 11 (0x800L): model.approver
        flag 12 (0x1000L): null
    flag mapping end*/
}
