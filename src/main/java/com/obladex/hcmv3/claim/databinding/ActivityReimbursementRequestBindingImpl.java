/*
 * Binds the reimbursement request screen's layout to a UI model and a view model. Five views show
 * the model's receipt number, receipt date, currency, bill amount and comment, and the user's
 * edits to them flow back into the model. Four views forward clicks to the view model. Each setter
 * or observed property change sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock and refreshes only the views whose masks
 * overlap them, while one InverseBindingListener per field carries typed text back to the model.
 */
package com.obladex.hcmv3.claim.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obladex.hcmv3.claim.BR;
import com.obladex.hcmv3.claim.R;

/**
 * Holds the views passed to the super constructor as fields and adds the variable setters, change
 * tracking and rebind logic that keep those views in step with the model and view model.
 */
public class ActivityReimbursementRequestBindingImpl extends ActivityReimbursementRequestBinding  {

    /**
     * Stays null, so mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 8 to 49 are filled this way, while
        // slots 0 to 7 hold the root and the seven views whose tags the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.textToolbar, 10);
        sViewsWithIds.put(R.id.topShadow, 11);
        sViewsWithIds.put(R.id.topContentLayout, 12);
        sViewsWithIds.put(R.id.topConstraintLayout, 13);
        sViewsWithIds.put(R.id.textRequest, 14);
        sViewsWithIds.put(R.id.textDetails, 15);
        sViewsWithIds.put(R.id.textFor, 16);
        sViewsWithIds.put(R.id.radioButtonOwn, 17);
        sViewsWithIds.put(R.id.detailsView, 18);
        sViewsWithIds.put(R.id.textType, 19);
        sViewsWithIds.put(R.id.approveLay, 20);
        sViewsWithIds.put(R.id.typeSpinner, 21);
        sViewsWithIds.put(R.id.imageView, 22);
        sViewsWithIds.put(R.id.typeView, 23);
        sViewsWithIds.put(R.id.allocation_layout, 24);
        sViewsWithIds.put(R.id.allocationLay, 25);
        sViewsWithIds.put(R.id.allocation, 26);
        sViewsWithIds.put(R.id.balanceLay, 27);
        sViewsWithIds.put(R.id.balance, 28);
        sViewsWithIds.put(R.id.usedLay, 29);
        sViewsWithIds.put(R.id.used, 30);
        sViewsWithIds.put(R.id.midView, 31);
        sViewsWithIds.put(R.id.textOther, 32);
        sViewsWithIds.put(R.id.textDocuments, 33);
        sViewsWithIds.put(R.id.guideline, 34);
        sViewsWithIds.put(R.id.guideline1, 35);
        sViewsWithIds.put(R.id.textReceiptNo, 36);
        sViewsWithIds.put(R.id.receiptNoView, 37);
        sViewsWithIds.put(R.id.receiptDateTitle, 38);
        sViewsWithIds.put(R.id.receiptDateDrop, 39);
        sViewsWithIds.put(R.id.receiptDateView, 40);
        sViewsWithIds.put(R.id.currencyTitle, 41);
        sViewsWithIds.put(R.id.currencyDrop, 42);
        sViewsWithIds.put(R.id.currencyView, 43);
        sViewsWithIds.put(R.id.textBillAmount, 44);
        sViewsWithIds.put(R.id.billAmountView, 45);
        sViewsWithIds.put(R.id.view, 46);
        sViewsWithIds.put(R.id.botLay, 47);
        sViewsWithIds.put(R.id.commentTitle, 48);
        // The highest slot used here is 49, which is why the public constructor asks mapBindings
        // for an array of 50 entries.
        sViewsWithIds.put(R.id.guideline2, 49);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnSaveBtnClickAndroidViewViewOnClickListener;
    /**
     * Holds one cached listener per clickable action. Each is created on the first bind that has a
     * view model and reused afterwards, with only its target view model replaced.
     */
    private OnClickListenerImpl1 mViewmodelOnCancelBtnClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnCurrencyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelOnReceiptDateClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's hierarchy and fills a 50-slot array, with slot 0 holding the
     * root ConstraintLayout, before the private constructor unpacks it.
     */
    public ActivityReimbursementRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private ActivityReimbursementRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding can register, matching the single
        // local field id 0 used for the model. Each other argument casts one array slot to the
        // view type its superclass field expects, so a view that moves to another slot or changes
        // type fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[49]
            , (android.widget.ImageView) bindings[22]
            , (android.view.View) bindings[31]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[40]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[37]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.Spinner) bindings[21]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.view.View) bindings[46]
            );
        // Clears the tags on the bound views and the root, which mapBindings used to locate them.
        this.aproveBtn.setTag(null);
        this.billAmount.setTag(null);
        this.comment.setTag(null);
        this.currency.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiptDate.setTag(null);
        this.receiptNo.setTag(null);
        this.rejectBtn.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full bind; until that pass runs, the views have no text, click
        // listeners or text watchers from this binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x80 alone is enough because every mask tested in
                // executeBindings contains it, so one pass refreshes all text, listeners and
                // watchers. For example, 0x80 & 0x85 is nonzero, so receiptNo is refreshed even
                // though its own bit 0x4 is clear.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules the pass rather than running it at once, so several setter calls
        // in a row collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit is set, reading under the same lock the
        // setters use so it sees their latest bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id. An id this layout does not declare returns false and changes
     * nothing, while a value of the wrong type for a known id fails with a ClassCastException at
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel Model) {
        // Registers the new model under local field id 0, replacing any earlier registration
        // there, so its property notifications arrive in onFieldChange with that id.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model mask (0x89, 0xc1, 0xa1, 0x91, 0x85), so a new model
            // refreshes all five text views on the next pass. With a null model the read locals
            // stay null and the views are given null text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel Viewmodel) {
        // The view model is not registered for notifications, so only replacing it triggers a
        // rebind. Its bit 0x2 is tested only by mask 0x82, which rewires the click listeners and
        // touches no text.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the model, is ever registered, so any other id is ignored. A true
        // result tells the caller that a dirty bit was set and a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property notification into the dirty bit of the view that property feeds. For
     * example, a receiptno change sets 0x4. In executeBindings 0x4 & 0x85 is nonzero, so receiptNo
     * is re-read and set, while 0x4 & 0x89 is zero, so receiptDate is left alone.
     */
    private boolean onChangeModel(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel Model, int fieldId) {
        // BR._all means any property may have changed, so it sets the model bit 0x1, which all
        // five text masks include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.receiptno) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == BR.receiptdate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == BR.currency) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == BR.billamount) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // A property this layout does not display sets no bit and returns false, so no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving while the views are
        // being updated sets fresh bits and is handled on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start null and stay null when the model is null or their bit is clear.
        // Views are written only under the same masks, so a null reaches a view only when that
        // view's mask matched.
        java.lang.String modelReceiptdate = null;
        java.lang.String modelComment = null;
        java.lang.String modelBillamount = null;
        java.lang.String modelCurrency = null;
        java.lang.String modelReceiptno = null;
        // Reads mModel and mViewmodel once into locals so the whole pass uses one consistent pair
        // even if a setter runs meanwhile.
        com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel model = mModel;
        android.view.View.OnClickListener viewmodelOnSaveBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnCancelBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnCurrencyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnReceiptDateClickAndroidViewViewOnClickListener = null;
        com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel viewmodel = mViewmodel;

        // 0xfd is every bit except the view model bit 0x2, so the model reads are skipped when
        // only the view model changed.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each inner mask is the model bit 0x1, the field's own bit and the full-refresh bit
            // 0x80; here 0x89 = 0x1 | 0x8 | 0x80 for the receipt date.
            if ((dirtyFlags & 0x89L) != 0) {

                    if (model != null) {
                        // read model.receiptdate
                        modelReceiptdate = model.getReceiptdate();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.comment
                        modelComment = model.getComment();
                    }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.billamount
                        modelBillamount = model.getBillamount();
                    }
            }
            if ((dirtyFlags & 0x91L) != 0) {

                    if (model != null) {
                        // read model.currency
                        modelCurrency = model.getCurrency();
                    }
            }
            // 0x85 = 0x1 | 0x4 | 0x80, the receipt number's mask.
            if ((dirtyFlags & 0x85L) != 0) {

                    if (model != null) {
                        // read model.receiptno
                        modelReceiptno = model.getReceiptno();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x82L) != 0) {

                // With a null view model this is skipped and all four listener locals stay null,
                // so the setOnClickListener calls below remove any earlier listener. Otherwise
                // each cached listener is created once and setValue points it at the current view
                // model.
                if (viewmodel != null) {
                    // read viewmodel::onSaveBtnClick
                    viewmodelOnSaveBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnSaveBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnSaveBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnSaveBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onCancelBtnClick
                    viewmodelOnCancelBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnCancelBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnCancelBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnCancelBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onCurrencyClick
                    viewmodelOnCurrencyClickAndroidViewViewOnClickListener = (((mViewmodelOnCurrencyClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnCurrencyClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnCurrencyClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel::onReceiptDateClick
                    viewmodelOnReceiptDateClickAndroidViewViewOnClickListener = (((mViewmodelOnReceiptDateClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnReceiptDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelOnReceiptDateClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x82L) != 0) {
            // api target 1

            this.aproveBtn.setOnClickListener(viewmodelOnSaveBtnClickAndroidViewViewOnClickListener);
            // currency and receiptDate take clicks as well as showing text, so tapping them
            // reaches the view model's onCurrencyClick and onReceiptDateClick.
            this.currency.setOnClickListener(viewmodelOnCurrencyClickAndroidViewViewOnClickListener);
            this.receiptDate.setOnClickListener(viewmodelOnReceiptDateClickAndroidViewViewOnClickListener);
            // rejectBtn is wired to the view model's onCancelBtnClick.
            this.rejectBtn.setOnClickListener(viewmodelOnCancelBtnClickAndroidViewViewOnClickListener);
        }
        // The bill amount is rewritten when its bit 0x20, the model bit or the full-refresh bit is
        // set. TextViewBindingAdapter.setText leaves the view alone when its text already matches,
        // so writing back a value that came from the user's own edit does not disturb the field.
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billAmount, modelBillamount);
        }
        // Mask 0x80 is set only by invalidateAll, so the text watchers are attached on a full bind
        // and not on ordinary changes. Each watcher calls its field's InverseBindingListener when
        // the text changes.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.billAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, billAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.currency, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, currencyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.receiptDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, receiptDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.receiptNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, receiptNoandroidTextAttrChanged);
        }
        // 0xc1 = 0x1 | 0x40 | 0x80, the comment's mask.
        if ((dirtyFlags & 0xc1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, modelComment);
        }
        // 0x91 = 0x1 | 0x10 | 0x80, the currency's mask.
        if ((dirtyFlags & 0x91L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currency, modelCurrency);
        }
        // Receipt date text; its mask 0x89 matches the one used to read the value above, so the
        // local is fresh whenever it is written.
        if ((dirtyFlags & 0x89L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptDate, modelReceiptdate);
        }
        // Receipt number text, gated by the same 0x85 mask as its read.
        if ((dirtyFlags & 0x85L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptNo, modelReceiptno);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener forwards to, replaced through setValue on each rebind that
         * touches the view model.
         */
        private com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel value;
        /**
         * Returns this for a non-null view model and null otherwise.
         */
        public OnClickListenerImpl setValue(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onSaveBtnClick; aproveBtn is the only
            // view given this listener.
            this.value.onSaveBtnClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onCancelBtnClick; it is attached to
     * rejectBtn.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCancelBtnClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onCurrencyClick; it is attached to the currency view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCurrencyClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onReceiptDateClick; it is attached to the receiptDate view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel value;
        public OnClickListenerImpl3 setValue(com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReceiptDateClick(arg0); 
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener receiptNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the receiptNo text watcher when the field's text changes. It copies the view's
        // current text into the model so the model holds what the user typed.
        @Override
        public void onChange() {
            // Inverse of model.receiptno
            //         is model.setReceiptno((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(receiptNo);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // mModel is read once into a local so the null check and the setter call use the same
            // object.
            modelJavaLangObjectNull = (model) != (null);
            // With no model set, the edit stays only in the view and is overwritten when a later
            // setModel triggers a pass that writes the model's value.
            if (modelJavaLangObjectNull) {




                // If the setter raises a receiptno notification, bit 0x4 is set and a pass writes
                // the same text back. setText then finds the text unchanged and leaves the view as
                // it is.
                model.setReceiptno(callbackArg_0);
            }
        }
    };
    /**
     * Same flow for receiptDate, reading that view's text and passing it to setReceiptdate.
     */
    private androidx.databinding.InverseBindingListener receiptDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.receiptdate
            //         is model.setReceiptdate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(receiptDate);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setReceiptdate(callbackArg_0);
            }
        }
    };
    /**
     * Same flow for the currency view, passing its text to setCurrency.
     */
    private androidx.databinding.InverseBindingListener currencyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.currency
            //         is model.setCurrency((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(currency);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCurrency(callbackArg_0);
            }
        }
    };
    /**
     * Same flow for billAmount. The text goes to setBillamount as a String, with no number parsing
     * at this point.
     */
    private androidx.databinding.InverseBindingListener billAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.billamount
            //         is model.setBillamount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(billAmount);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setBillamount(callbackArg_0);
            }
        }
    };
    /**
     * Same flow for the comment field, passing its text to setComment.
     */
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.comment
            //         is model.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // The model receives the view's full text on every change, not only when editing
                // ends.
                model.setComment(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): model.receiptno
        flag 3 (0x8L): model.receiptdate
        flag 4 (0x10L): model.currency
        flag 5 (0x20L): model.billamount
        flag 6 (0x40L): model.comment
        flag 7 (0x80L): null
    flag mapping end*/
}
