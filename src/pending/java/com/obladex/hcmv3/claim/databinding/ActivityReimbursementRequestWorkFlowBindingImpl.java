/*
 * Binds a reimbursement workflow screen to two variables: a UI model whose string properties fill
 * seven text views and a profile image, and a view model that handles clicks on the confirm button
 * and the approver and workflow rows. Setters and model property notifications only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies and clears those bits and pushes
 * only the affected values into the views. Text the user edits in the seven text views flows back
 * into the model through the InverseBindingListener fields, which are attached when the
 * invalidate-all bit is set.
 */
package com.obladex.hcmv3.claim.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.claim.BR;
import com.obladex.hcmv3.claim.R;
import com.obladex.hcmv3.claim.ui.model.ReimbursementRequestWorkFlowUIModel;
import com.obladex.hcmv3.claim.ui.model.ReimbursementRequestWorkFlowViewModel;
import com.obladex.hcmv3.claim.utils.ImageBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityReimbursementRequestWorkFlowBindingImpl extends ActivityReimbursementRequestWorkFlowBinding  {

    /**
     * Null because no included layout in this screen carries its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views referenced only by id, with no binding expression, get fixed slots 12 to 24 in the
        // bindings array. Slot 0 holds the root, and slots 1 to 11 hold the views that do carry
        // expressions, which mapBindings locates by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.textToolbar, 14);
        sViewsWithIds.put(R.id.topConstraintLay, 15);
        sViewsWithIds.put(R.id.topLay, 16);
        sViewsWithIds.put(R.id.reimbursmentTitle, 17);
        sViewsWithIds.put(R.id.reimbursementTypeTitle, 18);
        sViewsWithIds.put(R.id.amountDivider, 19);
        sViewsWithIds.put(R.id.reimbursementAmountTitle, 20);
        sViewsWithIds.put(R.id.reasonTitle, 21);
        sViewsWithIds.put(R.id.workflowTitle, 22);
        sViewsWithIds.put(R.id.approverTitle, 23);
        sViewsWithIds.put(R.id.view9, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private OnClickListenerImpl mViewmodelOnApproverClickAndroidViewViewOnClickListener;
    /**
     * Each cached click listener is created the first time executeBindings needs it and then
     * reused; later rebinds only replace its view model reference.
     */
    private OnClickListenerImpl1 mViewmodelOnWorkflowClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnApplyConfirmBtnClickAndroidViewViewOnClickListener;
    // listeners
    private InverseBindingListener amountandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the user changes the amount text: it reads the current text and stores it in
        // the model. With no model bound, the edit stays only in the view.
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(amount)
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringAmount = null;
            // mModel is read at call time, so an edit always goes to whichever model is bound at
            // that moment, even after setModel swaps it.
            ReimbursementRequestWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            androidDatabindingAdaptersTextViewBindingAdapterGetTextStringAmount = TextViewBindingAdapter.getTextString(amount);
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If the model then notifies BR.amount, onChangeModel sets 0x40 and a rebind
                // writes the same string back. TextViewBindingAdapter.setText leaves the view
                // alone when the text is unchanged, which keeps this round trip from looping.
                model.setAmount(((java.lang.String) (androidDatabindingAdaptersTextViewBindingAdapterGetTextStringAmount)));
            }
        }
    };
    private InverseBindingListener approverandroidTextAttrChanged = new InverseBindingListener() {
        // Same two-way path as amount, for the approver text view and the model's approver
        // property.
        @Override
        public void onChange() {
            ReimbursementRequestWorkFlowUIModel model = mModel;
            // TextViewBindingAdapter.getTextString(approver)
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringApprover = null;
            // model != null
            boolean modelJavaLangObjectNull = false;


            androidDatabindingAdaptersTextViewBindingAdapterGetTextStringApprover = TextViewBindingAdapter.getTextString(approver);
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // Pairs with the 0x601 block in executeBindings, which reads getApprover into this
                // same view.
                model.setApprover(((java.lang.String) (androidDatabindingAdaptersTextViewBindingAdapterGetTextStringApprover)));
            }
        }
    };
    private InverseBindingListener empNameandroidTextAttrChanged = new InverseBindingListener() {
        // Writes the empName text into approverName, the same property executeBindings reads into
        // empName under mask 0x409, so the view and that property stay paired.
        @Override
        public void onChange() {
            ReimbursementRequestWorkFlowUIModel model = mModel;
            // TextViewBindingAdapter.getTextString(empName)
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringEmpName = null;
            // model != null
            boolean modelJavaLangObjectNull = false;


            androidDatabindingAdaptersTextViewBindingAdapterGetTextStringEmpName = TextViewBindingAdapter.getTextString(empName);
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setApproverName(((java.lang.String) (androidDatabindingAdaptersTextViewBindingAdapterGetTextStringEmpName)));
            }
        }
    };
    private InverseBindingListener reasonandroidTextAttrChanged = new InverseBindingListener() {
        // Same two-way path, for the reason text view and the model's reason property.
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(reason)
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReason = null;
            ReimbursementRequestWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReason = TextViewBindingAdapter.getTextString(reason);
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setReason(((java.lang.String) (androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReason)));
            }
        }
    };
    private InverseBindingListener reimbursementTypeandroidTextAttrChanged = new InverseBindingListener() {
        // Same two-way path, for the reimbursementType view and property.
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(reimbursementType)
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReimbursementType = null;
            ReimbursementRequestWorkFlowUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReimbursementType = TextViewBindingAdapter.getTextString(reimbursementType);
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setReimbursementType(((java.lang.String) (androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReimbursementType)));
            }
        }
    };
    private InverseBindingListener reimbursmentandroidTextAttrChanged = new InverseBindingListener() {
        // Same two-way path, for the reimbursment view and property, keeping that spelling on both
        // sides.
        @Override
        public void onChange() {
            // TextViewBindingAdapter.getTextString(reimbursment)
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReimbursment = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            ReimbursementRequestWorkFlowUIModel model = mModel;


            androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReimbursment = TextViewBindingAdapter.getTextString(reimbursment);
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setReimbursment(((java.lang.String) (androidDatabindingAdaptersTextViewBindingAdapterGetTextStringReimbursment)));
            }
        }
    };
    private InverseBindingListener workflowandroidTextAttrChanged = new InverseBindingListener() {
        // Same two-way path, for the workflow text view and the model's workflow property.
        @Override
        public void onChange() {
            // model != null
            boolean modelJavaLangObjectNull = false;
            ReimbursementRequestWorkFlowUIModel model = mModel;
            // TextViewBindingAdapter.getTextString(workflow)
            java.lang.String androidDatabindingAdaptersTextViewBindingAdapterGetTextStringWorkflow = null;


            androidDatabindingAdaptersTextViewBindingAdapterGetTextStringWorkflow = TextViewBindingAdapter.getTextString(workflow);
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setWorkflow(((java.lang.String) (androidDatabindingAdaptersTextViewBindingAdapterGetTextStringWorkflow)));
            }
        }
    };

    /**
     * mapBindings walks the view tree under root and fills a 25-slot array using the tags and the
     * sViewsWithIds table. The private constructor then casts each slot to its view type.
     */
    public ActivityReimbursementRequestWorkFlowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityReimbursementRequestWorkFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the model, registered as field 0 in
        // setModel, is observed.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (View) bindings[19]
            , (AppBarLayout) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[23]
            , (Button) bindings[11]
            , (TextView) bindings[2]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[14]
            , (Toolbar) bindings[13]
            , (ConstraintLayout) bindings[15]
            , (ScrollView) bindings[16]
            , (View) bindings[24]
            , (TextView) bindings[8]
            , (TextView) bindings[22]
            );
        // Clears the tag that mapBindings used to find each bound view, so the view's tag is free
        // again once binding is set up.
        this.amount.setTag(null);
        this.approver.setTag(null);
        this.buttonApplyConfirm.setTag(null);
        this.empName.setTag(null);
        // Slot 0 is always the root ConstraintLayout. It is kept here because the parent binding
        // has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImg.setTag(null);
        this.reason.setTag(null);
        this.reimbursementType.setTag(null);
        this.reimbursment.setTag(null);
        this.relativeApprover.setTag(null);
        this.relativeWorkflow.setTag(null);
        this.workflow.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Queues a first full pass. Without it the text watchers and click listeners would never
        // be attached, because they run only under 0x400 and 0x402.
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of OR-ing it in; this also replaces the all-ones starting value of
     * mDirtyFlags. Every check mask in executeBindings includes 0x400, so this single bit
     * refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is still waiting for executeBindings.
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
     * Returns true only for the model and viewmodel ids and false for any other id. A value of the
     * wrong type for either id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.model == variableId) {
                setModel((ReimbursementRequestWorkFlowUIModel) variable);
            }
            else if (BR.viewmodel == variableId) {
                setViewmodel((ReimbursementRequestWorkFlowViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves observation from the old model to the new one, so the new
     * model's property changes reach onFieldChange as local field 0. Bit 0x1 is in every model
     * mask, so all eight properties are read again. With a null model every getter is skipped, so
     * each text view gets null and loadImage receives null.
     */
    @Override
    public void setModel(@Nullable ReimbursementRequestWorkFlowUIModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * The view model is not registered for observation, so changes inside it trigger no rebind.
     * Only a call to this setter sets bit 0x2, and that bit refreshes just the three click
     * listeners.
     */
    @Override
    public void setViewmodel(@Nullable ReimbursementRequestWorkFlowViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the only one registered, so any other id returns false. A true result makes
     * the framework request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ReimbursementRequestWorkFlowUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit, so one property change refreshes one view.
     * BR._all sets 0x1 instead, which rereads the whole model. Unknown ids return false and cause
     * no rebind.
     */
    private boolean onChangeModel(ReimbursementRequestWorkFlowUIModel Model, int fieldId) {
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
        else if (fieldId == BR.reimbursment) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.reimbursementType) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.amount) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.reason) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.workflow) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.approver) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after requestRebind or an explicit executePendingBindings. It reads only the model
     * properties whose bits are set, then writes only the matching views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelApproverName = null;
        ReimbursementRequestWorkFlowUIModel model = mModel;
        View.OnClickListener viewmodelOnApproverClickAndroidViewViewOnClickListener = null;
        ReimbursementRequestWorkFlowViewModel viewmodel = mViewmodel;
        java.lang.String modelWorkflow = null;
        View.OnClickListener viewmodelOnWorkflowClickAndroidViewViewOnClickListener = null;
        java.lang.String modelApprover = null;
        java.lang.String modelReason = null;
        java.lang.String modelImageUrl = null;
        java.lang.String modelReimbursment = null;
        View.OnClickListener viewmodelOnApplyConfirmBtnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelAmount = null;
        java.lang.String modelReimbursementType = null;

        // 0x7fd is every bit except 0x2, so a change to the view model alone skips all model
        // reads.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // Example: after model.approverName changes, the flags are 0x8. 0x8 & 0x409 is
            // nonzero, while every other model mask gives zero, so only getApproverName is called.
            if ((dirtyFlags & 0x409L) != 0) {

                    if (model != null) {
                        // read model.approverName
                        modelApproverName = model.getApproverName();
                    }
            }
            // 0x501 is invalidate-all, workflow 0x100 and whole-model 0x1; the other masks follow
            // the same three-part pattern with their own bit.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (model != null) {
                        // read model.workflow
                        modelWorkflow = model.getWorkflow();
                    }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.approver
                        modelApprover = model.getApprover();
                    }
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (model != null) {
                        // read model.reason
                        modelReason = model.getReason();
                    }
            }
            if ((dirtyFlags & 0x405L) != 0) {

                    if (model != null) {
                        // read model.imageUrl
                        modelImageUrl = model.getImageUrl();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (model != null) {
                        // read model.reimbursment
                        modelReimbursment = model.getReimbursment();
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (model != null) {
                        // read model.amount
                        modelAmount = model.getAmount();
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (model != null) {
                        // read model.reimbursementType
                        modelReimbursementType = model.getReimbursementType();
                    }
            }
        }

        // Runs on invalidate-all or a new view model. If the view model is null, all three locals
        // stay null, and the 0x402 block below removes the click listeners.
        if ((dirtyFlags & 0x402L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel::onApproverClick
                    viewmodelOnApproverClickAndroidViewViewOnClickListener = (((mViewmodelOnApproverClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnApproverClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnApproverClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onWorkflowClick
                    viewmodelOnWorkflowClickAndroidViewViewOnClickListener = (((mViewmodelOnWorkflowClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnWorkflowClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnWorkflowClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onApplyConfirmBtnClick
                    viewmodelOnApplyConfirmBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnApplyConfirmBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnApplyConfirmBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnApplyConfirmBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        // Uses the same mask as the read at 441, so modelAmount is always freshly read whenever
        // this write runs.
        if ((dirtyFlags & 0x441L) != 0) {

            TextViewBindingAdapter.setText(this.amount, modelAmount);
        }
        // Watchers are attached only on invalidate-all. They read mModel when they fire, so
        // swapping the model needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.amount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, amountandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.approver, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, approverandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.empName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, empNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.reason, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, reasonandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.reimbursementType, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, reimbursementTypeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.reimbursment, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, reimbursmentandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.workflow, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, workflowandroidTextAttrChanged);
        }
        // Each setText below shares its mask with the matching read above. A view is never set
        // from a value that was skipped.
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.approver, modelApprover);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            // The confirm button and the two rows each get the listener for their own view model
            // handler. A null listener removes click handling.
            this.buttonApplyConfirm.setOnClickListener(viewmodelOnApplyConfirmBtnClickAndroidViewViewOnClickListener);
            this.relativeApprover.setOnClickListener(viewmodelOnApproverClickAndroidViewViewOnClickListener);
            this.relativeWorkflow.setOnClickListener(viewmodelOnWorkflowClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            TextViewBindingAdapter.setText(this.empName, modelApproverName);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // Sends the profile image URL to the project's ImageBindingAdapter under bits 0x405,
            // that is on invalidate-all, a new model or an imageUrl change.
            ImageBindingAdapter.loadImage(this.profileImg, modelImageUrl);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            TextViewBindingAdapter.setText(this.reason, modelReason);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            TextViewBindingAdapter.setText(this.reimbursementType, modelReimbursementType);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            TextViewBindingAdapter.setText(this.reimbursment, modelReimbursment);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            TextViewBindingAdapter.setText(this.workflow, modelWorkflow);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model this listener forwards to. It is replaced on each rebind instead of
         * creating a new listener.
         */
        private ReimbursementRequestWorkFlowViewModel value;
        /**
         * Returns null for a null view model, so the caller attaches no listener rather than one
         * that would fail on click.
         */
        public OnClickListenerImpl setValue(ReimbursementRequestWorkFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * value is non-null whenever this instance is attached, because setValue returned this
         * only in that case.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onApproverClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private ReimbursementRequestWorkFlowViewModel value;
        /**
         * Same null handling as OnClickListenerImpl. This instance forwards to
         * onApplyConfirmBtnClick and is attached to the confirm button.
         */
        public OnClickListenerImpl2 setValue(ReimbursementRequestWorkFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onApplyConfirmBtnClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ReimbursementRequestWorkFlowViewModel value;
        /**
         * Same null handling. This instance forwards to onWorkflowClick and is attached to the
         * workflow row.
         */
        public OnClickListenerImpl1 setValue(ReimbursementRequestWorkFlowViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onWorkflowClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): model.imageUrl
        flag 3 (0x8L): model.approverName
        flag 4 (0x10L): model.reimbursment
        flag 5 (0x20L): model.reimbursementType
        flag 6 (0x40L): model.amount
        flag 7 (0x80L): model.reason
        flag 8 (0x100L): model.workflow
        flag 9 (0x200L): model.approver
        flag 10 (0x400L): invalidate all
    flag mapping end*/
}
