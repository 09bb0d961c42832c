/*
 * Keeps the request-status views in step with a RequestStatusUIModel and a RequestStatusViewModel
 * through a bit mask of pending changes. Setters and model property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the mask under the lock,
 * reads only the model values whose bits are set, and pushes them into the views. Three inverse
 * listeners work in the other direction, copying text from the date and type views back into the
 * model. Four nested listener classes wrap the view model, so clicks on the date layouts and type
 * arrows reach its handlers, and they are reused across rebinds.
 */
package com.obladex.hcmv3.requeststatus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obladex.hcmv3.requeststatus.BR;
import com.obladex.hcmv3.requeststatus.R;

public class ActivityRequestStatusBindingImpl extends ActivityRequestStatusBinding  {

    /**
     * There are no included layouts, so no include table is needed when views are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by id take slots 9 to 17 of the bindings array. The root and the views
        // carrying binding expressions take slots 0 to 8 and are found by their layout tags, which
        // is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.textToolbar, 11);
        sViewsWithIds.put(R.id.filterLay, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
        sViewsWithIds.put(R.id.typeTitle, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.topShadow, 16);
        sViewsWithIds.put(R.id.itemList, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewmodelOnTypeBackButtonClickAndroidViewViewOnClickListener;
    /**
     * Each click listener is created the first time a view model is bound and then re-pointed at
     * later view models instead of being rebuilt.
     */
    private OnClickListenerImpl1 mViewmodelOnToDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewmodelOnFromDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewmodelOnTypeForwardButtonClickAndroidViewViewOnClickListener;
    /**
     * Fires when the fromDate view's text changes and copies that text into model.setFromDate;
     * with no model bound, the change is dropped.
     */
    private InverseBindingListener fromDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fromDate
            //         is model.setFromDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fromDate);
            // model.setFromDate((java.lang.String) callbackArg_0)
            boolean modelFromDateJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel model = mModel;

