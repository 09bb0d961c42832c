/*
 * Binds a titled tabbed pager layout that takes no variables but keeps one observed slot. The
 * constructor maps seven view slots, passes the container, title, toolbar, tabs and pager to
 * TitledTabPagerBindingBase with the binding component last, and schedules one pass.
 * executeBindings only clears mDirtyFlags. onFieldChange can set bit 1 for a FeedbackBaseComponent
 * in slot 0, and the next pass clears that too.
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

import app.feedback.FeedbackBaseComponent;
import androidx.databinding.DataBindingComponent;

public final class TitledTabPagerBinding extends TitledTabPagerBindingBase {
    /**
     * Same ids and slots as TabPagerBinding: slots 1 to 6, with slot 3 holding the title text.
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

    public TitledTabPagerBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 7, null, viewIds));
    }

    // Takes the views mapped once from the root view
    private TitledTabPagerBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Argument order follows TitledTabPagerBindingBase: root view first, binding component
        // last.
        super(root, (RelativeLayout) bindings[4], (TextView) bindings[3], (Toolbar) bindings[2], (TabLayout) bindings[5], (NonSwipeableViewPager) bindings[6], dataBindingComponent);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        setRootTag(root);
        synchronized (this) {
            // Bit 4 only triggers the first pass, and executeBindings() just clears it because no view takes
            // bound values.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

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
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled. The cast throws ClassCastException if that slot holds anything
        // other than a FeedbackBaseComponent.
        if (localFieldId != 0) {
            return false;
        }
        FeedbackBaseComponent obj = (FeedbackBaseComponent) object;
        // Field 0 sets bit 1, which executeBindings() clears without binding anything.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
