/*
 * Binds a reimbursement request summary layout to two objects: an observable UI model that
 * supplies text, enabled states and one visibility flag, and a view model that receives button
 * clicks and spinner selections. Setters and model property-change notifications OR bits into
 * mDirtyFlags under the instance lock and then request a rebind. executeBindings takes and clears
 * those bits and pushes only the affected values to the views. Text typed into comment and count
 * flows back into the model through two inverse listeners. Spinner selections reach the view model
 * through _internalCallbackOnItemSelected, keyed by a source id of 1 or 2.
 */
package com.obladex.hcmv3.claim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obladex.hcmv3.claim.BR;
import com.obladex.hcmv3.claim.R;

/**
 * Acts as the listener behind both OnItemSelected callbacks built in the constructor, so
 * selections from either spinner come back to _internalCallbackOnItemSelected with their source
 * id.
 */
public class ActivityReimbursementRequestSummaryBindingImpl extends ActivityReimbursementRequestSummaryBinding implements com.obladex.hcmv3.claim.generated.callback.OnItemSelected.Listener {

    /**
     * Stays null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array slots 10 to 33 for views that have an id but no binding
     * expression. mapBindings stores each view at its slot so the private constructor can pick it
     * out by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.textToolbar, 12);
        sViewsWithIds.put(R.id.countLay, 13);
        sViewsWithIds.put(R.id.countTxt, 14);
        sViewsWithIds.put(R.id.topShadow, 15);
        sViewsWithIds.put(R.id.periodTitle, 16);
        sViewsWithIds.put(R.id.periodDrop, 17);
        sViewsWithIds.put(R.id.periodView, 18);
        sViewsWithIds.put(R.id.reimTitle, 19);
        sViewsWithIds.put(R.id.reimDrop, 20);
        sViewsWithIds.put(R.id.reimView, 21);
        sViewsWithIds.put(R.id.summaryLay, 22);
        sViewsWithIds.put(R.id.constraintLayout, 23);
        sViewsWithIds.put(R.id.swipIcon, 24);
        sViewsWithIds.put(R.id.textViewSwipe, 25);
        sViewsWithIds.put(R.id.textViewRemove, 26);
        sViewsWithIds.put(R.id.textView4, 27);
        sViewsWithIds.put(R.id.recyclerView, 28);
        sViewsWithIds.put(R.id.botConstraintLayback, 29);
        sViewsWithIds.put(R.id.commentTitle, 30);
        sViewsWithIds.put(R.id.guideline, 31);
        sViewsWithIds.put(R.id.addNewTxt, 32);
        sViewsWithIds.put(R.id.claimText, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback2;
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback1;
    /**
     * These four wrappers are created on the first rebind that has a view model and are reused
     * afterwards; later rebinds only replace the view model they point at.
     */
    private OnClickListenerImpl mViewmodelOnAddNewBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewmodelOnScanNewBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnCancelNewBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelOnSubmitBtnClickAndroidViewViewOnClickListener;
    /**
     * Runs when the comment view's text changes. It reads the current text and writes it into
     * whatever model is set at that moment, not the model present when the watcher was attached.
     */
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.comment
            //         is model.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // model != null
            boolean modelCommentJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryUIModel model = mModel;
            // model != null
            modelCommentJavaLangObjectNull = (model) != (null);



