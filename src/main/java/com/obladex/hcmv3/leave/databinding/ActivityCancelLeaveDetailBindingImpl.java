/*
 * Keeps a cancel-leave detail screen's views in step with a CancelLeaveDetailUIModel and a
 * CancelLeaveDetailViewModel by tracking changes in one long of dirty bits. The setters and the
 * model's observed property changes set bits under the object's lock and ask for a rebind.
 * executeBindings then copies and clears the bits, calls only the model getters whose bits are
 * set, and applies the values to view text, visibility, the button's enabled state and the submit
 * click listener. On a full bind, eight text views also get inverse listeners, so text the user
 * edits flows back through the model's setters. The model is observed in slot 0, but the view
 * model is read only when its setter runs.
 */
package com.obladex.hcmv3.leave.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.leave.BR;
import com.obladex.hcmv3.leave.R;

public class ActivityCancelLeaveDetailBindingImpl extends ActivityCancelLeaveDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view ID to its index in the 30-entry bindings array. Indexes 15 to 29
        // are found by ID lookup, and indexes 0 to 14 are the fifteen views whose tags the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.textToolbar, 17);
        sViewsWithIds.put(R.id.scrollView, 18);
        sViewsWithIds.put(R.id.contentLayout, 19);
        sViewsWithIds.put(R.id.guideline1, 20);
        sViewsWithIds.put(R.id.guideline2, 21);
        sViewsWithIds.put(R.id.leaveTypeTitle, 22);
        sViewsWithIds.put(R.id.fromTitle, 23);
        sViewsWithIds.put(R.id.toTitle, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.reasonTitle, 26);
        sViewsWithIds.put(R.id.coveringTitle, 27);
        sViewsWithIds.put(R.id.botConstraintLayback, 28);
        sViewsWithIds.put(R.id.comTitle, 29);
    }
    // variables
    private OnClickListenerImpl mSubmitClickListener;

    /**
     * mapBindings walks the view tree under root and collects 30 views into an array, using
     * sViewsWithIds for indexes 15 to 29. The array is then passed to the private constructor,
     * which casts each entry.
     */
    public ActivityCancelLeaveDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityCancelLeaveDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which is the slot setModel registers as local
        // field 0. Each cast assumes the view at that index has that widget type. If the layout
        // swaps a widget for a different type, the cast throws ClassCastException here.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ScrollView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[25]
            );
        // Clears the tags of the fifteen views at indexes 0 to 14, which mapBindings has already
        // read. setRootTag then links the root view to this binding.
        this.back.setTag(null);
        this.comment.setTag(null);
        this.covering.setTag(null);
        this.dateTitle.setTag(null);
        this.from.setTag(null);
        this.fstHalf.setTag(null);
        this.leaveDayList.setTag(null);
        this.leaveType.setTag(null);
        this.reason.setTag(null);
        this.sndHalf.setTag(null);
        this.submitBtn.setTag(null);
        this.to.setTag(null);
        this.totalDays.setTag(null);
        this.totalTitle.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so this call replaces the all-ones starting
        // value of mDirtyFlags with 0x1000 alone. That bit is part of every mask in
        // executeBindings, so the first pass writes every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters, field-change callbacks and executeBindings all read-modify-write mDirtyFlags,
        // so each of them locks on this object first.
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are replaced. No work is lost,
                // because 0x1000 on its own enters every branch of executeBindings.
                mDirtyFlags = 0x1000L;
        }
        // Defers the actual view updates to a later executeBindings pass, so several invalidations
        // before it runs are handled in one pass.
        requestRebind();
    }

    /**
     * Returns true while any bit is waiting for executeBindings. That method clears all the bits
     * at once when it starts.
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
     * Dispatches on the BR id. An id this layout does not declare returns false, so the caller can
     * tell the value was ignored. A value of the wrong type throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.model == variableId) {
                setModel((com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel) variable);
            }
            else if (BR.viewmodel == variableId) {
                setViewmodel((com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel Model) {
        // Moves the slot-0 observer from the old model to the new one, so a replaced model's
        // property changes stop reaching onFieldChange. A null model leaves slot 0 without an
        // observed object.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the whole model as changed. Every model mask in executeBindings
            // includes 0x1, so all model-driven views are refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Tells outside observers of this binding that BR.model changed; requestRebind then defers
        // the view update itself.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailViewModel Viewmodel) {
        // The view model is never passed to updateRegistration, so only another call to this
        // setter refreshes the click listener. Its bit, 0x2, drives only the submit-button
        // listener branch.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Returns true when a change in an observed object needs a rebind. Local field 0 is the model
     * registered by setModel, and any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each changed model property its own bit, so executeBindings calls only that getter.
     * Example: a change to BR.reason sets 0x20, which matches only the reason mask 0x1021 (besides
     * the full-bind and whole-model bits), so only the reason text is rewritten. BR._all sets 0x1
     * instead, which matches every model mask.
     */
    private boolean onChangeModel(com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.leaveType) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.fromDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.toDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.reason) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.covering) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.totalTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.totalDays) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.enable) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // An unknown property id returns false and sets no bit, so no rebind is requested for it.
        return false;
    }

    /**
     * Runs the deferred binding pass in two phases. First it reads the model getters selected by
     * the dirty bits into locals. Then it applies each value to its view under the same mask, so a
     * view is touched only when its own property, the whole model, or a full bind is pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCovering = null;
        java.lang.Boolean modelEnable = null;
        java.lang.String modelComment = null;
        int modelShowViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener viewmodelOnCancelLeaveSubmitBtnClickAndroidViewView = null;
        java.lang.String modelLeaveType = null;
        java.lang.String modelToDate = null;
        java.lang.String modelReason = null;
        java.lang.String modelTotalTitle = null;
        java.lang.String modelFromDate = null;
        // The model and view model fields are each read once into locals, so a setter running
        // mid-pass cannot swap either object between the reads below.
        com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;
        java.lang.String modelTotalDays = null;
        boolean modelShowBoolean = false;
        boolean modelEnableBoolean = false;
        java.lang.Boolean modelShow = null;
        com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailViewModel viewmodel = mViewmodel;

        // 0x1ffd is every bit from 0x1 to 0x1000 except 0x2. This block, and every getter call in
        // it, is skipped when only the view model changed.
        if ((dirtyFlags & 0x1ffdL) != 0) {


            // The enable mask 0x1801 combines the full-bind bit 0x1000, BR.enable's bit 0x800 and
            // the whole-model bit 0x1. A null model or a null getEnable() unboxes to false, which
            // disables the submit button.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (model != null) {
                        // read model.getEnable()
                        modelEnable = model.getEnable();
                    }


                    // read safeUnbox(model.getEnable())
                    modelEnableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelEnable);
            }
            // Each mask from here on has the same form: 0x1000, plus the property's own bit, plus
            // 0x1. Example: covering is 0x1000 | 0x40 | 0x1 = 0x1041. With a null model the local
            // stays null, and the view below is given null text.
            if ((dirtyFlags & 0x1041L) != 0) {


                    if (model != null) {
                        // read model.getCovering()
                        modelCovering = model.getCovering();
                    }
            }
            if ((dirtyFlags & 0x1401L) != 0) {


                    if (model != null) {
                        // read model.getComment()
                        modelComment = model.getComment();
                    }
            }
            if ((dirtyFlags & 0x1011L) != 0) {


                    if (model != null) {
                        // read model.getToDate()
                        modelToDate = model.getToDate();
                    }
            }
            // The leave type's bit is 0x4, the lowest property bit. It sits just above 0x2, which
            // is why 0x1ffd still covers it.
            if ((dirtyFlags & 0x1005L) != 0) {


                    if (model != null) {
                        // read model.getLeaveType()
                        modelLeaveType = model.getLeaveType();
                    }
            }
            if ((dirtyFlags & 0x1009L) != 0) {


                    if (model != null) {
                        // read model.getFromDate()
                        modelFromDate = model.getFromDate();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {


                    if (model != null) {
                        // read model.getReason()
                        modelReason = model.getReason();
                    }
            }
            if ((dirtyFlags & 0x1201L) != 0) {


                    if (model != null) {
                        // read model.getTotalDays()
                        modelTotalDays = model.getTotalDays();
                    }
            }
            // When show is false or missing (a null model or a null getShow()), safeUnbox yields
            // false and the seven views below become GONE rather than INVISIBLE, so they take no
            // layout space. Example: with bit 0x80 set and getShow() returning Boolean.TRUE, the
            // result is VISIBLE.
            if ((dirtyFlags & 0x1081L) != 0) {


                if (model != null) {
                    // read model.getShow()
                    modelShow = model.getShow();
                }


                // read safeUnbox(model.getShow())
                modelShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(modelShow);
            if((dirtyFlags & 0x1081L) != 0) {
                if(modelShowBoolean) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read safeUnbox(model.getShow()) ? View.VISIBLE : View.GONE
                modelShowViewGONEViewVISIBLE = ((modelShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The total title's bit 0x100 is separate from total days' bit 0x200, so changing one
            // rewrites only that view's text.
            if ((dirtyFlags & 0x1101L) != 0) {


                    if (model != null) {
                        // read model.getTotalTitle()
                        modelTotalTitle = model.getTotalTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1002L) != 0) {
                // One OnClickListenerImpl per binding is reused and pointed at the current view
                // model. When the view model is null, the local stays null and the button's
                // listener is set to null below.
                if (viewmodel != null) {
                    // read viewmodel::onCancelLeaveSubmitBtnClick
                    viewmodelOnCancelLeaveSubmitBtnClickAndroidViewView = (((mSubmitClickListener == null) ? (mSubmitClickListener = new OnClickListenerImpl()) : mSubmitClickListener).setValue(viewmodel));
                }
        }
        // Writes the comment text whenever the comment bit 0x400, the whole-model bit or the
        // full-bind bit is set.
        if ((dirtyFlags & 0x1401L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.comment.setText(modelComment)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, modelComment);
        }
        // Runs only on passes started by invalidateAll. Each editable text view gets its inverse
        // listener here, not on every property change. Only the after-text-changed listener is
        // passed; the before and on-change slots are null.
        if ((dirtyFlags & 0x1000L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.covering, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, coveringandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.from, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.leaveType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, leaveTypeandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.to, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalDays, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalDaysandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalTitleandroidTextAttrChanged);
        }
        // The covering text is refreshed under the same 0x1041 mask used to read it above.
        if ((dirtyFlags & 0x1041L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.covering.setText(modelCovering)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.covering, modelCovering);
        }
        // One visibility value is computed once and applied to all seven views, so they always
        // show or hide together.
        if ((dirtyFlags & 0x1081L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.dateTitle.setVisibility(model.getShow() ? View.VISIBLE : View.GONE)
                this.dateTitle.setVisibility(modelShowViewGONEViewVISIBLE);
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.fstHalf.setVisibility(model.getShow() ? View.VISIBLE : View.GONE)
                this.fstHalf.setVisibility(modelShowViewGONEViewVISIBLE);
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.leaveDayList.setVisibility(model.getShow() ? View.VISIBLE : View.GONE)
                this.leaveDayList.setVisibility(modelShowViewGONEViewVISIBLE);
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.sndHalf.setVisibility(model.getShow() ? View.VISIBLE : View.GONE)
                this.sndHalf.setVisibility(modelShowViewGONEViewVISIBLE);
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.totalDays.setVisibility(model.getShow() ? View.VISIBLE : View.GONE)
                this.totalDays.setVisibility(modelShowViewGONEViewVISIBLE);
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.totalTitle.setVisibility(model.getShow() ? View.VISIBLE : View.GONE)
                this.totalTitle.setVisibility(modelShowViewGONEViewVISIBLE);
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.view.setVisibility(model.getShow() ? View.VISIBLE : View.GONE)
                this.view.setVisibility(modelShowViewGONEViewVISIBLE);
        }
        // From date: bit 0x8 plus the whole-model and full-bind bits.
        if ((dirtyFlags & 0x1009L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.from.setText(modelFromDate)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, modelFromDate);
        }
        if ((dirtyFlags & 0x1005L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.leaveType.setText(modelLeaveType)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveType, modelLeaveType);
        }
        // Reason: bit 0x20, matching the example traced in onChangeModel.
        if ((dirtyFlags & 0x1021L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.reason.setText(modelReason)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, modelReason);
        }
        // The enabled state follows the enable property alone. The click listener set below stays
        // attached even while the button is disabled.
        if ((dirtyFlags & 0x1801L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.submitBtn.setEnabled(safeUnbox(model.getEnable()))
                this.submitBtn.setEnabled(modelEnableBoolean);
        }
        // Only bit 0x2 or a full bind refreshes the click listener; model changes never touch it.
        if ((dirtyFlags & 0x1002L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.submitBtn.setOnClickListener(viewmodel::onCancelLeaveSubmitBtnClick)
                this.submitBtn.setOnClickListener(viewmodelOnCancelLeaveSubmitBtnClickAndroidViewView);
        }
        // To date: bit 0x10 plus the whole-model and full-bind bits.
        if ((dirtyFlags & 0x1011L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.to.setText(modelToDate)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, modelToDate);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.totalDays.setText(modelTotalDays)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalDays, modelTotalDays);
        }
        // Total title: bit 0x100. Its visibility is set above from show, independently of this
        // text.
        if ((dirtyFlags & 0x1101L) != 0) {
                // read com.obladex.hcmv3.leave.databinding.ActivityCancelLeaveDetailBindingImpl.this.totalTitle.setText(modelTotalTitle)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTitle, modelTotalTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. setValue replaces it in place on each pass
         * that reads the view model.
         */
        private com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailViewModel value;
        public OnClickListenerImpl setValue(com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener rather than
            // one whose click would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged. value is non-null whenever this instance is
            // installed, because for a null view model setValue returns null instead of this.
            this.value.onCancelLeaveSubmitBtnClick(arg0); 
        }
    }
    /**
     * Inverse binding for the comment view: reads its current text and stores it with setComment.
     * When no model is set, typed text is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getComment()
            //         is model.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // If setComment notifies BR.comment, onChangeModel sets bit 0x400 and the next
                // pass writes the same text back into the comment view.
                model.setComment(callbackArg_0);
            }
        }
    };
    /**
     * Same pattern for covering: text read from the covering view goes to setCovering, and nothing
     * happens while mModel is null.
     */
    private androidx.databinding.InverseBindingListener coveringandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getCovering()
            //         is model.setCovering((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(covering);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setCovering(callbackArg_0);
            }
        }
    };
    /**
     * Inverse binding for the from view: its text goes to setFromDate, as a plain String with no
     * date parsing here.
     */
    private androidx.databinding.InverseBindingListener fromandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getFromDate()
            //         is model.setFromDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(from);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setFromDate(callbackArg_0);
            }
        }
    };
    /**
     * Inverse binding for the leave type view: its text goes to setLeaveType when a model is set.
     */
    private androidx.databinding.InverseBindingListener leaveTypeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getLeaveType()
            //         is model.setLeaveType((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(leaveType);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setLeaveType(callbackArg_0);
            }
        }
    };
    /**
     * Inverse binding for the reason view: its text goes to setReason when a model is set.
     */
    private androidx.databinding.InverseBindingListener reasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getReason()
            //         is model.setReason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(reason);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setReason(callbackArg_0);
            }
        }
    };
    /**
     * Inverse binding for the to view: its text goes to setToDate, as a plain String, when a model
     * is set.
     */
    private androidx.databinding.InverseBindingListener toandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getToDate()
            //         is model.setToDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(to);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setToDate(callbackArg_0);
            }
        }
    };
    /**
     * Inverse binding for total days: the view's text goes to setTotalDays as a String, so no
     * numeric check is made here.
     */
    private androidx.databinding.InverseBindingListener totalDaysandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTotalDays()
            //         is model.setTotalDays((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalDays);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setTotalDays(callbackArg_0);
            }
        }
    };
    /**
     * Inverse binding for total title: the view's text goes to setTotalTitle. This runs whether or
     * not show currently hides that view.
     */
    private androidx.databinding.InverseBindingListener totalTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTotalTitle()
            //         is model.setTotalTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalTitle);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.leave.ui.model.CancelLeaveDetailUIModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setTotalTitle(callbackArg_0);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
