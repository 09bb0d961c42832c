/*
 * Connects the prior overtime request screen's views to a PriorOverTimeRequestUIModel and a
 * PriorOverTimeRequestViewMobel. A long bit mask records which values are stale: setters and
 * property-change callbacks set bits, and requestRebind schedules executeBindings, which takes and
 * clears the mask and refreshes only the views whose bits are set. Text flows both ways:
 * executeBindings pushes model strings into six text views, and six InverseBindingListeners copy
 * edited text back into the same model. Click listeners are small cached holder objects that
 * forward each click to one view model method.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.attendance.BR;
import com.obladex.hcmv3.attendance.R;

/**
 * Bit map of mDirtyFlags used throughout: 0x1 model object, 0x2 view model object, 0x4
 * fromDateText, 0x8 pFromTimeText, 0x10 toDateText, 0x20 pToTimeText, 0x40 hours, 0x80 reason,
 * 0x100 enable, 0x200 full refresh.
 */
public class ActivityPriorOverTimeRequestBindingImpl extends ActivityPriorOverTimeRequestBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array; slots 8 to 23 are views found by id,
     * while slots 0 to 7 are reached through binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put fixes where a view lands in the array, so these numbers must match the indexes
        // read in the private constructor, for example toolbar at 9 is cast to Toolbar there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.textToolbar, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.guideline1, 12);
        sViewsWithIds.put(R.id.dateLayBack, 13);
        sViewsWithIds.put(R.id.hoursBack, 14);
        sViewsWithIds.put(R.id.textFrom, 15);
        sViewsWithIds.put(R.id.imageView2, 16);
        sViewsWithIds.put(R.id.imageView3, 17);
        sViewsWithIds.put(R.id.view2, 18);
        sViewsWithIds.put(R.id.textTo, 19);
        sViewsWithIds.put(R.id.imageView4, 20);
        sViewsWithIds.put(R.id.imageView5, 21);
        sViewsWithIds.put(R.id.textHours, 22);
        sViewsWithIds.put(R.id.topShadow, 23);
    }

    /**
     * Builds the 24-slot view array (0 to 23) from the inflated root, then hands it to the private
     * constructor.
     */
    public ActivityPriorOverTimeRequestBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * The 1 passed to super reserves one observed-object slot, which is slot 0 used by
     * updateRegistration in setModel and matched by case 0 in onFieldChange.
     */
    private ActivityPriorOverTimeRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[8]
                , (android.widget.Button) bindings[7]
                , (android.view.View) bindings[13]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[14]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[9]
                , (android.widget.RelativeLayout) bindings[23]
                , (android.view.View) bindings[18]
        );
        // Clears the binding tags that mapBindings used to find the eight tagged views, including
        // the root at slot 0.
        this.buttonSubmit.setTag(null);
        this.fromDate.setTag(null);
        this.hours.setTag(null);
        // rootLayout is not among the parent's fields, so it is taken from slot 0 here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pFromTime.setTag(null);
        this.pToTime.setTag(null);
        this.reason.setTag(null);
        this.toDate.setTag(null);
        // setRootTag ties this binding object to the root view; invalidateAll then queues the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x200 full-refresh bit; every mask in executeBindings includes 0x200, so the
     * next pass refreshes every binding and installs the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings; the read is locked because
     * setters and field callbacks write the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for a variable id this layout does not declare, so the caller can tell the
     * value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast throws ClassCastException if the object passed for BR.model is of another type.
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel Model) {
        // Listens to the new model's property changes in slot 0 and drops the old model's
        // listener; a null model leaves the slot with no listener.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Marks bit 0x1, which is part of every model mask, so the next pass rereads all seven
        // model properties.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel Viewmodel) {
        // Unlike setModel there is no updateRegistration call, so changes inside the view model
        // never trigger a rebind; only calling this setter again does.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Only slot 0, the model, is observed; any other slot is ignored and false means nothing was
     * marked dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property-change id into one dirty bit so only the matching view is refreshed;
     * BR._all marks the whole model as changed.
     */
    private boolean onChangeModel(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fromDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.pFromTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.toDateText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.pToTimeText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.hours) {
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
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // An unknown property id leaves the flags alone and returns false, so no rebind is
        // requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; a change that arrives while views are
        // updating sets fresh bits and is handled on the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies of the two variables so one pass reads a consistent pair even if a
        // setter runs meanwhile.
        com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel model = mModel;
        Boolean modelEnable = null;
        com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelOnPFromTimeClickAndroidViewView = null;
        java.lang.String modelToDateText = null;
        android.view.View.OnClickListener viewmodelOnToDateClickAndroidViewView = null;
        android.view.View.OnClickListener viewmodelOnFromDateClickAndroidViewView = null;
        java.lang.String modelHours = null;
        java.lang.String modelPToTimeText = null;
        android.view.View.OnClickListener viewmodelOnRequestBtnClickAndroidViewView = null;
        java.lang.String modelPFromTimeText = null;
        android.view.View.OnClickListener viewmodelOnPToTimeClickAndroidViewView = null;
        java.lang.String modelReason = null;
        boolean modelEnableUnboxed = false;
        java.lang.String modelFromDateText = null;

        // 0x3fd is every bit except 0x2, so a change of only the view model skips all model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {


            // safeUnbox turns a null Boolean into false, so with no model, or enable null, the
            // submit button ends up disabled.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (model != null) {
                        // read model.enable
                        modelEnable = model.getEnable();
                    }


                    // read safeUnbox(model.enable)
                    modelEnableUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(modelEnable);
            }
            // Each block below reads one property when its own bit, 0x1 or 0x200 is set; with
            // dirtyFlags 0x10 only toDateText is read, because 0x10 matches mask 0x211 and no
            // other mask.
            if ((dirtyFlags & 0x211L) != 0) {

                    if (model != null) {
                        // read model.toDateText
                        modelToDateText = model.getToDateText();
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (model != null) {
                        // read model.hours
                        modelHours = model.getHours();
                    }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    if (model != null) {
                        // read model.pToTimeText
                        modelPToTimeText = model.getPToTimeText();
                    }
            }
            if ((dirtyFlags & 0x209L) != 0) {

                    if (model != null) {
                        // read model.pFromTimeText
                        modelPFromTimeText = model.getPFromTimeText();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (model != null) {
                        // read model.reason
                        modelReason = model.getReason();
                    }
            }
            if ((dirtyFlags & 0x205L) != 0) {

                    if (model != null) {
                        // read model.fromDateText
                        modelFromDateText = model.getFromDateText();
                    }
            }
        }
        // Bit 0x2 or 0x200: rebuild the five click listeners from the current view model.
        if ((dirtyFlags & 0x202L) != 0) {

                // Each holder is created once and reused on later passes; setValue returns null
                // for a null view model, so the view gets no listener instead of one that would
                // fail on click.
                if (viewmodel != null) {
                    // read (viewmodel::onPFromTimeClick)::setValue
                    viewmodelOnPFromTimeClickAndroidViewView = (((mViewmodelOnPFromTimeClickAndroidViewViewR1)==null) ? (mViewmodelOnPFromTimeClickAndroidViewViewR1 = new com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl()) : mViewmodelOnPFromTimeClickAndroidViewViewR1).setValue(viewmodel);
                }
                if (viewmodel != null) {
                    // read (viewmodel::onToDateClick)::setValue
                    viewmodelOnToDateClickAndroidViewView = (((mViewmodelOnToDateClickAndroidViewViewR1)==null) ? (mViewmodelOnToDateClickAndroidViewViewR1 = new com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl1()) : mViewmodelOnToDateClickAndroidViewViewR1).setValue(viewmodel);
                }
                if (viewmodel != null) {
                    // read (viewmodel::onFromDateClick)::setValue
                    viewmodelOnFromDateClickAndroidViewView = (((mViewmodelOnFromDateClickAndroidViewViewR1)==null) ? (mViewmodelOnFromDateClickAndroidViewViewR1 = new com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl2()) : mViewmodelOnFromDateClickAndroidViewViewR1).setValue(viewmodel);
                }
                if (viewmodel != null) {
                    // read (viewmodel::onRequestBtnClick)::setValue
                    viewmodelOnRequestBtnClickAndroidViewView = (((mViewmodelOnRequestBtnClickAndroidViewViewR1)==null) ? (mViewmodelOnRequestBtnClickAndroidViewViewR1 = new com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl3()) : mViewmodelOnRequestBtnClickAndroidViewViewR1).setValue(viewmodel);
                }
                if (viewmodel != null) {
                    // read (viewmodel::onPToTimeClick)::setValue
                    viewmodelOnPToTimeClickAndroidViewView = (((mViewmodelOnPToTimeClickAndroidViewViewR1)==null) ? (mViewmodelOnPToTimeClickAndroidViewViewR1 = new com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl4()) : mViewmodelOnPToTimeClickAndroidViewViewR1).setValue(viewmodel);
                }
        }
        // The enable state is applied whenever enable, the whole model or a full refresh is dirty.
        if ((dirtyFlags & 0x301L) != 0) {

            this.buttonSubmit.setEnabled(modelEnableUnboxed);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // Passing null here, as happens when the view model is null, removes the view's click
            // listener.
            this.buttonSubmit.setOnClickListener(viewmodelOnRequestBtnClickAndroidViewView);
            this.fromDate.setOnClickListener(viewmodelOnFromDateClickAndroidViewView);
            this.pFromTime.setOnClickListener(viewmodelOnPFromTimeClickAndroidViewView);
            this.pToTime.setOnClickListener(viewmodelOnPToTimeClickAndroidViewView);
            this.toDate.setOnClickListener(viewmodelOnToDateClickAndroidViewView);
        }
        // setText from TextViewBindingAdapter leaves the view alone when the text is unchanged, so
        // text written back by an inverse listener does not set the same text again.
        if ((dirtyFlags & 0x205L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromDate, modelFromDateText);
        }
        // Watchers are attached only on a full refresh, so they are installed once at construction
        // and not re-added on later passes.
        if ((dirtyFlags & 0x200L) != 0) {

            // Only the after-text-changed slot is used, so the inverse listener runs after each
            // edit of the view's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fromDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromDateTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.hours, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, hoursTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pFromTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pFromTimeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pToTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pToTimeTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toDateTextListener);
        }
        // The remaining blocks copy each model string into its view when that property's bit, 0x1
        // or 0x200 is set; a null model gives null strings here.
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hours, modelHours);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pFromTime, modelPFromTimeText);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pToTime, modelPToTimeText);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, modelReason);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toDate, modelToDateText);
        }
    }
    /**
     * Copies the fromDate view's text back into the model after each edit, so the model holds what
     * the user entered.
     */
    private InverseBindingListener fromDateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.fromDateText
            //         is model.setFromDateText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fromDate);
            // Reads mModel at the time of the edit, so edits made after setModel go to the newly
            // set model.
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            // With no model set, the edited text is dropped and nothing is written.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If the model then reports fromDateText as changed, onChangeModel sets 0x4 and
                // the rebind writes the same text, which setText leaves alone.
                model.setFromDateText(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back pattern as fromDateTextListener, for the hours view and model.hours.
     */
    private InverseBindingListener hoursTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.hours
            //         is model.setHours((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(hours);
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setHours(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back pattern, for the pFromTime view and model.pFromTimeText.
     */
    private InverseBindingListener pFromTimeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pFromTimeText
            //         is model.setPFromTimeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pFromTime);
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPFromTimeText(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back pattern, for the pToTime view and model.pToTimeText.
     */
    private InverseBindingListener pToTimeTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.pToTimeText
            //         is model.setPToTimeText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(pToTime);
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setPToTimeText(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back pattern, for the reason view and model.reason.
     */
    private InverseBindingListener reasonTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.reason
            //         is model.setReason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reason);
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setReason(callbackArg_0);
            }
        }
    };
    /**
     * Same write-back pattern, for the toDate view and model.toDateText.
     */
    private InverseBindingListener toDateTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.toDateText
            //         is model.setToDateText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(toDate);
            com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setToDateText(callbackArg_0);
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x200 before
     * any bind runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives the click; each pass in executeBindings replaces it through
         * setValue.
         */
        private com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value;
        /**
         * Returns this holder so executeBindings can attach it in the same expression, or null
         * when the view model is null.
         */
        public OnClickListenerImpl setValue(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Relies on setValue having returned non-null before the holder was attached, so value is
         * set when a click arrives.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPFromTimeClick(arg0); 
        }
    }
    /**
     * Holder that forwards clicks to onToDateClick, reused on each pass like OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToDateClick(arg0); 
        }
    }
    /**
     * Holder that forwards clicks to onFromDateClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFromDateClick(arg0); 
        }
    }
    /**
     * Holder that forwards clicks to onRequestBtnClick; it is attached to buttonSubmit.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value;
        public OnClickListenerImpl3 setValue(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRequestBtnClick(arg0); 
        }
    }
    /**
     * Holder that forwards clicks to onPToTimeClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value;
        public OnClickListenerImpl4 setValue(com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPToTimeClick(arg0); 
        }
    }
    /**
     * These five fields cache one holder per click target; they start null and are created on the
     * first pass that has a view model.
     */
    private com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl mViewmodelOnPFromTimeClickAndroidViewViewR1;
    private com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl1 mViewmodelOnToDateClickAndroidViewViewR1;
    private com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl2 mViewmodelOnFromDateClickAndroidViewViewR1;
    private com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl3 mViewmodelOnRequestBtnClickAndroidViewViewR1;
    private com.obladex.hcmv3.attendance.databinding.ActivityPriorOverTimeRequestBindingImpl.OnClickListenerImpl4 mViewmodelOnPToTimeClickAndroidViewViewR1;

}
