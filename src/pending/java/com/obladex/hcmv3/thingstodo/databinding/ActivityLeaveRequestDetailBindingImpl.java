/*
 * Connects a leave-request detail screen's views to two objects: a LeaveRequestDetailUIModel,
 * whose text and visibility properties are shown on screen, and a LeaveRequestDetailViewModel,
 * which receives button clicks, the switch toggle and spinner selections. Setters and
 * property-change notifications from the model set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes a snapshot of those bits, reads only the model getters whose bits are
 * set, and pushes the values into the views. The InverseBindingListener fields run the other way:
 * they copy edited text back into the model through its setters. Every access to mDirtyFlags
 * happens under the instance lock, so the UI thread and notifying threads can share it.
 */
package com.obladex.hcmv3.thingstodo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obladex.hcmv3.thingstodo.BR;
import com.obladex.hcmv3.thingstodo.R;

/**
 * Extends ActivityLeaveRequestDetailBinding, which holds the view fields, mModel and mViewmodel.
 * It implements the two callback Listener interfaces so that mCallback2 and mCallback3 can route
 * switch and spinner events back to this instance.
 */
public class ActivityLeaveRequestDetailBindingImpl extends ActivityLeaveRequestDetailBinding implements com.obladex.hcmv3.thingstodo.generated.callback.OnCheckedChangeListener.Listener, com.obladex.hcmv3.thingstodo.generated.callback.OnItemSelected.Listener {

