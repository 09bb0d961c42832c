/*
 * Connects an ApplyLeaveWorkFlowUIModel and an ApplyLeaveWorkFlowViewModel to the views of the
 * apply-leave workflow screen. The setters and the model's change callbacks only record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes those bits,
 * reads only the affected model properties and pushes them into text views, visibility, the
 * profile image and click listeners. Four inverse listeners copy edited text from views back into
 * the model, and click listeners forward to the view model through reusable holder objects. Bits:
 * 0x1 model replaced, 0x2 view model replaced, 0x4 imageUrl, 0x8 approverName, 0x10 whoElseCount,
 * 0x20 show, 0x40 workflow, 0x80 approver, 0x100 full invalidate.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.obladex.hcmv3.leave.BR;
import com.obladex.hcmv3.leave.R;
import com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowViewModel;

/**
 * Concrete binding whose view fields come from the superclass constructor and whose variables live
 * in the inherited mModel and mViewmodel.
 */
public class ActivityApplyLeaveWorkFlowBindingImpl extends ActivityApplyLeaveWorkFlowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to slots 13 to 32 of the bindings
        // array; slots 0 to 12 hold the root and the views that do have expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.textToolbar, 15);
        sViewsWithIds.put(R.id.topConstraintLay, 16);
        sViewsWithIds.put(R.id.topLay, 17);
        sViewsWithIds.put(R.id.leaveSummery, 18);
        sViewsWithIds.put(R.id.othersCountLay, 19);
        sViewsWithIds.put(R.id.countText, 20);
        sViewsWithIds.put(R.id.startDateTitle, 21);
        sViewsWithIds.put(R.id.startDate, 22);
        sViewsWithIds.put(R.id.EndDateTitle, 23);
        sViewsWithIds.put(R.id.endDate, 24);
        sViewsWithIds.put(R.id.noDaysDivider, 25);
        sViewsWithIds.put(R.id.noDaysTitle, 26);
        sViewsWithIds.put(R.id.noDays, 27);
        sViewsWithIds.put(R.id.reasonTitle, 28);
        sViewsWithIds.put(R.id.reason, 29);
        sViewsWithIds.put(R.id.workflowTitle, 30);
        sViewsWithIds.put(R.id.approverTitle, 31);
        sViewsWithIds.put(R.id.view9, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewmodelOnApproverClickAndroidViewViewOnClickListener;
    /**
     * Listener holders are created on first need and kept, so later rebinds only swap the view
     * model inside them.
     */
    private OnClickListenerImpl1 mViewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnWorkflowClickAndroidViewViewOnClickListener;

    public ActivityApplyLeaveWorkFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the size of the bindings array, covering slots 0 through 32 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityApplyLeaveWorkFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 means only one observable slot exists, slot 0, which holds
        // the model; the view model is never observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ScrollView) bindings[17]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            );
        // These views were found by their layout tags during mapBindings; the tags are cleared
        // once each view is held in a field.
        this.approver.setTag(null);
        this.buttonApplyConfirm.setTag(null);
        this.empName.setTag(null);
        this.endDateDivider.setTag(null);
        this.endHalf.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImg.setTag(null);
        this.relativeApprover.setTag(null);
        this.relativeWorkflow.setTag(null);
        this.stDateDivider.setTag(null);
        this.startHalf.setTag(null);
        this.textCount.setTag(null);
        this.workflow.setTag(null);
        setRootTag(root);
        // Requests the first full binding, so every view gets its initial value and the text
        // watchers get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every mask tested in
                // executeBindings includes 0x100, so this one bit forces every branch to run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and change callbacks use when they
        // write them.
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
        // Unknown variable ids leave variableSet false, which tells the caller that this layout
        // has no such variable.
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel Model) {
        // Registers the new model in observable slot 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowViewModel Viewmodel) {
        // The view model is not registered for changes, so only calling this setter again updates
        // the click listeners.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other id falls through to false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel Model, int fieldId) {
        // A whole-object change sets 0x1, which every model mask includes, so all six model
        // properties are read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.approverName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.whoElseCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.workflow) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.approver) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Property ids the layout does not use return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel model = mModel;
        com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowViewModel viewmodel = mViewmodel;
        java.lang.String modelApprover = null;
        OnClickListenerImpl viewmodelOnApproverClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewmodelOnWorkflowClickAndroidViewViewOnClickListener = null;
        java.lang.String modelWhoElseCount = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelWorkflow = null;
        java.lang.String modelApproverName = null;
        int modelShowViewVISIBLEViewGONE = 0;
        java.lang.Boolean modelShow = null;
        OnClickListenerImpl1 viewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener = null;

        // 0x1fd covers every model bit plus 0x100 but leaves out 0x2, so a change to the view
        // model alone skips all model reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x109 is model replaced, approverName changed or full invalidate.
            if ((dirtyFlags & 0x109L) != 0) {

                    // With a null model the local stays null, and the view later receives null
                    // text.
                    if (model != null) {
                        // read model.approverName
                        modelApproverName = model.getApproverName();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.workflow
                        modelWorkflow = model.getWorkflow();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.approver
                        modelApprover = model.getApprover();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (model != null) {
                        // read model.imageUrl
                        modelImageUrl = model.getImageUrl();
                    }
            }
            // 0x121 is model replaced, show changed or full invalidate.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.show
                        modelShow = model.getShow();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    // safeUnbox turns a null Boolean into false, so a null model or a null show
                    // both hide the date-half views.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(modelShow)) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.show ? View.VISIBLE : View.GONE
                    modelShowViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(modelShow) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (model != null) {
                        // read model.whoElseCount
                        modelWhoElseCount = model.getWhoElseCount();
                    }
            }
        }
        // 0x102 is view model replaced or full invalidate.
        if ((dirtyFlags & 0x102L) != 0) {

                // When the view model is null the three listener locals stay null, and the click
                // listeners are removed from the views further down.
                if (viewmodel != null) {
                    // read viewmodel::onApproverClick
                    viewmodelOnApproverClickAndroidViewViewOnClickListener = (mViewmodelOnApproverClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnApproverClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnApproverClickAndroidViewViewOnClickListener;
                    viewmodelOnApproverClickAndroidViewViewOnClickListener = viewmodelOnApproverClickAndroidViewViewOnClickListener.setValue(viewmodel);
                    // read viewmodel::onApplyLeaveConfirmBtnClick
                    viewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener = (mViewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener;
                    viewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener = viewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener.setValue(viewmodel);
                    // read viewmodel::onWorkflowClick
                    viewmodelOnWorkflowClickAndroidViewViewOnClickListener = (mViewmodelOnWorkflowClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnWorkflowClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnWorkflowClickAndroidViewViewOnClickListener;
                    viewmodelOnWorkflowClickAndroidViewViewOnClickListener = viewmodelOnWorkflowClickAndroidViewViewOnClickListener.setValue(viewmodel);
                }
        }
        // The approver view is written on mask 0x181: model replaced, approver changed or full
        // invalidate.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approver, modelApprover);
        }
        // Text watchers are attached only when 0x100 is set, which happens on construction or
        // invalidateAll, not on ordinary property changes.
        if ((dirtyFlags & 0x100L) != 0) {

            // Each watcher calls the matching inverse listener after the text changes, which
            // copies the text back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.approver, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, approverandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.empName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, empNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textCount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textCountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.workflow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, workflowandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // Passing null listeners here clears any earlier click handling when the view model
            // has been set to null.
            this.buttonApplyConfirm.setOnClickListener(viewmodelOnApplyLeaveConfirmBtnClickAndroidViewViewOnClickListener);
            this.relativeApprover.setOnClickListener(viewmodelOnApproverClickAndroidViewViewOnClickListener);
            this.relativeWorkflow.setOnClickListener(viewmodelOnWorkflowClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The empName view shows the approverName property, not a separate name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empName, modelApproverName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // All four date-half views share one visibility value derived from show.
            this.endDateDivider.setVisibility(modelShowViewVISIBLEViewGONE);
            this.endHalf.setVisibility(modelShowViewVISIBLEViewGONE);
            this.stDateDivider.setVisibility(modelShowViewVISIBLEViewGONE);
            this.startHalf.setVisibility(modelShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The image URL may be null when the model is null or has no URL, and it is passed to
            // loadImage as is.
            com.obladex.hcmv3.leave.utils.views.ImageBindingAdapter.loadImage(this.profileImg, modelImageUrl);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The textCount view shows whoElseCount, which is already a String, so no number
            // formatting happens here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, modelWhoElseCount);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workflow, modelWorkflow);
        }
    }
    // callback impls
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private ApplyLeaveWorkFlowViewModel value;
        public OnClickListenerImpl2 setValue(ApplyLeaveWorkFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Relies on value being non-null, which holds because the holder is only attached
            // after setValue returned it.
            this.value.onWorkflowClick(view);
        }
    }
    /**
     * Same holder pattern, forwarding the confirm button click.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ApplyLeaveWorkFlowViewModel value;
        public OnClickListenerImpl1 setValue(ApplyLeaveWorkFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onApplyLeaveConfirmBtnClick(view);
        }
    }
    /**
     * Same holder pattern, forwarding the approver row click.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private ApplyLeaveWorkFlowViewModel value;
        public OnClickListenerImpl setValue(ApplyLeaveWorkFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onApproverClick(view);
        }
    }
    /**
     * Reads the approver view's current text and stores it with setApprover; the edit is dropped
     * when no model is set.
     */
    private InverseBindingListener approverandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.approver
            //         is model.setApprover((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(approver);
            // Reads mModel at the moment of the change, so an edit always goes to whichever model
            // is current.
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel model = mModel;

            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setApprover(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the empName view's text into the model's approverName, skipping the write when the
     * model is null.
     */
    private InverseBindingListener empNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.approverName
            //         is model.setApproverName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(empName);
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setApproverName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the textCount view's text into whoElseCount as a String, skipping the write when the
     * model is null.
     */
    private InverseBindingListener textCountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.whoElseCount
            //         is model.setWhoElseCount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textCount);
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setWhoElseCount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the workflow view's text into the model's workflow property, skipping the write when
     * the model is null.
     */
    private InverseBindingListener workflowandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.workflow
            //         is model.setWorkflow((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(workflow);
            // model != null
            boolean modelJavaLangObjectNull = false;
            com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setWorkflow(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
