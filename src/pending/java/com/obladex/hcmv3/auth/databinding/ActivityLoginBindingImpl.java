/*
 * Binds the login screen to an AuthViewModel: the company code field shows the model's company
 * code and writes user edits back through setCompanyCode, and the sign-in button forwards clicks
 * to onLoginButtonClick. Pending work is tracked in a bit mask. Bit 0x1 means the view model
 * changed and bit 0x2 means a full refresh. Setters raise bits and request a rebind, while
 * executeBindings takes and clears the mask under the object lock and then updates only the views
 * the bits call for.
 */
package com.obladex.hcmv3.auth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.auth.BR;
import com.obladex.hcmv3.auth.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 3 to 7 are views reached by id that
        // take no expressions, while slots 0 to 2 hold the root, the text field and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageLogo, 3);
        sViewsWithIds.put(R.id.guideline2, 4);
        sViewsWithIds.put(R.id.topBack, 5);
        sViewsWithIds.put(R.id.botBackRight, 6);
        sViewsWithIds.put(R.id.imageView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * One listener instance is created lazily and reused, with its target swapped through setValue
     * on each rebind.
     */
    private OnClickListenerImpl mOnLoginButtonClickListener;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 slots, indices 0 to 7, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[1]
            );
        this.buttonSignin.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.txtComCode.setTag(null);
        // Tagging the root lets a later bind call on that view find this binding.
        setRootTag(root);
        // Forces the first executeBindings pass to populate every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough for a full pass: 0x2 & 0x3 = 2 is nonzero, so the value
                // block runs, and 0x2 & 0x2 is nonzero, so the watcher block runs too.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewmodel is handled; any other id returns false, and a value of the wrong type
        // throws ClassCastException on the cast.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.auth.ui.model.AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.obladex.hcmv3.auth.ui.model.AuthViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps bits already pending, so after invalidateAll (0x2) this yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass raises bits
            // for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCompanyCode = null;
        android.view.View.OnClickListener viewmodelOnLoginButtonClickAndroidViewView = null;
        com.obladex.hcmv3.auth.ui.model.AuthViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both locals stay null, so the click listener is removed
                // and the field's text is set to null.
                if (viewmodel != null) {
                    // read viewmodel.companyCode
                    viewmodelCompanyCode = viewmodel.getCompanyCode();
                    // read viewmodel::onLoginButtonClick
                    viewmodelOnLoginButtonClickAndroidViewView = (((mOnLoginButtonClickListener == null) ? (mOnLoginButtonClickListener = new OnClickListenerImpl()) : mOnLoginButtonClickListener).setValue(viewmodel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonSignin.setOnClickListener(viewmodelOnLoginButtonClickAndroidViewView);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtComCode, viewmodelCompanyCode);
        }
        // Only a full refresh reattaches the watcher: setViewmodel alone gives 0x1, and 0x1 & 0x2
        // = 0. The watcher reads mViewmodel on each change, so it keeps working without being
        // attached again.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtComCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, txtComCodeAttrChanged);
        }
    }
    /**
     * Inverse binding: each text change reads the field's current string and pushes it into the
     * current view model.
     */
    private  InverseBindingListener txtComCodeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.companyCode
            //         is viewmodel.setCompanyCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtComCode);
            // localize variables for thread safety
            // viewmodel
            com.obladex.hcmv3.auth.ui.model.AuthViewModel viewmodel = mViewmodel;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // Edits made while no view model is set are simply not written anywhere.
            if (viewmodelJavaLangObjectNull) {




                viewmodel.setCompanyCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obladex.hcmv3.auth.ui.model.AuthViewModel value;
        public OnClickListenerImpl setValue(com.obladex.hcmv3.auth.ui.model.AuthViewModel value) {
            this.value = value;
            // Returning null for a null target makes setOnClickListener clear the listener rather
            // than install one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only reached while installed, which setValue allows only with a non-null value.
            this.value.onLoginButtonClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
