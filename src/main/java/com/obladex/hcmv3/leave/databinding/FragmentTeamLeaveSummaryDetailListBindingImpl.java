/*
 * Keeps the fragment_team_leave_summary_detail_list views in step with a
 * TeamLeaveSummaryListUIModel by tracking pending work in the mDirtyFlags bit set. Replacing the
 * model in setModel, or the model reporting a property change through onFieldChange, sets bits and
 * schedules a rebind. executeBindings takes and clears the bits under lock, then shows or hides
 * the status text from the model's show value. The detail-list view model is stored but drives no
 * view.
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

public class FragmentTeamLeaveSummaryDetailListBindingImpl extends FragmentTeamLeaveSummaryDetailListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only itemList is registered by id, going to bindings slot 2; the root at slot 0 and the
        // status text at slot 1 are filled in by mapBindings without this table.
        sViewsWithIds.put(R.id.itemList, 2);
    }
    // views
    @NonNull
    private final RelativeLayout boundView0;
    /**
     * Initialised with all bits set, so a binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public FragmentTeamLeaveSummaryDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTeamLeaveSummaryDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        this.boundView0.setTag(null);
        this.txtLslResultStatus.setTag(null);
        setRootTag(root);
        // Forces a full first pass, so the status text gets a visibility even when no model has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-refresh bit 0x8, which lies inside the 0xd
                // mask that executeBindings checks.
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
            setModel((com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryListUIModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryDetailListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryListUIModel Model) {
        // Unregisters slot 0 from the old model and registers the new one, so later property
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
    public void setViewmodel(@Nullable com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryDetailListViewModel Viewmodel) {
        // Stores the view model only; nothing is marked dirty and no rebind is scheduled.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryListUIModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryListUIModel Model, int fieldId) {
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
        // Properties other than BR._all and BR.show return false, so they never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a change that arrives while the views
            // update sets new bits for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelShowBooleanViewVISIBLEViewGONE = 0;
        boolean modelShowBooleanValue = false;
        com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryListUIModel model = mModel;
        java.lang.Boolean modelShowBoolean = null;

        // 0xd joins 0x1 (model set or wholly changed), 0x4 (show changed) and 0x8 (full refresh).
        if ((dirtyFlags & 0xdL) != 0) {



                // A null model leaves modelShowBoolean null, safeUnbox turns that into false, and
                // the text becomes GONE; getShow returning TRUE gives VISIBLE.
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
