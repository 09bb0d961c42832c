/*
 * Applies the fragment_leave_summary_list bindings by recording which inputs changed as bits in
 * mDirtyFlags. setModel and model property changes reported through onFieldChange set bits and ask
 * for a rebind. executeBindings then snapshots and clears the bits under the object's lock and
 * turns the model's show value into the status text's visibility, but only when a relevant bit is
 * set. The view model is only stored.
 */
package com.obladex.hcmv3.leave.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.leave.BR;
import com.obladex.hcmv3.leave.R;

public class FragmentLeaveSummaryListBindingImpl extends FragmentLeaveSummaryListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only itemList is found by its id, at slot 2 of the bindings array; slots 0 and 1 (the
        // root and the status text) are filled by mapBindings without this table.
        sViewsWithIds.put(R.id.itemList, 2);
    }
    // views
    @NonNull
    private final RelativeLayout boundView0;
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentLeaveSummaryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveSummaryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.txtLslResultStatus.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the visibility even if no
        // model is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 on its own means a full refresh, and it falls
                // inside the 0xd mask tested in executeBindings.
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
            setModel((com.obladex.hcmv3.leave.ui.model.LeaveSummaryListUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.leave.ui.model.LeaveSummaryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.LeaveSummaryListUIModel Model) {
        // Moves the field-0 listener from any previous model to this one, so later property
        // changes on the model reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.LeaveSummaryListViewModel Viewmodel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.leave.ui.model.LeaveSummaryListUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.leave.ui.model.LeaveSummaryListUIModel Model, int fieldId) {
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
        // Any other property change is ignored and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a change arriving while views
            // update sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelShowBooleanViewVISIBLEViewGONE = 0;
        boolean modelShowBooleanValue = false;
        com.obladex.hcmv3.leave.ui.model.LeaveSummaryListUIModel model = mModel;
        java.lang.Boolean modelShowBoolean = null;

        // 0xd combines 0x1 (model replaced or fully changed), 0x4 (show changed) and 0x8 (full
        // refresh).
        if ((dirtyFlags & 0xdL) != 0) {



                // A null model or a null show value unboxes to false, which makes the status text
                // GONE; a model whose getShow returns TRUE gives VISIBLE.
                if (model != null) {
                    // read model.show
                    modelShowBoolean = model.getShow();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.show)
                modelShowBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(modelShowBoolean);
            if((dirtyFlags & 0xdL) != 0) {
                if(modelShowBooleanValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(model.show) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelShowBooleanViewVISIBLEViewGONE = ((modelShowBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.txtLslResultStatus.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowBooleanViewVISIBLEViewGONE);
        }
    }
}
