/*
 * Binds the time change request workflow screen to a TimeChangeRequestWorkflowUIModel and a
 * TimeChangeRequestWorkflowViewModel through the Android Data Binding library. Setting either
 * variable, or a property change on the model, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and pushes only the affected
 * model values into the text views, the profile image and the visibility of the second from/to
 * block. Text typed into the twelve watched text views flows back into the model through the
 * InverseBindingListener fields. Three reusable click listener holders forward clicks on the apply
 * button and on the approver and workflow rows to the viewmodel.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obladex.hcmv3.attendance.BR;
import com.obladex.hcmv3.attendance.R;

/**
 * Concrete binding for the layout. The view fields such as approver and sndFrom, and mModel and
 * mViewmodel, are inherited rather than declared here. They are filled by the superclass
 * constructor call below.
 */
public class ActivityTimeSheetWorkflowBindingImpl extends ActivityTimeSheetWorkflowBinding  {

    /**
     * No included layouts need resolving, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slot indexes 22 to 37 of the bindings array that mapBindings fills. Views
     * bound by expressions sit in slots 0 to 21 instead, and those are the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number must agree with the cast at that index in the private constructor. For
        // example, slot 23 is cast to Toolbar and slot 22 to AppBarLayout. A mismatch would
        // surface as a ClassCastException while the binding is built.
        sViewsWithIds.put(R.id.appbar, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.textToolbar, 24);
        sViewsWithIds.put(R.id.topConstraintLay, 25);
        sViewsWithIds.put(R.id.topLay, 26);
        sViewsWithIds.put(R.id.scrollLay, 27);
        sViewsWithIds.put(R.id.timeChangeSummery, 28);
        sViewsWithIds.put(R.id.fromTitle, 29);
        sViewsWithIds.put(R.id.fromDivider, 30);
        sViewsWithIds.put(R.id.toTitle, 31);
        sViewsWithIds.put(R.id.toDivider, 32);
        sViewsWithIds.put(R.id.guideline, 33);
        sViewsWithIds.put(R.id.reasonTitle, 34);
        sViewsWithIds.put(R.id.workflowTitle, 35);
        sViewsWithIds.put(R.id.approverTitle, 36);
        sViewsWithIds.put(R.id.view9, 37);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewmodelOnTCRWorkflowClickAndroidViewViewOnClickListener;
    /**
     * Created lazily the first time a non-null viewmodel is bound, then reused on every later
     * rebind with only its target replaced.
     */
    private OnClickListenerImpl1 mViewmodelOnApplyNowBtnClickAndroidViewViewOnClickListener;
    /**
     * Same lazy, reused pattern as the other two holders. This one targets onTCRApproverClick.
     */
    private OnClickListenerImpl2 mViewmodelOnTCRApproverClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener approverandroidTextAttrChanged = new InverseBindingListener() {
        // Called when the approver text changes. It is attached to that view by setTextWatcher in
        // executeBindings, which runs only while the 0x10000 full-refresh bit is set.
        @Override
        public void onChange() {
            // Inverse of model.getTcrapprover()
            //         is model.setTcrapprover((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(approver);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // With no model bound, the typed text is simply dropped. Nothing keeps it for a model
            // set later.
            if (modelJavaLangObjectNull) {

                // If the model's setter notifies BR.tcrapprover, onChangeModel sets bit 0x8000.
                // The next executeBindings then writes the value back into this same view.
                model.setTcrapprover(callbackArg_0);
            }
        }
    };
    /**
     * Writes clEmpName edits into the model's approver name, the value that bit 0x8 later pushes
     * back into the same view.
     */
    private InverseBindingListener clEmpNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrapproverName()
            //         is model.setTcrapproverName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(clEmpName);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // Reads mModel once into a local, so the null check and the setter act on the same
            // object.
            if (modelJavaLangObjectNull) {

                model.setTcrapproverName(callbackArg_0);
            }
        }
    };
    /**
     * Mirrors edits of the from view into setTcrfrom. A notification for BR.tcrfrom maps to bit
     * 0x10.
     */
    private InverseBindingListener fromandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrfrom()
            //         is model.setTcrfrom((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(from);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // A null model drops the edit, the same rule every inverse listener here follows.
            if (modelJavaLangObjectNull) {

                model.setTcrfrom(callbackArg_0);
            }
        }
    };
    /**
     * Copies fromTime edits to setTcrfromtime. The matching dirty bit is 0x20.
     */
    private InverseBindingListener fromTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrfromtime()
            //         is model.setTcrfromtime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(fromTime);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // The edit reaches the model only while one is bound.
            if (modelJavaLangObjectNull) {

                model.setTcrfromtime(callbackArg_0);
            }
        }
    };
    /**
     * Copies reason edits into setTcrreason. The reverse direction uses bit 0x2000.
     */
    private InverseBindingListener reasonandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrreason()
            //         is model.setTcrreason((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(reason);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // Without a model, the reason text stays only in the view.
            if (modelJavaLangObjectNull) {

                model.setTcrreason(callbackArg_0);
            }
        }
    };
    /**
     * Copies sndFrom edits into setTcrsndfrom, paired with bit 0x200. This view is also one of the
     * nine whose visibility follows model.show.
     */
    private InverseBindingListener sndFromandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrsndfrom()
            //         is model.setTcrsndfrom((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sndFrom);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // Only a non-null model receives the text.
            if (modelJavaLangObjectNull) {

                model.setTcrsndfrom(callbackArg_0);
            }
        }
    };
    /**
     * Copies sndFromTime edits into setTcrsndfromtime, paired with bit 0x400.
     */
    private InverseBindingListener sndFromTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrsndfromtime()
            //         is model.setTcrsndfromtime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sndFromTime);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // A null model makes this a no-op.
            if (modelJavaLangObjectNull) {

                model.setTcrsndfromtime(callbackArg_0);
            }
        }
    };
    /**
     * Copies sndTo edits into setTcrsndto, paired with bit 0x800.
     */
    private InverseBindingListener sndToandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrsndto()
            //         is model.setTcrsndto((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sndTo);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // The edit is written only while a model is bound.
            if (modelJavaLangObjectNull) {

                model.setTcrsndto(callbackArg_0);
            }
        }
    };
    /**
     * Copies sndToTime edits into setTcrsndtotime, paired with bit 0x1000.
     */
    private InverseBindingListener sndToTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrsndtotime()
            //         is model.setTcrsndtotime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(sndToTime);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // A null model discards the change.
            if (modelJavaLangObjectNull) {

                model.setTcrsndtotime(callbackArg_0);
            }
        }
    };
    /**
     * Copies edits of the to view into setTcrto, paired with bit 0x40.
     */
    private InverseBindingListener toandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrto()
            //         is model.setTcrto((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(to);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // The write happens only with a bound model.
            if (modelJavaLangObjectNull) {

                model.setTcrto(callbackArg_0);
            }
        }
    };
    /**
     * Copies toTime edits into setTcrtotime, paired with bit 0x80.
     */
    private InverseBindingListener toTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrtotime()
            //         is model.setTcrtotime((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(toTime);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // A null model discards the change.
            if (modelJavaLangObjectNull) {

                model.setTcrtotime(callbackArg_0);
            }
        }
    };
    /**
     * Copies workflow edits into setTcrworkflow, paired with bit 0x4000. The row around this view
     * also carries the workflow click listener.
     */
    private InverseBindingListener workflowandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTcrworkflow()
            //         is model.setTcrworkflow((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(workflow);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
            // model != null
            modelJavaLangObjectNull = (model) != (null);
            // Only a non-null model receives the workflow text.
            if (modelJavaLangObjectNull) {

                model.setTcrworkflow(callbackArg_0);
            }
        }
    };
    // Structure for variables dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The array size 38 covers slots 0 to 37. That is the tagged views 0 to 21 plus the id-mapped
     * views 22 to 37 from sViewsWithIds.
     */
    public ActivityTimeSheetWorkflowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled bindings array and casts each slot to the view type the superclass
     * expects.
     */
    private ActivityTimeSheetWorkflowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the number of observable registrations. It matches the single local
        // field id 0 that setModel registers and onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[36]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ScrollView) bindings[26]
            , (android.view.View) bindings[37]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            );
        // After mapBindings has used the view tags to locate the bound views, the tags are reset
        // to null so that lookup data does not stay on the views.
        this.DaysDivider.setTag(null);
        this.approver.setTag(null);
        this.buttonApplyConfirm.setTag(null);
        this.clEmpName.setTag(null);
        this.clProfileImg.setTag(null);
        this.from.setTag(null);
        this.fromTime.setTag(null);
        // Slot 0 is the root ConstraintLayout. It is not passed to the superclass, so this class
        // keeps it itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reason.setTag(null);
        this.relativeApprover.setTag(null);
        this.relativeWorkflow.setTag(null);
        this.sndFrom.setTag(null);
        this.sndFromDivider.setTag(null);
        this.sndFromTime.setTag(null);
        this.sndFromTitle.setTag(null);
        this.sndTo.setTag(null);
        this.sndToDivider.setTag(null);
        this.sndToTime.setTag(null);
        this.sndToTitle.setTag(null);
        this.to.setTag(null);
        this.toTime.setTag(null);
        this.workflow.setTag(null);
        // Associates the root view with this binding so the library can find the binding from the
        // view.
        setRootTag(root);
        // Sets the 0x10000 bit, so the first executeBindings runs every branch, including the
        // one-time installation of the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x10000,
                // so this single bit already triggers every branch that pending bits would have.
                mDirtyFlags = 0x10000L;
        }
        // Schedules executeBindings instead of running it immediately, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even 0x2 alone, which would only rebuild the click listeners.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result tells the caller whether this layout knows the variable id.
        boolean variableSet = true;
        if (BR.model == variableId) {
            // The cast throws ClassCastException if the object is not a
            // TimeChangeRequestWorkflowUIModel.
            setModel((com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel Viewmodel) {
        // The viewmodel is not registered for observation the way the model is. Only replacing it
        // through this setter causes a rebind.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x10002, so a new viewmodel refreshes just the three
            // click listeners and no text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    public void setModel(@Nullable com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel Model) {
        // Moves the property callback under local field id 0 from the previous model to this one.
        // Passing null leaves no model observed.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model-reading mask. For example, 0x18001, 0x10009 and
            // 0x10101 all contain it, so replacing the model re-reads every field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Rebind scheduling is shared with the model property path, which instead returns true
        // from onFieldChange.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the model registered by setModel, exists here.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel) object, fieldId);
        }
        // Returning false tells the library nothing changed, so no rebind is requested.
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel Model, int fieldId) {
        // BR._all means any property may have changed, so it is treated like a model replacement
        // through bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.tcrimageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.tcrapproverName) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.tcrfrom) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.tcrfromtime) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.tcrto) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.tcrtotime) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.tcrsndfrom) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.tcrsndfromtime) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.tcrsndto) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == BR.tcrsndtotime) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == BR.tcrreason) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == BR.tcrworkflow) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == BR.tcrapprover) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // An unrecognised property id causes no dirty bit and no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a local copy so the flags can be tested and extended within this pass without
        // holding the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. Changes that arrive while
            // views are being updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel model = mModel;
        // model.getTcrapprover()
        java.lang.String modelTcrapprover = null;
        // model.getTcrapproverName()
        java.lang.String modelTcrapproverName = null;
        // model.getTcrimageUrl()
        java.lang.String modelTcrimageUrl = null;
        // model.getTcrworkflow()
        java.lang.String modelTcrworkflow = null;
        // model.getTcrtotime()
        java.lang.String modelTcrtotime = null;
        // viewmodel.onTCRWorkflowClick(viewmodel)
        android.view.View.OnClickListener viewmodelOnTCRWorkflowClickAndroidViewViewOnClickListener = null;
        // model.getTcrfrom()
        java.lang.String modelTcrfrom = null;
        // model.getTcrsndfrom()
        java.lang.String modelTcrsndfrom = null;
        // viewmodel.onApplyNowBtnClick(viewmodel)
        android.view.View.OnClickListener viewmodelOnApplyNowBtnClickAndroidViewViewOnClickListener = null;
        // viewmodel
        com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel viewmodel = mViewmodel;
        // model.show
        java.lang.Boolean modelShow = null;
        // model.getTcrreason()
        java.lang.String modelTcrreason = null;
        // viewmodel.onTCRApproverClick(viewmodel)
        android.view.View.OnClickListener viewmodelOnTCRApproverClickAndroidViewViewOnClickListener = null;
        // model.getTcrsndfromtime()
        java.lang.String modelTcrsndfromtime = null;
        // model.getTcrsndto()
        java.lang.String modelTcrsndto = null;
        // model.getTcrsndtotime()
        java.lang.String modelTcrsndtotime = null;
        // safeUnbox(model.show)
        boolean modelShowBooleanUnbox = false;
        // model.getTcrfromtime()
        java.lang.String modelTcrfromtime = null;
        // safeUnbox(model.show) ? View.VISIBLE : View.GONE
        int modelShowViewVISIBLEViewGONE = 0;
        // model.getTcrto()
        java.lang.String modelTcrto = null;

        // 0x1fffd is every bit from 0 to 16 except 0x2. With only a viewmodel change pending, 0x2
        // & 0x1fffd = 0, so no model getter runs.
        if ((dirtyFlags & 0x1fffdL) != 0) {


            // The approver value is read when 0x10000 (full refresh), 0x8000 (approver property)
            // or 0x1 (model replaced or BR._all) is set.
            if (((dirtyFlags & 0x18001L) != 0)) {

                    // A null model leaves the value null, and setText later receives null for this
                    // view.
                    if (model != null) {
                        // read model.getTcrapprover()
                        modelTcrapprover = model.getTcrapprover();
                    }
            }
            if (((dirtyFlags & 0x10009L) != 0)) {

                    if (model != null) {
                        // read model.getTcrapproverName()
                        modelTcrapproverName = model.getTcrapproverName();
                    }
            }
            // The image URL is re-read only for bits 0x10000, 0x4 or 0x1.
            if (((dirtyFlags & 0x10005L) != 0)) {

                    if (model != null) {
                        // read model.getTcrimageUrl()
                        modelTcrimageUrl = model.getTcrimageUrl();
                    }
            }
            if (((dirtyFlags & 0x14001L) != 0)) {

                    if (model != null) {
                        // read model.getTcrworkflow()
                        modelTcrworkflow = model.getTcrworkflow();
                    }
            }
            if (((dirtyFlags & 0x10081L) != 0)) {

                    if (model != null) {
                        // read model.getTcrtotime()
                        modelTcrtotime = model.getTcrtotime();
                    }
            }
            if (((dirtyFlags & 0x10011L) != 0)) {

                    if (model != null) {
                        // read model.getTcrfrom()
                        modelTcrfrom = model.getTcrfrom();
                    }
            }
            if (((dirtyFlags & 0x10201L) != 0)) {

                    if (model != null) {
                        // read model.getTcrsndfrom()
                        modelTcrsndfrom = model.getTcrsndfrom();
                    }
            }
            // show is a Boolean. safeUnbox turns null into false, so a null getShow() or a null
            // model both yield GONE. For example, getShow() returning TRUE gives VISIBLE for all
            // nine views.
            if (((dirtyFlags & 0x10101L) != 0)) {

                    if (model != null) {
                        // read model.show
                        modelShow = model.getShow();
                    }


                    // read safeUnbox(model.show)
                    modelShowBooleanUnbox = androidx.databinding.ViewDataBinding.safeUnbox(modelShow);
                if((dirtyFlags & 0x10101L) != 0) {
                    if(modelShowBooleanUnbox) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read safeUnbox(model.show) ? View.VISIBLE : View.GONE
                    modelShowViewVISIBLEViewGONE = ((modelShowBooleanUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The reason is re-read for bits 0x10000, 0x2000 or 0x1.
            if (((dirtyFlags & 0x12001L) != 0)) {

                    if (model != null) {
                        // read model.getTcrreason()
                        modelTcrreason = model.getTcrreason();
                    }
            }
            if (((dirtyFlags & 0x10401L) != 0)) {

                    if (model != null) {
                        // read model.getTcrsndfromtime()
                        modelTcrsndfromtime = model.getTcrsndfromtime();
                    }
            }
            if (((dirtyFlags & 0x11001L) != 0)) {

                    if (model != null) {
                        // read model.getTcrsndtotime()
                        modelTcrsndtotime = model.getTcrsndtotime();
                    }
            }
            if (((dirtyFlags & 0x10021L) != 0)) {

                    if (model != null) {
                        // read model.getTcrfromtime()
                        modelTcrfromtime = model.getTcrfromtime();
                    }
            }
            if (((dirtyFlags & 0x10801L) != 0)) {

                    if (model != null) {
                        // read model.getTcrsndto()
                        modelTcrsndto = model.getTcrsndto();
                    }
            }
            if (((dirtyFlags & 0x10041L) != 0)) {

                    if (model != null) {
                        // read model.getTcrto()
                        modelTcrto = model.getTcrto();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10002L) != 0) {

                // With a null viewmodel the three locals stay null. The calls below then pass null
                // to setOnClickListener, which removes click handling from those rows.
                if (viewmodel != null) {
                    // read viewmodel.onTCRWorkflowClick(viewmodel)
                    viewmodelOnTCRWorkflowClickAndroidViewViewOnClickListener = (((mViewmodelOnTCRWorkflowClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnTCRWorkflowClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewmodelOnTCRWorkflowClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.onApplyNowBtnClick(viewmodel)
                    viewmodelOnApplyNowBtnClickAndroidViewViewOnClickListener = (((mViewmodelOnApplyNowBtnClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnApplyNowBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewmodelOnApplyNowBtnClickAndroidViewViewOnClickListener).setValue(viewmodel));
                    // read viewmodel.onTCRApproverClick(viewmodel)
                    viewmodelOnTCRApproverClickAndroidViewViewOnClickListener = (((mViewmodelOnTCRApproverClickAndroidViewViewOnClickListener == null) ? (mViewmodelOnTCRApproverClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewmodelOnTCRApproverClickAndroidViewViewOnClickListener).setValue(viewmodel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10101L) != 0) {

                // All nine views of the second from/to block share the single visibility value
                // computed from model.show.
                this.DaysDivider.setVisibility(modelShowViewVISIBLEViewGONE);
                this.sndFrom.setVisibility(modelShowViewVISIBLEViewGONE);
                this.sndFromDivider.setVisibility(modelShowViewVISIBLEViewGONE);
                this.sndFromTime.setVisibility(modelShowViewVISIBLEViewGONE);
                this.sndFromTitle.setVisibility(modelShowViewVISIBLEViewGONE);
                this.sndTo.setVisibility(modelShowViewVISIBLEViewGONE);
                this.sndToDivider.setVisibility(modelShowViewVISIBLEViewGONE);
                this.sndToTime.setVisibility(modelShowViewVISIBLEViewGONE);
                this.sndToTitle.setVisibility(modelShowViewVISIBLEViewGONE);
        }
        // Runs for a full refresh, a model change or an approver property change.
        if ((dirtyFlags & 0x18001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.approver, modelTcrapprover);
        }
        // Only a full refresh attaches the watchers. Ordinary property changes never set 0x10000,
        // so those passes do not touch them.
        if ((dirtyFlags & 0x10000L) != 0) {

            // The three null callbacks leave only the inverse listener active, so each text change
            // is copied into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.approver, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, approverandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clEmpName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, clEmpNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.from, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fromTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fromTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.reason, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, reasonandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sndFrom, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sndFromandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sndFromTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sndFromTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sndTo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sndToandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.sndToTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, sndToTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.to, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.toTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, toTimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.workflow, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, workflowandroidTextAttrChanged);
        }
        // Reached after a viewmodel change or a full refresh. The listeners assigned here are the
        // values built in the viewmodel block above.
        if ((dirtyFlags & 0x10002L) != 0) {

            this.buttonApplyConfirm.setOnClickListener(viewmodelOnApplyNowBtnClickAndroidViewViewOnClickListener);
            this.relativeApprover.setOnClickListener(viewmodelOnTCRApproverClickAndroidViewViewOnClickListener);
            this.relativeWorkflow.setOnClickListener(viewmodelOnTCRWorkflowClickAndroidViewViewOnClickListener);
        }
        // clEmpName shows the approver name. It is driven by bit 0x8, not by the approver bit
        // 0x8000.
        if ((dirtyFlags & 0x10009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clEmpName, modelTcrapproverName);
        }
        // The URL is handed to ImageBindingAdapter.loadImage for the circular profile image,
        // including null when no model is bound.
        if ((dirtyFlags & 0x10005L) != 0) {

            com.obladex.hcmv3.attendance.utils.views.ImageBindingAdapter.loadImage(this.clProfileImg, modelTcrimageUrl);
        }
        // Bits 0x10000, 0x10 or 0x1 refresh the from text.
        if ((dirtyFlags & 0x10011L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, modelTcrfrom);
        }
        // Bits 0x10000, 0x20 or 0x1 refresh the fromTime text.
        if ((dirtyFlags & 0x10021L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fromTime, modelTcrfromtime);
        }
        // Bits 0x10000, 0x2000 or 0x1 refresh the reason text.
        if ((dirtyFlags & 0x12001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reason, modelTcrreason);
        }
        // Bits 0x10000, 0x200 or 0x1 refresh sndFrom. Its visibility is handled separately by the
        // show block.
        if ((dirtyFlags & 0x10201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sndFrom, modelTcrsndfrom);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sndFromTime, modelTcrsndfromtime);
        }
        // Bits 0x10000, 0x800 or 0x1 refresh sndTo.
        if ((dirtyFlags & 0x10801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sndTo, modelTcrsndto);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sndToTime, modelTcrsndtotime);
        }
        // Bits 0x10000, 0x40 or 0x1 refresh the to text.
        if ((dirtyFlags & 0x10041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, modelTcrto);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toTime, modelTcrtotime);
        }
        // Bits 0x10000, 0x4000 or 0x1 refresh the workflow text.
        if ((dirtyFlags & 0x14001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workflow, modelTcrworkflow);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The viewmodel that receives the click. It is replaced on each rebind rather than by
         * creating a new listener.
         */
        private com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel value;
        public OnClickListenerImpl setValue(com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel value) {
            this.value = value;
            // Returns null for a null viewmodel, so the result can be handed straight to
            // setOnClickListener to detach clicks.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, not the viewmodel, to onTCRWorkflowClick. It relies on
            // setValue having stored a non-null viewmodel.
            this.value.onTCRWorkflowClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel for the apply button. It is reused across rebinds.
         */
        private com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel value;
        public OnClickListenerImpl1 setValue(com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel value) {
            this.value = value;
            // Yields null for a null viewmodel, which clears the button's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button view to onApplyNowBtnClick.
            this.value.onApplyNowBtnClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Holds the viewmodel for the approver row. It is reused across rebinds.
         */
        private com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel value;
        public OnClickListenerImpl2 setValue(com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel value) {
            this.value = value;
            // Yields null for a null viewmodel, which detaches the approver row's click listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row view to onTCRApproverClick.
            this.value.onTCRApproverClick(arg0); 
        }
    }
}
