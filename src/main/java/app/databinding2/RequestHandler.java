/*
 * Exposes a bar chart, list, tab strip, pager, toolbar and text views from a
 * ConstraintLayout-rooted screen through PromotionRequestAdapter. No variable or observable drives
 * any view, so mDirtyFlags is the only state: the constructor and invalidateAll() set it to 2L and
 * request a pass, and executeBindings() clears it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete PromotionRequestAdapter over a ConstraintLayout root. It maps twelve views, keeps ten,
 * and onFieldChange() always returns false.
 */
public final class RequestHandler extends PromotionRequestAdapter {

    /**
     * The ids at indexes 1 to 4 match ApprovalChainItem's map. The id that map puts at index 5
     * sits at index 11 here, so the same view id maps to different array slots in the two classes.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361935, 1);
        sViewsWithIds.put(2131364130, 2);
        sViewsWithIds.put(2131363982, 3);
        sViewsWithIds.put(2131364148, 4);
        sViewsWithIds.put(2131363726, 5);
        sViewsWithIds.put(2131363725, 6);
        sViewsWithIds.put(2131362005, 7);
        sViewsWithIds.put(2131363232, 8);
        sViewsWithIds.put(2131363371, 9);
        sViewsWithIds.put(2131362030, 10);
        sViewsWithIds.put(2131363801, 11);
        sViewsWithIds.put(2131362944, 12);
    }

    public RequestHandler(DataBindingComponent bindingComponent, View root) {
        // The length 13 covers the root at index 0 plus twelve mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private RequestHandler(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 10 becomes the header layout and 4 the container, 11 the tab layout and 12 the
        // pager. Both RelativeLayout casts compile either way, so only these index pairings keep
        // the fields right.
        super(bindingComponent, root
        , (BarChart) bindings[7], (RelativeLayout) bindings[10], (NonSwipeableViewPager) bindings[12], (TextView) bindings[8], (RecyclerView) bindings[6], (TextView) bindings[5], (TabLayout) bindings[11], (TextView) bindings[3], (Toolbar) bindings[2], (RelativeLayout) bindings[4]);
        // Views mapped by the layout but not kept by this binding
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        RelativeLayout relativeLayout9 = (RelativeLayout) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so that DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        synchronized (this) {
            // This starts at 2L where the other bindings start at 1L. Any nonzero value makes hasPendingBindings()
            // return true.
            mDirtyFlags = 2L;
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
            // Resets to 2L, the constructor's value, so hasPendingBindings() returns true until
            // the next pass.
            this.mDirtyFlags = 2L;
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
        synchronized (this) {
            // The pass updates no view and only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    /**
     * The constructor replaces this all-ones value with 2L.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