            // With no model set, the typed text is not stored anywhere but the view itself.
            if (modelCommentJavaLangObjectNull) {


                model.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the comment listener, but moves the count view's text into model.setCount.
     */
    private androidx.databinding.InverseBindingListener countandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.count
            //         is model.setCount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(count);
            // localize variables for thread safety
            // model != null
            boolean modelCountJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryUIModel model = mModel;
            // model != null
            modelCountJavaLangObjectNull = (model) != (null);



            if (modelCountJavaLangObjectNull) {


                model.setCount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 34-slot array. Slots 0 to 9 come from the views'
     * binding tags and slots 10 to 33 come from sViewsWithIds.
     */
    public ActivityReimbursementRequestSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed object slots; slot 0 is the model,
     * registered in setModel. The indices here must match sViewsWithIds and the layout tags,
     * because a mismatch would cast the wrong view.
     */
    private ActivityReimbursementRequestSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[21]
            , (android.widget.Button) bindings[5]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Clears the binding tags that mapBindings used to find the ten expression-bound views,
        // slots 0 to 9, so the tags don't stay on the views.
        this.addBtn.setTag(null);
        this.addNewLay.setTag(null);
        this.cancel.setTag(null);
        this.comment.setTag(null);
        this.count.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, which is kept here rather than passed to
        // super.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scanNew.setTag(null);
        this.spinnerPeriod.setTag(null);
        this.spinnerReim.setTag(null);
        this.submit.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obladex.hcmv3.claim.generated.callback.OnItemSelected(this, 2);
        // Ids 1 and 2 must match the cases in _internalCallbackOnItemSelected; executeBindings
        // gives id 1 to spinnerPeriod and id 2 to spinnerReim.
        mCallback1 = new com.obladex.hcmv3.claim.generated.callback.OnItemSelected(this, 1);
        // Called last so that the first rebind sees every view and callback already assigned. It
        // also replaces the all-ones initial flag value with 0x400.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400. Every mask tested in executeBindings includes this bit, so it forces
     * every view update, including the one-time listener setup. Assigning rather than ORing loses
     * no work, because 0x400 alone already selects every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true from any flag change until the next executeBindings pass clears mDirtyFlags.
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
     * Routes by BR id to the typed setter. It returns false for ids this layout does not declare,
     * so callers can tell that the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) observes the new model and stops observing the old one, so later
     * property notifications arrive at onFieldChange with localFieldId 0. Bit 0x1 marks every
     * model-derived view dirty, and requestRebind schedules executeBindings.
     */
    @Override
    public void setModel(@Nullable com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryUIModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * The view model is not registered for observation, so only calling this setter again
     * refreshes the click listeners, through bit 0x2. Changes inside the view model do not reach
     * this binding.
     */
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Only slot 0, the model, is observed. A true result tells the base class a rebind is needed,
     * and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each property its own bit: count 0x4, comment 0x8, commentEnable 0x10, scanNewEnable
     * 0x20, submitEnable 0x40, cancelEnable 0x80, showAddNew 0x100 and addBtnEnable 0x200. BR._all
     * sets 0x1, the same bit used when the model is replaced. Unknown property ids return false
     * and cause no rebind.
     */
    private boolean onChangeModel(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryUIModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.count) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.commentEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.scanNewEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.submitEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.cancelEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showAddNew) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.addBtnEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so changes that arrive during this pass remain
     * set for the next pass. Each update is guarded by its property bit plus 0x1 and 0x400. For
     * example, a comment notification sets 0x8: 0x8 & 0x409 is nonzero, so the comment text is
     * rewritten, but 0x8 & 0x411 is zero, so the comment's enabled state is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCount = null;
        java.lang.Boolean modelShowAddNew = null;
        int showAddNewViewVISIBLEViewGONE = 0;
        com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel viewmodel = mViewmodel;
        java.lang.String modelComment = null;
        java.lang.Boolean modelCommentEnable = null;
        boolean modelCommentEnable1 = false;
        java.lang.Boolean modelScanNewEnable = null;
        boolean modelScanNewEnable1 = false;
        java.lang.Boolean modelSubmitEnable = null;
        boolean modelSubmitEnable1 = false;
        boolean modelCancelEnable1 = false;
        java.lang.Boolean modelCancelEnable = null;
        boolean modelAddBtnEnable1 = false;
        java.lang.Boolean modelAddBtnEnable = null;
        com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryUIModel model = mModel;
        android.view.View.OnClickListener viewmodelOnAddNewBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnScanNewBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnCancelNewBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnSubmitBtnClickAndroidViewViewOnClickListener = null;

        // 0x7fd covers every bit from 0x1 to 0x400 except 0x2, so a pass caused only by a new view
        // model reads nothing from the model.
        if ((dirtyFlags & 0x7fdL) != 0) {


            if ((dirtyFlags & 0x405L) != 0) {

                    // A null model leaves modelCount null, and that null is what gets handed to
                    // setText.
                    if (model != null) {
                        // read model.count
                        modelCount = model.getCount();
                    }
            }
            // safeUnbox turns a null Boolean into false. A missing model or a null showAddNew
            // therefore hides addNewLay with GONE, so it takes no layout space, rather than
            // INVISIBLE.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (model != null) {
                        // read model.showAddNew
                        modelShowAddNew = model.getShowAddNew();
                    }
                if((dirtyFlags & 0x501L) != 0) {
                    if(androidx.databinding.ViewDataBinding.safeUnbox(modelShowAddNew)) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read safeUnbox(model.showAddNew)
                    showAddNewViewVISIBLEViewGONE = (androidx.databinding.ViewDataBinding.safeUnbox(modelShowAddNew))?(android.view.View.VISIBLE):(android.view.View.GONE);
            }
            if ((dirtyFlags & 0x409L) != 0) {

                    if (model != null) {
                        // read model.comment
                        modelComment = model.getComment();
                    }
            }
            // Like the other enable flags below, a missing model or a null value unboxes to false,
            // which leaves the view disabled.
            if ((dirtyFlags & 0x411L) != 0) {

                    if (model != null) {
                        // read model.commentEnable
                        modelCommentEnable = model.getCommentEnable();
                    }


                    // read safeUnbox(model.commentEnable)
                    modelCommentEnable1 = androidx.databinding.ViewDataBinding.safeUnbox(modelCommentEnable);
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (model != null) {
                        // read model.scanNewEnable
                        modelScanNewEnable = model.getScanNewEnable();
                    }


                    // read safeUnbox(model.scanNewEnable)
                    modelScanNewEnable1 = androidx.databinding.ViewDataBinding.safeUnbox(modelScanNewEnable);
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (model != null) {
                        // read model.submitEnable
                        modelSubmitEnable = model.getSubmitEnable();
                    }


                    // read safeUnbox(model.submitEnable)
                    modelSubmitEnable1 = androidx.databinding.ViewDataBinding.safeUnbox(modelSubmitEnable);
            }
            if ((dirtyFlags & 0x481L) != 0) {

                    if (model != null) {
                        // read model.cancelEnable
                        modelCancelEnable = model.getCancelEnable();
                    }


                    // read safeUnbox(model.cancelEnable)
                    modelCancelEnable1 = androidx.databinding.ViewDataBinding.safeUnbox(modelCancelEnable);
            }
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.addBtnEnable
                        modelAddBtnEnable = model.getAddBtnEnable();
                    }


