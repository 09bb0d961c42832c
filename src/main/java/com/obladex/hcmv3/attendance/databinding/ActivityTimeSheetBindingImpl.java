/*
 * Fills the activity_time_sheet binding from an inflated view tree and keeps txtTslResultStatus in
 * step with the TimeSheetUIModel's show value. The model setter and the model's change callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits.
 * If a relevant bit is set, it shows the view when show is true and sets it to GONE otherwise. Bit
 * 0x1 means the model was replaced or all its properties changed, 0x4 means show changed, and 0x8
 * means a full invalidation.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.attendance.BR;
import com.obladex.hcmv3.attendance.R;

public class ActivityTimeSheetBindingImpl extends ActivityTimeSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x8.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array that the private constructor reads. Slots
        // 0 and 1, the root and txtTslResultStatus, are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textToolbar, 4);
        sViewsWithIds.put(R.id.topShadow, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityTimeSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityTimeSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: slot 0, which setModel uses for the model.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.Toolbar) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTslResultStatus.setTag(null);
        // Tags the root with this binding; a later bind on the same view finds the binding through
        // this tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than model and viewmodel, so the caller can tell that the
        // variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.obladex.hcmv3.attendance.ui.model.TimeSheetUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.attendance.ui.model.TimeSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.obladex.hcmv3.attendance.ui.model.TimeSheetUIModel Model) {
        // Moves the listener in slot 0 to the new model, so its change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.obladex.hcmv3.attendance.ui.model.TimeSheetViewModel Viewmodel) {
        // Only stores the value. It sets no dirty bit and requests no rebind, so setting it alone
        // changes no view.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.attendance.ui.model.TimeSheetUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.attendance.ui.model.TimeSheetUIModel Model, int fieldId) {
        // BR._all means every property may have changed and is treated like a new model with 0x1.
        // BR.show sets 0x4. Any other id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.show) {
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
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obladex.hcmv3.attendance.ui.model.TimeSheetUIModel model = mModel;
        int modelShowViewVISIBLEViewGONE = 0;
        java.lang.Boolean modelShow = null;

        // 0xd is 0x1 | 0x4 | 0x8: a new model, a show change or a full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null model leaves modelShow null, and safeUnbox turns null into false.
                // Example: show of Boolean.TRUE gives VISIBLE, while null or FALSE gives GONE.
                if (model != null) {
                    // read model.show
                    modelShow = model.getShow();
                }


                // read safeUnbox(model.show)
                boolean androidxDatabindingViewDataBindingSafeUnboxModelShow = androidx.databinding.ViewDataBinding.safeUnbox(modelShow);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelShow) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(model.show) ? View.VISIBLE : View.GONE
                modelShowViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxModelShow ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs only when a relevant bit was set; otherwise the view keeps its current
            // visibility.
            this.txtTslResultStatus.setVisibility(modelShowViewVISIBLEViewGONE);
        }
    }
}