            modelFromDateJavaLangObjectNull = (model) != (null);
            if (modelFromDateJavaLangObjectNull) {

                model.setFromDate(callbackArg_0);
            }
        }
    };
    /**
     * Same reverse flow for the type text, writing into model.setType only when a model is bound.
     */
    private InverseBindingListener textViewTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.type
            //         is model.setType((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textViewType);
            // model
            com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel model = mModel;
            // model.setType((java.lang.String) callbackArg_0)
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setType(callbackArg_0);
            }
        }
    };
    /**
     * Same reverse flow for the toDate text, writing into model.setToDate only when a model is
     * bound.
     */
    private InverseBindingListener toDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.toDate
            //         is model.setToDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(toDate);
            // model.setToDate((java.lang.String) callbackArg_0)
            boolean modelToDateJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel model = mModel;

            modelToDateJavaLangObjectNull = (model) != (null);
            if (modelToDateJavaLangObjectNull) {

                model.setToDate(callbackArg_0);
            }
        }
    };

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true from the start. The
     * constructor's invalidateAll then narrows the mask to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityRequestStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count, indices 0 through 17, which covers the root plus every bound
        // or id-carrying view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityRequestStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the model is observed, in slot 0. Each cast picks
        // the view at the slot fixed by the tag or id mapping, for example toolbar at 10 and
        // itemList at 17.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Clears the layout tags that were used to find these views, now that typed references
        // hold them.
        this.fromDate.setTag(null);
        this.fromDateLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewType.setTag(null);
        this.toDate.setTag(null);
        this.toDateLayout.setTag(null);
        this.txtRSlResultStatus.setTag(null);
        this.typeBackArrow.setTag(null);
        this.typeForwardArrow.setTag(null);
        // Attaches this binding to the root view, so it can be retrieved from that view later.
        setRootTag(root);
        // Schedules a full first bind, which sets texts, listeners, visibility and the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing is enough, because every group mask in
                // executeBindings includes 0x40, so this bit alone refreshes everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, since the flags can be changed from other
            // threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // was not applied.
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel Model) {
        // Observes the new model in local slot 0, replacing any earlier registration in that slot,
        // so its property notifications arrive in onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks every model-derived view for refresh, because all values may differ on the
            // new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel Viewmodel) {
        // The view model is not observed, so only replacing it, which sets 0x2, re-points the
        // click listeners.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id is ignored and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel Model, int fieldId) {
        // A whole-object notification is treated like replacing the model and refreshes every
        // model-derived view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fromDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.toDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.type) {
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
        // Notifications for properties this layout does not use return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes that arrive during binding set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFromDate = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowViewVISIBLEViewGONE = 0;
        com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel viewmodel = mViewmodel;
        com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel model = mModel;
        java.lang.String modelToDate = null;
        java.lang.Boolean modelShow = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShow = false;
        java.lang.String modelType = null;
        android.view.View.OnClickListener viewmodelOnTypeBackButtonClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnToDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnFromDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnTypeForwardButtonClickAndroidViewViewOnClickListener = null;

        // 0x7d is every model-related bit (0x1, 0x4, 0x8, 0x10, 0x20, 0x40), so model reads are
        // skipped when only the view model changed (0x2).
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 covers a full rebind, a changed show value or a new model.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.show
                        modelShow = model.getShow();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.show)
                    androidxDatabindingViewDataBindingSafeUnboxModelShow = androidx.databinding.ViewDataBinding.safeUnbox(modelShow);

                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShow) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.show) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelShowViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x51L) != 0) {


                    if (model != null) {
                        // read model.type
                        modelType = model.getType();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {


                    if (model != null) {
                        // read model.toDate
                        modelToDate = model.getToDate();
                    }
            }
            // Example: a fromDate notification leaves flags at 0x4; 0x4 & 0x45 is non-zero, while
            // 0x4 masked with 0x61, 0x51, 0x49 and 0x42 gives zero, so only fromDate is read and
            // set.
            if ((dirtyFlags & 0x45L) != 0) {


                    if (model != null) {
                        // read model.fromDate
                        modelFromDate = model.getFromDate();
                    }
            }
        }
        // 0x42 covers a new view model or a full rebind. If the view model is null, all four
        // listeners stay null.
        if ((dirtyFlags & 0x42L) != 0) {

                if (viewmodel != null) {
                    // read (viewmodel::onTypeBackButtonClick)
                    viewmodelOnTypeBackButtonClickAndroidViewViewOnClickListener = (((mViewmodelOnTypeBackButtonClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnTypeBackButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnTypeBackButtonClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onToDateClick)
                    viewmodelOnToDateClickAndroidViewViewOnClickListener = (((mViewmodelOnToDateClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnToDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnToDateClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onFromDateClick)
                    viewmodelOnFromDateClickAndroidViewViewOnClickListener = (((mViewmodelOnFromDateClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnFromDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnFromDateClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read (viewmodel::onTypeForwardButtonClick)
                    viewmodelOnTypeForwardButtonClickAndroidViewViewOnClickListener = (((mViewmodelOnTypeForwardButtonClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnTypeForwardButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewmodelOnTypeForwardButtonClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromDate, modelFromDate);
        }
        // The watchers forward edits to the fixed inverse listener fields, so they are attached
        // only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fromDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromDateandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textViewType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textViewTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toDateandroidTextAttrChanged);
        }
        // A null view model passes null here, which removes the earlier handlers from these views.
        if ((dirtyFlags & 0x42L) != 0) {

            this.fromDateLayout.setOnClickListener(viewmodelOnFromDateClickAndroidViewViewOnClickListener);
            this.toDateLayout.setOnClickListener(viewmodelOnToDateClickAndroidViewViewOnClickListener);
            this.typeBackArrow.setOnClickListener(viewmodelOnTypeBackButtonClickAndroidViewViewOnClickListener);
            this.typeForwardArrow.setOnClickListener(viewmodelOnTypeForwardButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewType, modelType);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toDate, modelToDate);
        }
        // Runs for the same bits that computed the visibility value above, so the value used is
        // always freshly derived.
        if ((dirtyFlags & 0x61L) != 0) {

            this.txtRSlResultStatus.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowViewVISIBLEViewGONE);
        }
    }
    /**
     * setValue stores the view model and returns this for use inline in a binding expression, or
     * null when given null, so a null view model yields no listener. onClick calls the handler
     * without a null check and relies on that rule.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel value;
        public OnClickListenerImpl setValue(com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTypeBackButtonClick(arg0); 
        }
    }
    /**
     * Same wrapper, routing clicks to onToDateClick; it is installed on toDateLayout.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onToDateClick(arg0); 
        }
    }
    /**
     * Same wrapper, routing clicks to onFromDateClick; it is installed on fromDateLayout.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFromDateClick(arg0); 
        }
    }
    /**
     * Same wrapper, routing clicks to onTypeForwardButtonClick; it is installed on
     * typeForwardArrow.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel value;
        public OnClickListenerImpl3 setValue(com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onTypeForwardButtonClick(arg0); 
        }
    }
}
