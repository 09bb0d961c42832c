/*
 * Binds the reimbursement request detail screen to a ReimbursementRequestDetailUIModel and a
 * ReimbursementRequestDetailViewModel. Setting either variable, or an observed change on the
 * model, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose bits are set. Four inverse listeners copy text typed
 * into the amount, claim id, comment and employee name fields back into the model. Spinner
 * selections and approve and reject clicks are forwarded to the view model. Every read or write of
 * mDirtyFlags is guarded by synchronizing on this binding.
 */
package com.obladex.hcmv3.thingstodo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obladex.hcmv3.thingstodo.BR;
import com.obladex.hcmv3.thingstodo.R;

public class ActivityReimbursementRequestDetailBindingImpl extends ActivityReimbursementRequestDetailBinding implements com.obladex.hcmv3.thingstodo.generated.callback.OnItemSelected.Listener {

    /**
     * No layouts are included in this one, so include mapping is skipped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the resource ids of views that have an id but no binding expression to their slot in
     * the bindings array. Slots 10 through 35 are found this way, while slots 0 to 9 are the bound
     * views located by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mApproveSpinnerCallback;
    /**
     * Kept between rebinds, so a new view model only swaps the target inside the existing listener
     * instead of allocating a new one.
     */
    private OnClickListenerImpl mRejectListener;
    private OnClickListenerImpl1 mApproveListener;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.textToolbar, 12);
        sViewsWithIds.put(R.id.topLay, 13);
        sViewsWithIds.put(R.id.profileImg, 14);
        sViewsWithIds.put(R.id.tempView, 15);
        sViewsWithIds.put(R.id.topShadow, 16);
        sViewsWithIds.put(R.id.diagramLay, 17);
        sViewsWithIds.put(R.id.diagramBack, 18);
        sViewsWithIds.put(R.id.diagramIcon, 19);
        sViewsWithIds.put(R.id.guideline, 20);
        sViewsWithIds.put(R.id.txtReimbutsement, 21);
        sViewsWithIds.put(R.id.textRequestDetail, 22);
        sViewsWithIds.put(R.id.textAmount, 23);
        sViewsWithIds.put(R.id.textId, 24);
        sViewsWithIds.put(R.id.midView, 25);
        sViewsWithIds.put(R.id.swipTxtConstraintLayout, 26);
        sViewsWithIds.put(R.id.swipIcon, 27);
        sViewsWithIds.put(R.id.textViewSwipe, 28);
        sViewsWithIds.put(R.id.textViewRemove, 29);
        sViewsWithIds.put(R.id.textViewItems, 30);
        sViewsWithIds.put(R.id.recyclerView, 31);
        sViewsWithIds.put(R.id.botConstraintLayback, 32);
        sViewsWithIds.put(R.id.imageView7, 33);
        sViewsWithIds.put(R.id.oReasonTitle, 34);
        sViewsWithIds.put(R.id.guideline2, 35);
    }
    /**
     * Runs when the amount field's text changes and pushes the new text into model.setAmount. If
     * no model is set, the edit is dropped and the view keeps the text. It is registered on the
     * field only when bit 0x80 is set in executeBindings.
     */
    private androidx.databinding.InverseBindingListener amountTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.amount
            //         is model.setAmount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAmount(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern as amountTextChanged, but copies the claim id field's text into
     * model.setClaimId.
     */
    private androidx.databinding.InverseBindingListener claimIdTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.claimId
            //         is model.setClaimId((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(claimId);
            com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setClaimId(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern again for the comment field, writing through model.setComment.
     */
    private androidx.databinding.InverseBindingListener commentTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.comment
            //         is model.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setComment(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for the employee name field, writing through model.setEmpName.
     */
    private androidx.databinding.InverseBindingListener empNameTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.empName
            //         is model.setEmpName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(empName);
            com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel model = mModel;
            boolean modelJavaLangObjectNull = false;
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setEmpName(callbackArg_0);
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with just
     * 0x80. Bit meaning: 0x1 model object, 0x2 view model, 0x4 empName, 0x8 amount, 0x10 claimId,
     * 0x20 showNextApprover, 0x40 comment, 0x80 full rebind. Bits 0x100 and 0x200 are only ever
     * set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view into a 36-slot array (indices 0 to 35). The private
     * constructor then casts each slot into a typed view field.
     */
    public ActivityReimbursementRequestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private ActivityReimbursementRequestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the model, under field id 0, is
        // watched for property changes.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2], (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[5], (android.widget.Spinner) bindings[6]
                , (android.widget.Button) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (android.widget.TextView) bindings[3], (android.widget.EditText) bindings[7]
                , (android.widget.ImageView) bindings[18], (android.widget.ImageView) bindings[19]
                , (android.widget.RelativeLayout) bindings[17], (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[20], (androidx.constraintlayout.widget.Guideline) bindings[35]
                , (android.widget.ImageView) bindings[33], (android.view.View) bindings[25]
                , (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[34]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[14], (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (android.widget.Button) bindings[9], (android.widget.ImageView) bindings[27]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26], (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[22], (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[30], (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28], (androidx.appcompat.widget.Toolbar) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13], (android.widget.RelativeLayout) bindings[16]
                , (android.widget.TextView) bindings[21]
        );
        // The binding tags were needed only to locate these views during mapping, so they are
        // cleared once the views are captured.
        this.amount.setTag(null);
        this.approveLay.setTag(null);
        this.approveSpinner.setTag(null);
        this.aproveBtn.setTag(null);
        this.claimId.setTag(null);
        this.comment.setTag(null);
        this.empName.setTag(null);
        // The root ConstraintLayout occupies slot 0 of the bindings array.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextApproverTitle.setTag(null);
        this.rejectBtn.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back with each selection. _internalCallbackOnItemSelected does not
        // inspect it, because this binding has just this one such callback.
        mApproveSpinnerCallback = new com.obladex.hcmv3.thingstodo.generated.callback.OnItemSelected(this, 1);
        // Schedules the first bind, which sets all text, visibility, click listeners, text
        // watchers and the spinner listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings, so it forces every view update
            // plus the one-time listener setup. It overwrites any pending bits instead of OR-ing
            // into them.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, meaning a change has been recorded but
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id and returns false for any id other than model or viewmodel, so the
        // caller learns the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel) variable);
        } else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel Model) {
        // Moves observation to the new model under local field 0, so its property changes reach
        // onFieldChange and the previous model is no longer watched.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel Viewmodel) {
        // Unlike setModel, the view model is not registered as an observed field. Changes inside
        // it never trigger a rebind; only calling this setter again does (bit 0x2).
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel Model, int fieldId) {
        // Maps each model property to its own dirty bit so only the matching view is refreshed.
        // BR._all marks the whole model (0x1), which reselects every model-backed view. An unknown
        // property returns false, so no rebind is requested for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.empName) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.amount) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.claimId) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.showNextApprover) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == BR.comment) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the pending bits and clears them under the lock. A change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEmpName = null;
        java.lang.String modelComment = null;
        java.lang.Boolean modelShowNextApprover = null;
        com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel model = mModel;
        java.lang.String modelClaimId = null;
        com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowNextApprover = false;
        int modelShowNextApproverViewVISIBLEViewGONE = 0;
        java.lang.String modelAmount = null;
        android.view.View.OnClickListener viewmodelOnRejectBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnApproveBtnClickAndroidViewViewOnClickListener = null;

        // 0xfd is every model-related bit plus 0x80, leaving out only the view-model bit 0x2.
        // Model getters are therefore called only when something model-related is dirty.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0xa1 covers a full rebind, a new model or a showNextApprover change. Example: a
            // change to showNextApprover alone sets 0x20. Since 0x20 & 0xa1 is non-zero and 0x20
            // is in no other mask, only this block and the visibility update below run.
            if ((dirtyFlags & 0xa1L) != 0) {
                if (model != null) {
                    // read model.showNextApprover
                    modelShowNextApprover = model.getShowNextApprover();
                }
                // androidx.databinding.ViewDataBinding.safeUnbox(model.showNextApprover)
                androidxDatabindingViewDataBindingSafeUnboxModelShowNextApprover = androidx.databinding.ViewDataBinding.safeUnbox(modelShowNextApprover);
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxModelShowNextApprover) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // showNextApprover ? View.VISIBLE : View.GONE
                modelShowNextApproverViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxModelShowNextApprover) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }

            // 0x85 is a full rebind, a new model or an empName change. With no model, modelEmpName
            // stays null and null is what setText receives below.
            if ((dirtyFlags & 0x85L) != 0) {
                if (model != null) {
                    // read model.empName
                    modelEmpName = model.getEmpName();
                }
            }

            if ((dirtyFlags & 0xc1L) != 0) {
                if (model != null) {
                    // read model.comment
                    modelComment = model.getComment();
                }
            }

            if ((dirtyFlags & 0x91L) != 0) {
                if (model != null) {
                    // read model.claimId
                    modelClaimId = model.getClaimId();
                }
            }

            if ((dirtyFlags & 0x89L) != 0) {
                if (model != null) {
                    // read model.amount
                    modelAmount = model.getAmount();
                }
            }
        }
        // 0x82 is a full rebind or a new view model; the click listeners depend only on the view
        // model.
        if ((dirtyFlags & 0x82L) != 0) {


            // With no view model both listeners stay null, so the setOnClickListener calls below
            // remove any click handling from the buttons.
            if (viewmodel != null) {
                // read viewmodel::onRejectBtnClick
                viewmodelOnRejectBtnClickAndroidViewViewOnClickListener = (((mRejectListener == null) ? (mRejectListener = new OnClickListenerImpl()) : mRejectListener).setValue(viewmodel));
                // read viewmodel::onApproveBtnClick
                viewmodelOnApproveBtnClickAndroidViewViewOnClickListener = (((mApproveListener == null) ? (mApproveListener = new OnClickListenerImpl1()) : mApproveListener).setValue(viewmodel));
            }
        }


        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, modelAmount);
        }
        // The text watchers and the spinner listener are attached only on a full rebind (0x80).
        // They read mModel and mViewmodel at the moment they fire, so a later model change needs
        // no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountTextChanged);
            // Spinner selections go through mApproveSpinnerCallback; no nothing-selected handler
            // and no inverse listener are attached.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.approveSpinner, mApproveSpinnerCallback, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.claimId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, claimIdTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.empName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, empNameTextChanged);
        }
        // The approve layout and the next-approver title always share the one visibility value
        // computed above.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.approveLay.setVisibility(modelShowNextApproverViewVISIBLEViewGONE);
            this.nextApproverTitle.setVisibility(modelShowNextApproverViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.aproveBtn.setOnClickListener(viewmodelOnApproveBtnClickAndroidViewViewOnClickListener);
            this.rejectBtn.setOnClickListener(viewmodelOnRejectBtnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.claimId, modelClaimId);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, modelComment);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.empName, modelEmpName);
        }
    }

    @Override
    public final void _internalCallbackOnItemSelected(int sourceId, android.widget.AdapterView parent, android.view.View view, int position, long id) {
        com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onSelectItem(parent, view, position, id);
        }
    }

    /**
     * Click listener that forwards to the view model's onRejectBtnClick. One instance is kept in
     * mRejectListener and retargeted on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel value;

        public OnClickListenerImpl setValue(com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings pass the result straight
            // to setOnClickListener, which then clears the button's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRejectBtnClick(arg0);
        }
    }

    /**
     * Same as OnClickListenerImpl but forwards to onApproveBtnClick; its single instance is held
     * in mApproveListener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel value;

        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApproveBtnClick(arg0);
        }
    }

}
