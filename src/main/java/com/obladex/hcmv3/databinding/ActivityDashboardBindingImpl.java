/*
 * Concrete dashboard binding: it locates the layout's views by id, hands them to the abstract
 * parent's constructor, and keeps a dirty-flag word that decides whether a rebind is pending. The
 * static table maps each view id to a slot in the array built by mapBindings. The private
 * constructor then casts each slot to its field type. invalidateAll sets the flags and requests a
 * rebind, and executeBindings clears them under the same lock, so hasPendingBindings turns false
 * afterwards.
 */
package com.obladex.hcmv3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obladex.hcmv3.R;

public class ActivityDashboardBindingImpl extends ActivityDashboardBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root
        // ConstraintLayout, which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnMyInfo, 3);
        sViewsWithIds.put(R.id.btnProfile, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        // This id comes from the com.obladex.hcmv3.time R class rather than the local one. Slot 6
        // is what ties it to the profileImg argument below.
        sViewsWithIds.put(com.obladex.hcmv3.time.R.id.profileImg, 6);
        sViewsWithIds.put(R.id.bottomLine, 7);
        sViewsWithIds.put(R.id.itemList, 8);
        sViewsWithIds.put(R.id.btnSignout, 9);
        sViewsWithIds.put(R.id.imgSignout, 10);
        sViewsWithIds.put(R.id.btnSetting, 11);
        sViewsWithIds.put(R.id.btnNotification, 12);
        sViewsWithIds.put(R.id.notificationCount, 13);
    }
    /**
     * Starts at -1, with every bit set, so the binding already counts as pending before
     * invalidateAll runs. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length: slot 0 for the root plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local-field count means no observable fields are tracked, which matches
        // onFieldChange returning false. Each index must agree with sViewsWithIds; for example,
        // slot 7 is bottomLine, the parent's first view parameter.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on root so a later
        // bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after this runs, mDirtyFlags is 0x2, so hasPendingBindings returns true
                // until executeBindings resets it to 0.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 155 is the generated BR id of the "viewmodel" variable
        if (155 == variableId) {
            setViewmodel((com.obladex.hcmv3.ui.model.DashboardViewModel) variable);
        }
        else {
            // Any other id leaves variableSet false, telling the caller this binding holds no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.obladex.hcmv3.ui.model.DashboardViewModel Viewmodel) {
        // Only the reference is stored here.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed in one locked step, so an invalidateAll from another
            // thread cannot slip in between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
