/*
 * Abstract holder for the team leave detail views. A subclass resolves each view and passes it in,
 * and the constructor stores them in final public fields that the activity uses directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

/** The team member's leave detail screen (activity_team_leave_summary_list_detail): balance chart, list, P/C tabs. */
public abstract class ChartDashboardBinding extends ViewDataBinding {
    /**
     * Filled from the root slot; ChartContainerBinding clears its tag after mapping.
     */
    public final View container;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final View headerLayout;
    public final TextView summaryLabel;
    public final BarChart chart;
    public final RecyclerView itemList;
    public final TextView detailLabel;
    public final TabLayout tabLayout;
    /**
     * Typed as NonSwipeableViewPager, not a plain ViewPager, so a subclass must pass that exact
     * type.
     */
    public final NonSwipeableViewPager viewPager;

    protected ChartDashboardBinding(Object bindingComponent, View root, int localFieldCount, View container, Toolbar toolbar,
            TextView titleView, View headerLayout, TextView summaryLabel, BarChart chart, RecyclerView itemList,
            TextView detailLabel, TabLayout tabLayout, NonSwipeableViewPager viewPager) {
        // The local field count comes from the subclass; ChartContainerBinding passes 0, so
        // nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.summaryLabel = summaryLabel;
        this.chart = chart;
        this.itemList = itemList;
        this.detailLabel = detailLabel;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
