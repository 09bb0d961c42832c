/*
 * Keeps the activity_feed views in sync with an ActivityFeedUIModel and an ActivityFeedViewModel.
 * Setters and model change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits under the object's lock and updates only the
 * views whose inputs changed. The model's addNewFeed text is bound both ways to the addNew field,
 * and its show flag controls the visibility of txtTslResultStatus. Clicks on addNewBtn are
 * forwarded to the view model through a reused listener.
 */
package com.obladex.hcmv3.activityfeed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.activityfeed.BR;
import com.obladex.hcmv3.activityfeed.R;
import com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedViewModel;

public class ActivityFeedBindingImpl extends ActivityFeedBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array; slots 0 to 3 are not listed because
        // they hold the root and the three views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.textToolbar, 6);
        sViewsWithIds.put(R.id.activityList, 7);
        sViewsWithIds.put(R.id.addNewBack, 8);
        sViewsWithIds.put(R.id.topShadow, 9);
        sViewsWithIds.put(R.id.addNewBackground, 10);
        sViewsWithIds.put(R.id.shareTxt, 11);
        sViewsWithIds.put(R.id.mDividerView, 12);
        sViewsWithIds.put(R.id.FeedTypeList, 13);
        sViewsWithIds.put(R.id.shadowColor, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewmodelOnaddNewBtnClickAndroidViewViewOnClickListener;

    public ActivityFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 15 slots, one for each index 0 to 14 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, only the model registered at index 0 in
        // setModel; each array index selects one view, for example slot 1 is addNew and slot 3 is
        // txtTslResultStatus.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.addNew.setTag(null);
        this.addNewBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTslResultStatus.setTag(null);
        // Tags the root view with this binding so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Forces a first full bind once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidateAll bit, and every mask tested in executeBindings (0x1d,
                // 0x19, 0x15, 0x12) includes it, so it refreshes every view; it is also the only
                // bit that installs the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.model and BR.viewmodel, leaving the bindings
        // unchanged.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedUIModel Model) {
        // Registers the model as observable local field 0, so its property changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is enough on its own, because every model-dependent block in executeBindings
            // tests a mask containing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedViewModel Viewmodel) {
        // The view model is not registered for observation, so only this setter marks bit 0x2 and
        // refreshes the click listener.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0, the model, is ever registered, so any other index reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedUIModel Model, int fieldId) {
        // BR._all marks the whole model dirty, and named properties set narrower bits; for example
        // a show change (0x8) matches mask 0x19 but not 0x15, so only the visibility is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.addNewFeed) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other model properties are not used by this layout, so returning false avoids a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes arriving during this
            // pass set fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAddNewFeed = null;
        com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedUIModel model = mModel;
        com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedViewModel viewmodel = mViewmodel;
        java.lang.Boolean modelShow = null;
        int txtTslResultStatusAndroidViewVisibleInvisibleGone = 0;
        android.view.View.OnClickListener viewmodelOnaddNewBtnClickAndroidViewViewOnClickListener = null;

        // 0x1d covers the model, addNewFeed, show and invalidateAll bits.
        if ((dirtyFlags & 0x1dL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.show
                    modelShow = model.getShow();
                }

                boolean modelShowJavaLangBooleanFalse = false;
                // read safeUnbox(model.show)
                modelShowJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(modelShow);
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelShowJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read safeUnbox(model.show) ? View.VISIBLE : View.GONE
                txtTslResultStatusAndroidViewVisibleInvisibleGone = (modelShowJavaLangBooleanFalse) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x15 covers the model, addNewFeed and invalidateAll; with a null model,
            // modelAddNewFeed stays null.
            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.addNewFeed
                    modelAddNewFeed = model.getAddNewFeed();
                }
            }
        }
        // 0x12 covers viewmodel and invalidateAll; with a null view model the local listener stays
        // null, so the button's click handler is cleared further down.
        if ((dirtyFlags & 0x12L) != 0) {

            if (viewmodel != null) {
                // A single listener is created lazily and reused, and only the view model it
                // targets is swapped.
                if (mViewmodelOnaddNewBtnClickAndroidViewViewOnClickListener == null) {
                    mViewmodelOnaddNewBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                mViewmodelOnaddNewBtnClickAndroidViewViewOnClickListener.setValue(viewmodel);

                viewmodelOnaddNewBtnClickAndroidViewViewOnClickListener = mViewmodelOnaddNewBtnClickAndroidViewViewOnClickListener;
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Pushes the model text into the field, while user edits flow back through
            // addNewandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addNew, modelAddNewFeed);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The inverse listener is attached only on a full invalidation, because it reads
            // mModel each time it runs and so needs no rebinding when the model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addNewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.addNewBtn.setOnClickListener(viewmodelOnaddNewBtnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // VISIBLE when show is true and GONE otherwise, so the hidden status takes no layout
            // space.
            this.txtTslResultStatus.setVisibility(txtTslResultStatusAndroidViewVisibleInvisibleGone);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener addNewandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the addNew text changes, copying it into the model's addNewFeed; nothing is
        // written while no model is set.
        @Override
        public void onChange() {
            // Inverse of model.addNewFeed
            //         is model.setAddNewFeed((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addNew);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedUIModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                model.setAddNewFeed(callbackArg_0);
            }
        }
    };
    /**
     * Holds the current view model and forwards each click to its onaddNewBtnClick.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ActivityFeedViewModel value;
        public OnClickListenerImpl setValue(ActivityFeedViewModel value) {
            this.value = value;
            // Stores the value in every case, then returns this for a non-null view model and null
            // otherwise.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding only sets this listener on the button after storing a non-null view
            // model, and it clears the button's listener when the view model is null.
            this.value.onaddNewBtnClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): model.addNewFeed
        flag 3 (0x8L): model.show
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): model.show ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.show ? View.VISIBLE : View.GONE
    flag mapping end*/
}
