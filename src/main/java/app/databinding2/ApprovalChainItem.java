/*
 * Wraps an inflated screen whose root is a ConstraintLayout and exposes its tab strip, toolbar,
 * relative layout and non-swipeable pager through MainTabsBinding. No variable or observable
 * drives any view, so mDirtyFlags is its only state. The constructor and invalidateAll() set it to
 * 1L and request a pass, and executeBindings() clears it to 0.
 */
package app.databinding2;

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

/**
 * Concrete MainTabsBinding over a ConstraintLayout root. It maps six views, keeps four, and onFieldChange()
 * always returns false.
 */
public final class ApprovalChainItem extends MainTabsBinding {

    /**
     * Keys six view ids to array indexes 1 through 6; index 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361935, 1);
        sViewsWithIds.put(2131364130, 2);
        sViewsWithIds.put(2131363982, 3);
        sViewsWithIds.put(2131364148, 4);
        sViewsWithIds.put(2131363801, 5);
        sViewsWithIds.put(2131364348, 6);
    }

    public ApprovalChainItem(DataBindingComponent bindingComponent, View root) {
        // The length 7 covers the root at index 0 plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ApprovalChainItem(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes index 5 as the tab layout, 2 as the toolbar, 4 as the relative
        // layout and 6 as the pager. The parameter order differs from the index order, so the
        // casts must stay paired with the right indexes.
        super(bindingComponent, root
        , (TabLayout) bindings[5], (Toolbar) bindings[2], (RelativeLayout) bindings[4], (NonSwipeableViewPager) bindings[6]);
        // Views mapped by the layout but not kept by this binding
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        TextView toolbarTitle = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable or field is tracked.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only clears the flags, which makes hasPendingBindings()
        // return false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * The constructor replaces this value with 1L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
