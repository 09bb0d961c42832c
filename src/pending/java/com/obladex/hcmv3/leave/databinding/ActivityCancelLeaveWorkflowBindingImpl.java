/*
 * Connects a cancel-leave screen's views to a UI model and a view model. The constructor sorts the
 * inflated layout into 27 view slots and schedules a full bind. After that, setModel, setViewmodel
 * and property callbacks from the observable model set bits in one shared dirty mask.
 * executeBindings consumes that mask and pushes only the affected model strings into the text
 * views, the image URL into the profile image, and view-model click handlers into the button and
 * two rows. Text watchers, installed on each full bind, copy edited text from eight text views
 * back into the model's setters.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.leave.BR;
import com.obladex.hcmv3.leave.R;

/**
 * Keeps one observable registration, slot 0 for the model, and two bound variables. The view model
 * is not observed, so its changes reach the views only when setViewmodel is called again.
 */
public class ActivityCancelLeaveWorkflowBindingImpl extends ActivityCancelLeaveWorkflowBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 13 to 26 for views referenced by id that carry no binding
        // expressions. Slots 0 to 12 hold the bound views, which is why the constructor clears
        // tags on exactly those thirteen.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.textToolbar, 15);
        sViewsWithIds.put(R.id.topConstraintLay, 16);
        sViewsWithIds.put(R.id.topLay, 17);
        sViewsWithIds.put(R.id.scrollLay, 18);
        sViewsWithIds.put(R.id.leaveSummery, 19);
        sViewsWithIds.put(R.id.startDateTitle, 20);
        sViewsWithIds.put(R.id.EndDateTitle, 21);
        sViewsWithIds.put(R.id.noDaysDivider, 22);
        sViewsWithIds.put(R.id.reasonTitle, 23);
        sViewsWithIds.put(R.id.workflowTitle, 24);
        sViewsWithIds.put(R.id.approverTitle, 25);
        // Slot 26 is the highest index, which is why the constructor asks mapBindings for 27
        // slots.
        sViewsWithIds.put(R.id.view9, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached click listeners
    @Nullable
    private OnClickListenerImpl2 approverClickListener;
    /**
     * These three click listeners are created on first use in executeBindings and afterwards only
     * re-pointed at the current view model through setValue, so later rebinds reuse the same
     * objects.
     */
    @Nullable
    private OnClickListenerImpl workflowClickListener;
    @Nullable
    private OnClickListenerImpl1 cancelLeaveConfirmClickListener;
    /**
     * Two-way path for the approver text view: after its text changes, the current text is read
     * back and stored through setClapprover.
     */
    private androidx.databinding.InverseBindingListener approverandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.clapprover
            //         is model.setClapprover((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(approver);
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            // With no model bound the edited text is not stored anywhere but stays in the view;
            // nothing is thrown.
            if (modelJavaLangObjectNull) {
                model.setClapprover(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * The view held in clEmpName feeds the clapproverName property, and executeBindings fills that
     * same view from clapproverName, so the pair stays matched.
     */
    private androidx.databinding.InverseBindingListener clEmpNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.clapproverName
            //         is model.setClapproverName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(clEmpName);
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setClapproverName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes edited end-date text back through setClendDate, guarded against a missing model like
     * the others.
     */
    private androidx.databinding.InverseBindingListener endDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.clendDate
            //         is model.setClendDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(endDate);
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setClendDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the day-count text back as a string through setClnoDays; no numeric parsing happens
     * here.
     */
    private androidx.databinding.InverseBindingListener noDaysandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.clnoDays
            //         is model.setClnoDays((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noDays);
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setClnoDays(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the day-count title back through setClnoDaysTitle.
     */
    private androidx.databinding.InverseBindingListener noDaysTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.clnoDaysTitle
            //         is model.setClnoDaysTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noDaysTitle);
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setClnoDaysTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes edited reason text back through setClreason.
     */
    private androidx.databinding.InverseBindingListener reasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.clreason
            //         is model.setClreason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reason);
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setClreason(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes edited start-date text back through setClstartDate.
     */
    private androidx.databinding.InverseBindingListener startDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.clstartDate
            //         is model.setClstartDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(startDate);
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setClstartDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes edited workflow text back through setClworkflow.
     */
    private androidx.databinding.InverseBindingListener workflowandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.clworkflow
            //         is model.setClworkflow((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(workflow);
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setClworkflow(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Bit layout: 0x1 model replaced, 0x2 view model replaced, 0x4 to 0x400 one bit per model
     * property (image URL, approver name, start date, end date, days title, days, reason,
     * workflow, approver), 0x800 full rebind. The field starts with every bit set, so
     * hasPendingBindings reports true until the constructor's invalidateAll narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;
    public ActivityCancelLeaveWorkflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned once by mapBindings into a 27-slot array, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityCancelLeaveWorkflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable registration slot, the one setModel uses through
        // updateRegistration(0, ...). Each cast must match the view type at its slot, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            );
        // The tags on bound views served only to locate them during mapBindings; they are cleared
        // once the fields hold the views.
        this.approver.setTag(null);
        this.buttonApplyConfirm.setTag(null);
        this.clEmpName.setTag(null);
        this.clProfileImg.setTag(null);
        this.endDate.setTag(null);
        // Slot 0 is the layout's root container; it has no expressions of its own but is held so
        // its tag can be cleared like the rest.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDays.setTag(null);
        this.noDaysTitle.setTag(null);
        this.reason.setTag(null);
        this.relativeApprover.setTag(null);
        this.relativeWorkflow.setTag(null);
        this.startDate.setTag(null);
        this.workflow.setTag(null);
        // Associates this binding with the root view so the binding can later be found from that
        // view.
        setRootTag(root);
        // Schedules the first full bind. Without it the views would stay empty and no text
        // watchers would be attached, since those are installed only when bit 0x800 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 falls inside every mask tested in
                // executeBindings, so the next pass rereads every property and reattaches the
                // watchers and click listeners, making any other pending bits redundant.
                mDirtyFlags = 0x800L;
        }
        // Only schedules the work; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers. Any nonzero bit, including 0x800 alone, means
        // executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // for a known id fails on the cast instead.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel Model) {
        // Moves the observable registration in slot 0 to the new model, or drops it for null, so
        // property changes from a previous model stop reaching onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model mask in executeBindings, so replacing the model
            // rereads all nine properties. With a null model each view is given null.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel Viewmodel) {
        // Stored without an observable registration, so changes inside the view model do not
        // trigger a rebind.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 is tested only by the 0x802 masks, so this rebinds the three click listeners
            // and leaves every text view and the image untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a change reported for any other slot is
        // treated as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true so a rebind is scheduled. A
     * property id not listed returns false and leaves the views as they are.
     */
    private boolean onChangeModel(com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel Model, int fieldId) {
        // BR._all means any property may have changed, so it sets the model bit 0x1, which every
        // property mask in executeBindings includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.climageUrl) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        else if (fieldId == BR.clapproverName) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        else if (fieldId == BR.clstartDate) {
                synchronized(this) {
                    // Example: a change to clstartDate sets 0x10. In executeBindings, 0x10 & 0x811
                    // is nonzero, so only the start date is reread and set, while masks such as
                    // 0x821 or 0x901 give zero.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        else if (fieldId == BR.clendDate) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        else if (fieldId == BR.clnoDaysTitle) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        else if (fieldId == BR.clnoDays) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        else if (fieldId == BR.clreason) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        else if (fieldId == BR.clworkflow) {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        else if (fieldId == BR.clapprover) {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock before any view work, so a change arriving
        // during this pass sets fresh bits for another pass instead of being wiped at the end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelClworkflow = null;
        java.lang.String modelClapprover = null;
        java.lang.String modelClnoDaysTitle = null;
        java.lang.String modelClstartDate = null;
        // Both variables are read once into locals, so this pass works on a single snapshot of
        // each even if a setter runs meanwhile.
        com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel model = mModel;
        android.view.View.OnClickListener modelViewmodelOnCLWorkflowClickAndroidViewViewOnClickListener = null;
        java.lang.String modelClimageUrl = null;
        java.lang.String modelClapproverName = null;
        java.lang.String modelClnoDays = null;
        java.lang.String modelClreason = null;
        java.lang.String modelClendDate = null;
        android.view.View.OnClickListener modelViewmodelOnCancelLeaveConfirmBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener modelViewmodelOnCLApproverClickAndroidViewViewOnClickListener = null;
        com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel viewmodel = mViewmodel;

        // 0xffd is every bit except 0x2. When only the view model changed, none of the model
        // getters are called.
        if ((dirtyFlags & 0xffdL) != 0) {


            // Each property mask is that property's own bit plus 0x1 (model replaced) and 0x800
            // (full rebind). Here 0xa01 joins 0x200 for the workflow.
            if ((dirtyFlags & 0xa01L) != 0) {

                    // With a null model the local stays null, and the view is later given null
                    // text.
                    if (model != null) {
                        // read model.clworkflow
                        modelClworkflow = model.getClworkflow();
                    }
            }
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (model != null) {
                        // read model.clapprover
                        modelClapprover = model.getClapprover();
                    }
            }
            if ((dirtyFlags & 0x841L) != 0) {

                    if (model != null) {
                        // read model.clnoDaysTitle
                        modelClnoDaysTitle = model.getClnoDaysTitle();
                    }
            }
            if ((dirtyFlags & 0x811L) != 0) {

                    if (model != null) {
                        // read model.clstartDate
                        modelClstartDate = model.getClstartDate();
                    }
            }
            // 0x805 joins the image-URL bit 0x4 with the model and full-rebind bits.
            if ((dirtyFlags & 0x805L) != 0) {

                    if (model != null) {
                        // read model.climageUrl
                        modelClimageUrl = model.getClimageUrl();
                    }
            }
            if ((dirtyFlags & 0x809L) != 0) {

                    if (model != null) {
                        // read model.clapproverName
                        modelClapproverName = model.getClapproverName();
                    }
            }
            if ((dirtyFlags & 0x881L) != 0) {

                    if (model != null) {
                        // read model.clnoDays
                        modelClnoDays = model.getClnoDays();
                    }
            }
            if ((dirtyFlags & 0x901L) != 0) {

                    if (model != null) {
                        // read model.clreason
                        modelClreason = model.getClreason();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (model != null) {
                        // read model.clendDate
                        modelClendDate = model.getClendDate();
                    }
            }
        }
        // 0x802 means the view model was replaced or a full rebind is due. Each listener is
        // created only if its cache field is still null, then pointed at the current view model.
        if ((dirtyFlags & 0x802L) != 0) {


                // If the view model is null all three locals stay null, so the setOnClickListener
                // calls below detach the handlers from the button and both rows.
                if (viewmodel != null) {
                    // read (viewmodel::onCLWorkflowClick)
                    modelViewmodelOnCLWorkflowClickAndroidViewViewOnClickListener = (((workflowClickListener == null) ? (workflowClickListener = new OnClickListenerImpl()) : workflowClickListener).setValue(viewmodel));
                    // read (viewmodel::onCancelLeaveConfirmBtnClick)
                    modelViewmodelOnCancelLeaveConfirmBtnClickAndroidViewViewOnClickListener = (((cancelLeaveConfirmClickListener == null) ? (cancelLeaveConfirmClickListener = new OnClickListenerImpl1()) : cancelLeaveConfirmClickListener).setValue(viewmodel));
                    // read (viewmodel::onCLApproverClick)
                    modelViewmodelOnCLApproverClickAndroidViewViewOnClickListener = (((approverClickListener == null) ? (approverClickListener = new OnClickListenerImpl2()) : approverClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approver, modelClapprover);
        }
        // Runs on each full rebind, that is after construction and after any invalidateAll, but
        // not on single-property updates. Only the after-change slot is filled, so each watcher
        // reports through its inverse listener to the matching model setter.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.approver, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, approverandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clEmpName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clEmpNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.endDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, endDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noDays, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noDaysandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noDaysTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noDaysTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.startDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, startDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.workflow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, workflowandroidTextAttrChanged);
        }
        // Uses the same 0x802 mask as the block that built the listeners, so these setters never
        // run with stale locals from a pass that skipped that block.
        if ((dirtyFlags & 0x802L) != 0) {

            this.buttonApplyConfirm.setOnClickListener(modelViewmodelOnCancelLeaveConfirmBtnClickAndroidViewViewOnClickListener);
            this.relativeApprover.setOnClickListener(modelViewmodelOnCLApproverClickAndroidViewViewOnClickListener);
            this.relativeWorkflow.setOnClickListener(modelViewmodelOnCLWorkflowClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x809L) != 0) {

            // Shows the approver name; the watcher attached above writes edits back into the same
            // property.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clEmpName, modelClapproverName);
        }
        if ((dirtyFlags & 0x805L) != 0) {

            // Hands the image URL, null when no model is bound, to loadCLImage, which does the
            // actual image loading.
            com.obladex.hcmv3.leave.utils.views.ImageBindingAdapter.loadCLImage(this.clProfileImg, modelClimageUrl);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, modelClendDate);
        }
        if ((dirtyFlags & 0x881L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDays, modelClnoDays);
        }
        if ((dirtyFlags & 0x841L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDaysTitle, modelClnoDaysTitle);
        }
        if ((dirtyFlags & 0x901L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, modelClreason);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, modelClstartDate);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workflow, modelClworkflow);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to; replaced on each rebind that sets bit 0x2
         * while a view model is present.
         */
        private com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel value) {
            this.value = value;
            // Returning null for a null view model means executeBindings attaches nothing instead
            // of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings calls
            // setValue only with a non-null view model.
            this.value.onCancelLeaveConfirmBtnClick(arg0); 
        }
    }
    /**
     * Forwards approver-row clicks to onCLApproverClick, with the same null contract as the other
     * two listeners.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCLApproverClick(arg0); 
        }
    }
    /**
     * Forwards workflow-row clicks to onCLWorkflowClick; the cached instance is reused across
     * rebinds rather than recreated.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel value;
        public OnClickListenerImpl setValue(com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCLWorkflowClick(arg0); 
        }
    }
}