                    // read safeUnbox(model.addBtnEnable)
                    modelAddBtnEnable1 = androidx.databinding.ViewDataBinding.safeUnbox(modelAddBtnEnable);
            }
        }
        // Mask 0x402 means the view model was replaced or everything was invalidated. Each wrapper
        // is reused and, through setValue, pointed at the current view model.
        if ((dirtyFlags & 0x402L) != 0) {

                // With no view model the four locals stay null, and the setOnClickListener calls
                // below remove click handling from all four buttons.
                if (viewmodel != null) {
                    // read viewmodel::onAddNewBtnClick
                    viewmodelOnAddNewBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnAddNewBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnAddNewBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnAddNewBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onScanNewBtnClick
                    viewmodelOnScanNewBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnScanNewBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnScanNewBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnScanNewBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onCancelNewBtnClick
                    viewmodelOnCancelNewBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnCancelNewBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnCancelNewBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnCancelNewBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onSubmitBtnClick
                    viewmodelOnSubmitBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnSubmitBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnSubmitBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelOnSubmitBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        // batch finished

        if ((dirtyFlags & 0x601L) != 0) {

            // A null model or a null addBtnEnable leaves the add button disabled.
            this.addBtn.setEnabled(modelAddBtnEnable1);
        }
        if ((dirtyFlags & 0x402L) != 0) {

            this.addBtn.setOnClickListener(viewmodelOnAddNewBtnClickAndroidViewViewOnClickListener);
            this.cancel.setOnClickListener(viewmodelOnCancelNewBtnClickAndroidViewViewOnClickListener);
            this.scanNew.setOnClickListener(viewmodelOnScanNewBtnClickAndroidViewViewOnClickListener);
            this.submit.setOnClickListener(viewmodelOnSubmitBtnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // The value is VISIBLE or GONE, as computed from showAddNew above.
            this.addNewLay.setVisibility(showAddNewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            this.cancel.setEnabled(modelCancelEnable1);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so this
            // does not fire the comment watcher again for the text the user just typed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, modelComment);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            this.comment.setEnabled(modelCommentEnable1);
        }
        // Runs only on 0x400, once after construction and again after any later invalidateAll.
        // These listeners need no refresh when the model or view model changes, because they read
        // mModel and mViewmodel when an event fires.
        if ((dirtyFlags & 0x400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.count, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countandroidTextAttrChanged);
            // Neither spinner gets an inverse listener, so a selection is only reported to the
            // view model through the callbacks and is never written back into the model.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerPeriod, mCallback1, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.spinnerReim, mCallback2, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The count view is written from the model here and read back by
            // countandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, modelCount);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.scanNew.setEnabled(modelScanNewEnable1);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            this.submit.setEnabled(modelSubmitEnable1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel viewmodel = mViewmodel;



        // mViewmodel is read into a local once, so both the null check and the call use the same
        // instance even if setViewmodel runs in between. Source 1 is the period spinner and source
        // 2 the reimbursement spinner. The adapter view, selected view, position and row id are
        // passed through unchanged.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // With no view model set, a period selection is ignored.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onPeriodSelectItem(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // With no view model set, a reimbursement type selection is ignored.
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onRTypeSelectItem(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks go to; it is replaced on each rebind through setValue.
         */
        private com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel value;
        /**
         * Returns null for a null view model, so a caller would install no listener rather than
         * one that has nothing to call.
         */
        public OnClickListenerImpl setValue(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings calls setValue only inside its
            // viewmodel null check.
            this.value.onAddNewBtnClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onScanNewBtnClick; it is installed
     * on scanNew.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onScanNewBtnClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onCancelNewBtnClick; it is installed on cancel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelNewBtnClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onSubmitBtnClick; it is installed on submit.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel value;
        public OnClickListenerImpl3 setValue(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSubmitBtnClick(arg0); 
        }
    }
}
