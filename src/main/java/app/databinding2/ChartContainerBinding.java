/*
 * Concrete binding with no expressions for the team leave detail layout. The public constructor
 * maps the root into ten slots, with slot 0 for the root and slots 1 to 9 for the ids in
 * sViewsWithIds, then passes them to ChartDashboardBinding in that order. A bind only clears a
 * dirty flag, so the views are just looked-up references.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.R;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

/** activity_team_leave_summary_list_detail bound (the leave mapper builds it): no expressions, views by id. */
public final class ChartContainerBinding extends ChartDashboardBinding {

    /**
     * Maps each view id to a slot; the slot numbers must match the casts in the private
     * constructor, such as slot 5 to BarChart.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.summaryLabel, 4);
        sViewsWithIds.put(R.id.chart, 5);
        sViewsWithIds.put(R.id.itemList, 6);
        sViewsWithIds.put(R.id.detailLabel, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.viewPager, 9);
    }

    /**
     * -1 marks every bit dirty, so a bind is reported as pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ChartContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ChartContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[0], (Toolbar) bindings[1], (TextView) bindings[2], (View) bindings[3],
                (TextView) bindings[4], (BarChart) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[7],
                (TabLayout) bindings[8], (NonSwipeableViewPager) bindings[9]);
        // Clears the layout tag that mapBindings used to find the root.
        this.container.setTag(null);
        setRootTag(root);
        // Schedules the first bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to set on the views, so a bind only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