    /**
     * Stays null, so mapBindings has no included layouts to resolve for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 18 through 44 of the bindings array. These views are found by
     * id only, and none of them is written to by executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.textToolbar, 20);
        sViewsWithIds.put(R.id.topLay, 21);
        sViewsWithIds.put(R.id.profileImg, 22);
        sViewsWithIds.put(R.id.textView3, 23);
        sViewsWithIds.put(R.id.textTopLeave, 24);
        sViewsWithIds.put(R.id.textView6, 25);
        sViewsWithIds.put(R.id.topShadow, 26);
        sViewsWithIds.put(R.id.scrollView2, 27);
        sViewsWithIds.put(R.id.topTopLayback, 28);
        sViewsWithIds.put(R.id.topTopConstraintLayback, 29);
        sViewsWithIds.put(R.id.dateLay, 30);
        sViewsWithIds.put(R.id.fromTitle, 31);
        sViewsWithIds.put(R.id.toTitle, 32);
        sViewsWithIds.put(R.id.noDaysLay, 33);
        sViewsWithIds.put(R.id.typeTitle, 34);
        sViewsWithIds.put(R.id.dateTitle, 35);
        sViewsWithIds.put(R.id.view, 36);
        sViewsWithIds.put(R.id.oReasonTitle, 37);
        sViewsWithIds.put(R.id.attachTitle, 38);
        sViewsWithIds.put(R.id.attachmentList, 39);
        sViewsWithIds.put(R.id.whoElseAttachmentList, 40);
        sViewsWithIds.put(R.id.botConstraintLayback, 41);
        sViewsWithIds.put(R.id.imageView7, 42);
        sViewsWithIds.put(R.id.comTitle, 43);
        sViewsWithIds.put(R.id.guideline, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The RelativeLayout in slot 11. It is held here, not in the base class, because only its
     * visibility is bound, from model.show.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    // listeners
    private OnClickListenerImpl mViewmodelOnRejectBtnClickAndroidViewViewOnClickListener;
    /**
     * Cached approve-button listener, created once and reused across rebinds. setValue swaps the
     * view model inside it, so no new object is made each pass.
     */
    private OnClickListenerImpl1 mViewmodelOnApproveBtnClickAndroidViewViewOnClickListener;
    /**
     * Sends checked-state changes of switchWhoElse to _internalCallbackOnCheckedChanged with
     * source id 1.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    /**
     * Sends spinner selections from approveSpinner to _internalCallbackOnItemSelected with source
     * id 2.
     */
    @Nullable
    private final androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback3;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits the comment field. It reads the field's current text and
        // stores it with model.setComment. This is the reverse half of the two-way binding that
        // executeBindings sets up at the 0x6001 step.
        @Override
        public void onChange() {
            // Inverse of model.getComment()
            //         is model.setComment((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            // mModel is read once into a local, so a concurrent setModel cannot swap it between
            // the null check and the setter call. When no model is bound, the edit is dropped and
            // the model is not touched.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setComment(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same reverse flow for the from field: its text goes to model.setFrom, and only when a model
     * is bound.
     */
    private androidx.databinding.InverseBindingListener fromandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getFrom()
            //         is model.setFrom((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(from);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setFrom(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reverse flow for leaveType: the text goes to model.setLeaveType, and only when a model is
     * bound.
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
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setLeaveType(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reverse flow for name: the text goes to model.setName, and only when a model is bound.
     */
    private androidx.databinding.InverseBindingListener nameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getName()
            //         is model.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reverse flow for noDays: the text is stored as a String through model.setNoDays, with no
     * numeric parsing here.
     */
    private androidx.databinding.InverseBindingListener noDaysandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getNoDays()
            //         is model.setNoDays((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noDays);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setNoDays(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reverse flow for noDaysTitle: the text goes to model.setNoDaysTitle, and only when a model
     * is bound.
     */
    private androidx.databinding.InverseBindingListener noDaysTitleandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getNoDaysTitle()
            //         is model.setNoDaysTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(noDaysTitle);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setNoDaysTitle(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reverse flow for oldReason: the text goes to model.setOldReason, and only when a model is
     * bound.
     */
    private androidx.databinding.InverseBindingListener oldReasonandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getOldReason()
            //         is model.setOldReason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldReason);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setOldReason(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reverse flow for requestDate: the text goes to model.setRequestDate as a raw String, with no
     * date parsing here.
     */
    private androidx.databinding.InverseBindingListener requestDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getRequestDate()
            //         is model.setRequestDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(requestDate);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setRequestDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reverse flow for to: the text goes to model.setTo, and only when a model is bound.
     */
    private androidx.databinding.InverseBindingListener toandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTo()
            //         is model.setTo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(to);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setTo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for 45 slots: 18 tagged views (slots 0 to 17) plus the 27 id-only views
     * listed in sViewsWithIds (slots 18 to 44). Adding a view to the layout means changing this
     * count and the slot table together.
     */
    public ActivityLeaveRequestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityLeaveRequestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; updateRegistration(0, ...)
        // in setModel uses slot 0. Each cast must match both the view type at that slot and the
        // parameter order of the base class constructor, or a ClassCastException is thrown at
        // inflation.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Button) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.EditText) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[22]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            );
        // Clears the tags that mapBindings used to locate these views, so they are free for other
        // uses once binding is set up.
        this.approveLay.setTag(null);
        this.approveSpinner.setTag(null);
        this.aproveBtn.setTag(null);
        this.comment.setTag(null);
        this.from.setTag(null);
        this.leaveType.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept only here; the base class gets no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.name.setTag(null);
        this.nextApproverTitle.setTag(null);
        this.noDays.setTag(null);
        this.noDaysTitle.setTag(null);
        this.oldReason.setTag(null);
        this.rejectBtn.setTag(null);
        this.requestDate.setTag(null);
        this.switchWhoElse.setTag(null);
        this.textAttachEmpty.setTag(null);
        this.to.setTag(null);
        // Lets the root view lead back to this binding object afterwards.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obladex.hcmv3.thingstodo.generated.callback.OnCheckedChangeListener(this, 1);
        // Both callbacks must exist before invalidateAll, because the first executeBindings pass
        // (flag 0x4000) installs them on the switch and the spinner.
        mCallback3 = new com.obladex.hcmv3.thingstodo.generated.callback.OnItemSelected(this, 2);
        // Invalidate all
        invalidateAll();
    }

    /**
     * Sets only bit 0x4000, not every bit. Every mask tested in executeBindings includes 0x4000,
     * so this one bit rebinds all views and also reinstalls the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any bits already pending; the full rebind covers them
                // anyway.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning that some change has not yet reached the views through
     * executeBindings.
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
     * Generic entry point by BR id. It accepts model and viewmodel and returns false for any other
     * id, which leaves this binding unchanged. The casts throw if an object of the wrong type is
     * passed for a known id.
     */
    @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.model == variableId) {
                setModel((com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters here. The observer is moved to the new model first, then the field is stored,
     * then bit 0x1 is set so executeBindings re-reads every model getter. Passing null clears all
     * text fields to null and hides the three visibility-bound views.
     */
    @Override
    public void setModel(@Nullable com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel Model) {
        // Registers the model in observable slot 0. After this, the model's property notifications
        // reach onFieldChange with localFieldId 0, and the old model, if any, is no longer
        // observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its model variable changed, separately from
        // the rebind requested just after.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Only stores the view model and sets bit 0x2. No observer is registered, so later changes
     * inside the view model never trigger a rebind; only calling this setter again does.
     */
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only slot registered, so every other slot falls through to false, meaning no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns one property change on the model into one dirty bit. Returning true makes the base
     * class schedule a rebind. An id it does not handle returns false, and the views are left as
     * they are.
     */
    private boolean onChangeModel(com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel Model, int fieldId) {
        // A change to all properties sets 0x1. Every model mask in executeBindings contains 0x1,
        // so every model getter is read again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Bit layout: 0x4 name, 0x8 from, 0x10 to, 0x20 noDaysTitle, 0x40 noDays, 0x80 leaveType,
        // 0x100 requestDate, 0x200 oldReason, 0x400 textAttachEmptyShow, 0x800 show, 0x1000
        // showNextApprover, 0x2000 comment. A new bound property needs its own bit here and a
        // matching mask in executeBindings.
        if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.from) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.to) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.noDaysTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.noDays) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.leaveType) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.requestDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.oldReason) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.textAttachEmptyShow) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.showNextApprover) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.comment) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads from the model only the getters whose bits are set, computes the visibilities, then
     * writes to views only where the same mask matches. Both phases test identical masks, so a
     * value is never written to a view unless it was read in the first phase.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one step under the lock. A notification that arrives
        // while views are updating sets fresh bits and causes a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel model = mModel;
        int showModelShowNextApproverViewVISIBLEViewGONE = 0;
        java.lang.String modelFrom = null;
        java.lang.String modelNoDaysTitle = null;
        java.lang.Boolean modelTextAttachEmptyShow = null;
        java.lang.String modelTo = null;
        int showModelTextAttachEmptyShowViewVISIBLEViewGONE = 0;
        java.lang.String modelLeaveType = null;
        java.lang.String modelNoDays = null;
        int showModelShowViewVISIBLEViewGONE = 0;
        java.lang.String modelRequestDate = null;
        java.lang.Boolean modelShow = null;
        java.lang.Boolean modelShowNextApprover = null;
        java.lang.String modelOldReason = null;
        com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel Viewmodel = mViewmodel;
        android.view.View.OnClickListener viewmodelOnRejectBtnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewmodelOnApproveBtnClickAndroidViewViewOnClickListener = null;
        java.lang.String modelComment = null;

        // 0x7ffd is every tracked bit from 0x1 to 0x4000 except 0x2. So a change to the view model
        // alone skips all model getters. Example: with only 0x2 set, 0x2 & 0x7ffd is 0, and only
        // the click listeners are rebound.
        if ((dirtyFlags & 0x7ffdL) != 0) {

            // 0x5001 is full invalidation 0x4000, showNextApprover 0x1000, or a new model 0x1.
            if ((dirtyFlags & 0x5001L) != 0) {
                if (model != null) {
                    // read model.showNextApprover
                    modelShowNextApprover = model.getShowNextApprover();
                }
                // A null Boolean, or a null model, unboxes to false, which gives View.GONE.
                // Nothing is shown until the model reports true.
                boolean safeUnboxModelShowNextApprover = androidx.databinding.ViewDataBinding.safeUnbox(modelShowNextApprover);
                if((dirtyFlags & 0x5001L) != 0) {
                    if(safeUnboxModelShowNextApprover) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read model.showNextApprover ? View.VISIBLE : View.GONE
                showModelShowNextApproverViewVISIBLEViewGONE = ((safeUnboxModelShowNextApprover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The getter is skipped when model is null, and modelComment stays null. The same
            // pattern holds for each text property below.
            if ((dirtyFlags & 0x6001L) != 0 && model != null) {
                // read model.comment
                modelComment = model.getComment();
            }
            if ((dirtyFlags & 0x4041L) != 0 && model != null) {
                // read model.noDays
                modelNoDays = model.getNoDays();
            }
            if ((dirtyFlags & 0x4201L) != 0 && model != null) {
                // read model.oldReason
                modelOldReason = model.getOldReason();
            }
            if ((dirtyFlags & 0x4081L) != 0 && model != null) {
                // read model.leaveType
                modelLeaveType = model.getLeaveType();
            }
            if ((dirtyFlags & 0x4011L) != 0 && model != null) {
                // read model.to
                modelTo = model.getTo();
            }
            if ((dirtyFlags & 0x4101L) != 0 && model != null) {
                // read model.requestDate
                modelRequestDate = model.getRequestDate();
            }
            // Mask 0x4801 covers model.show. Its VISIBLE or GONE result is applied only to
            // mboundView11.
            if ((dirtyFlags & 0x4801L) != 0) {
                if (model != null) {
                    // read model.show
                    modelShow = model.getShow();
                }
                boolean safeUnboxModelShow = androidx.databinding.ViewDataBinding.safeUnbox(modelShow);
                if((dirtyFlags & 0x4801L) != 0) {
                    if(safeUnboxModelShow) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read model.show ? View.VISIBLE : View.GONE
                showModelShowViewVISIBLEViewGONE = ((safeUnboxModelShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4005L) != 0 && model != null) {
                // read model.name
                modelName = model.getName();
            }
            // Mask 0x4401 covers textAttachEmptyShow. Its result is applied only to the
            // textAttachEmpty view.
            if ((dirtyFlags & 0x4401L) != 0) {
                if (model != null) {
                    // read model.textAttachEmptyShow
                    modelTextAttachEmptyShow = model.getTextAttachEmptyShow();
                }
                boolean safeUnboxModelTextAttachEmptyShow = androidx.databinding.ViewDataBinding.safeUnbox(modelTextAttachEmptyShow);
                if((dirtyFlags & 0x4401L) != 0) {
                    if(safeUnboxModelTextAttachEmptyShow) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read model.textAttachEmptyShow ? View.VISIBLE : View.GONE
                showModelTextAttachEmptyShowViewVISIBLEViewGONE = ((safeUnboxModelTextAttachEmptyShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x4009L) != 0 && model != null) {
                // read model.from
                modelFrom = model.getFrom();
            }
            if ((dirtyFlags & 0x4021L) != 0 && model != null) {
                // read model.noDaysTitle
                modelNoDaysTitle = model.getNoDaysTitle();
            }
        }
        // Runs on full invalidation or a new view model. The cached listener objects are reused
        // and pointed at the current view model. When Viewmodel is null, both locals stay null and
        // the buttons lose their click listeners below.
        if ((dirtyFlags & 0x4002L) != 0) {
                if (Viewmodel != null) {
                    // read viewmodel::onRejectBtnClick
                    viewmodelOnRejectBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnRejectBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnRejectBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnRejectBtnClickAndroidViewViewOnClickListener).setValue(Viewmodel));
                    // read viewmodel::onApproveBtnClick
                    viewmodelOnApproveBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnApproveBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnApproveBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnApproveBtnClickAndroidViewViewOnClickListener).setValue(Viewmodel));
                }
        }
        // The same showNextApprover result controls both approveLay and nextApproverTitle, so the
        // two always appear and hide together.
        if ((dirtyFlags & 0x5001L) != 0) {
            this.approveLay.setVisibility(showModelShowNextApproverViewVISIBLEViewGONE);
            this.nextApproverTitle.setVisibility(showModelShowNextApproverViewVISIBLEViewGONE);
        }
        // Only the full-invalidation bit reaches this block, so the watchers and callbacks are
        // installed once after invalidateAll and not on every property change. Each text watcher
        // is given only its reverse listener, which pushes edits into the model.
        if ((dirtyFlags & 0x4000L) != 0) {
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.approveSpinner, mCallback3, (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.from, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.leaveType, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, leaveTypeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noDays, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noDaysandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.noDaysTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, noDaysTitleandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldReason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldReasonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.requestDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, requestDateandroidTextAttrChanged);
            // Only the change listener mCallback2 is set; the checked state is never written from
            // the model, so the switch's position belongs to the user alone.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchWhoElse, mCallback2, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.to, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toandroidTextAttrChanged);
        }
        // Uses the listeners computed at step 0x4002. When Viewmodel was null they are null here,
        // and any earlier listener is removed.
        if ((dirtyFlags & 0x4002L) != 0) {
            this.aproveBtn.setOnClickListener(viewmodelOnApproveBtnClickAndroidViewViewOnClickListener);
            this.rejectBtn.setOnClickListener(viewmodelOnRejectBtnClickAndroidViewViewOnClickListener);
        }
        // Example: the model reports a change to comment, so bit 0x2000 is set. 0x2000 & 0x7ffd
        // and 0x2000 & 0x6001 are both non-zero, so getComment is read and applied. Masks such as
        // 0x4009 for from give 0, so the other fields keep their text.
        if ((dirtyFlags & 0x6001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, modelComment);
        }
        if ((dirtyFlags & 0x4009L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, modelFrom);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leaveType, modelLeaveType);
        }
        // Applies the visibility from model.show, which is GONE when the model or the value is
        // null.
        if ((dirtyFlags & 0x4801L) != 0) {
            this.mboundView11.setVisibility(showModelShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDays, modelNoDays);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDaysTitle, modelNoDaysTitle);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldReason, modelOldReason);
        }
        if ((dirtyFlags & 0x4101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.requestDate, modelRequestDate);
        }
        // Applies the visibility from model.textAttachEmptyShow to textAttachEmpty, which is
        // hidden by default when the value is absent.
        if ((dirtyFlags & 0x4401L) != 0) {
            this.textAttachEmpty.setVisibility(showModelTextAttachEmptyShowViewVISIBLEViewGONE);
        }
        // Last write of the pass. It runs for bit 0x10 (to), 0x1 (a new model) or 0x4000 (full
        // invalidation), and writes null when no model is bound.
        if ((dirtyFlags & 0x4011L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, modelTo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel viewmodel = mViewmodel;

        // mViewmodel is read once into a local. The toggle is ignored while no view model is set,
        // and only the new checked state is forwarded; sourceId and the button are not used.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onCheckedChange(callbackArg_1);
        }
    }
    /**
     * Called through mCallback3 when the spinner selection changes. All four selection arguments
     * go to viewmodel.onSelectItem unchanged, and only when a view model is set.
     */
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewmodel.onSelectItem(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model this listener calls. It is replaced on each rebind where bit 0x2 or
         * 0x4000 is set.
         */
        private com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel value;
        /**
         * Returns null rather than this when given null. The caller then installs a null listener,
         * so onClick below only runs while value is non-null.
         */
        public OnClickListenerImpl setValue(com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Delegates the reject button's click to the current view model, passing the clicked view.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.onRejectBtnClick(arg0);
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl, but it forwards clicks to onApproveBtnClick and
     * is installed on aproveBtn.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the approve handler on the view model set by the most recent setValue call.
            value.onApproveBtnClick(arg0);
        }
    }
}
