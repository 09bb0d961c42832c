/*
 * Concrete binding for the common things-to-do screen that shows the model's totalCount in the
 * count TextView, in both directions. setModel registers the model in observable slot 0, so its
 * property changes reach onFieldChange, which records them as bits in mDirtyFlags; requestRebind
 * later runs executeBindings, which snapshots and clears those bits and applies only the affected
 * updates. Bit 0x1 means the model was replaced or fully changed, 0x4 means totalCount changed,
 * and 0x8 means a full refresh that also installs the text watcher. Edits typed into count flow
 * back through countandroidTextAttrChanged into model.setTotalCount.
 */
package com.obladex.hcmv3.thingstodo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obladex.hcmv3.thingstodo.BR;
import com.obladex.hcmv3.thingstodo.R;

public class ActivityThingsToDoCommonBindingImpl extends ActivityThingsToDoCommonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are indices into the bindings array built by mapBindings: index 0 is the root and
        // index 1 is count, which is found through its binding tag rather than this id table.
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textToolbar, 4);
        sViewsWithIds.put(R.id.countLay, 5);
        sViewsWithIds.put(R.id.countTxt, 6);
        sViewsWithIds.put(R.id.topShadow, 7);
        sViewsWithIds.put(R.id.swipTxtConstraintLayout, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.textViewApprove, 10);
        sViewsWithIds.put(R.id.textView4, 11);
        sViewsWithIds.put(R.id.textViewReject, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityThingsToDoCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size covering indices 0 through 13 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityThingsToDoCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; only the model, in slot 0, is watched.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            );
        // Clearing the tags set for binding lookup leaves the views' tags free for other code.
        this.count.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which also replaces the all-ones initial value of
                // mDirtyFlags, so the first executeBindings sees only 0x8, installs the watcher
                // and reads the text once.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonViewModel) variable);
        }
        else {
            // A false result tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonUIModel Model) {
        // Switches observation from the previous model to this one, so later property changes of
        // the old model no longer reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonViewModel Viewmodel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonUIModel Model, int fieldId) {
        // BR._all signals that every property may have changed, treated like a new model (0x1);
        // any field other than totalCount is ignored and returns false so no rebind happens.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.totalCount) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a change arriving while bindings execute sets
            // fresh bits and is handled in the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String modelTotalCount = null;
        com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonUIModel model = mModel;

        // 0xd is 0x1|0x4|0x8; for example, after setModel the flags are 0x1, 0x1 & 0xd is nonzero
        // so the text is read, while 0x1 & 0x8 is zero so the watcher is not reinstalled.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.totalCount
                    modelTotalCount = model.getTotalCount();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With a null model, modelTotalCount stays null and the text is set to null.
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which stops a model update triggered by the watcher from looping back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, modelTotalCount);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full refresh, so the listener is attached once rather than on every
            // text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.count, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener countandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires after the user edits count; reads the view's current text and writes it to the
        // current model. The write is skipped when no model is set, so edits made before setModel
        // are not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of model.totalCount
            //         is model.setTotalCount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(count);
            // localize variables for thread safety
            // model
            com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonUIModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setTotalCount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
