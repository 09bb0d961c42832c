/*
 * Binds a tabbed pager layout that takes no variables. The constructor maps seven view slots,
 * passes the tabs, toolbar, container and pager to TabPagerBindingBase, and schedules one pass.
 * executeBindings only clears mDirtyFlags because no view receives bound values, and neither
 * setVariable nor onFieldChange stores anything.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.DataBindingComponent;

public final class TabPagerBinding extends TabPagerBindingBase {
    /**
     * Views found by these ids fill slots 1 to 6 of the 7-entry array. Slot 0 holds the
     * ConstraintLayout root.
     */
    public static final SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(2131361935, 1);
        sparseIntArray.put(2131364130, 2);
        sparseIntArray.put(2131363982, 3);
        sparseIntArray.put(2131364148, 4);
        sparseIntArray.put(2131363801, 5);
        sparseIntArray.put(2131364348, 6);
    }

    public TabPagerBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, viewIds));
    }

    // Takes the views mapped once from the root view
    private TabPagerBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (TabLayout) bindings[5], (Toolbar) bindings[2], (RelativeLayout) bindings[4], (NonSwipeableViewPager) bindings[6]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        TextView textView = (TextView) bindings[3];
        setRootTag(root);
        synchronized (this) {
            // Bit 1 only triggers the first pass, and executeBindings() clears it without binding any view.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Clears the flags without touching any view, so hasPendingBindings returns false after the
     * first pass.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true for every id and keeps nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is observed here, because the base class registers zero local field slots.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
