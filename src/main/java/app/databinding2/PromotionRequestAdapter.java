/*
 * Abstract binding base for a screen with a bar chart, a list, a tab strip, a non-swipeable pager,
 * a toolbar, three TextViews and two RelativeLayouts. It passes 0 local fields to ViewDataBinding,
 * and RequestHandler fills every field from its mapped views.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;
import androidx.databinding.ViewDataBinding;

public abstract class PromotionRequestAdapter extends ViewDataBinding {
    public final BarChart chart;
    public final RecyclerView itemList;
    public final RelativeLayout container;
    public final RelativeLayout headerLayout;
    public final TabLayout tabLayout;
    public final TextView footerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final Toolbar toolbar;
    public final NonSwipeableViewPager viewPager;

    /**
     * Subclasses pass views positionally in this order, which differs from the field order. Two
     * TextView or two RelativeLayout arguments swapped would still compile but would put the wrong
     * view in a field.
     */
    public PromotionRequestAdapter(Object _bindingComponent, View _root
        , BarChart chart, RelativeLayout headerLayout, NonSwipeableViewPager viewPager, TextView titleView, RecyclerView itemList, TextView subtitleView, TabLayout tabLayout, TextView footerView, Toolbar toolbar, RelativeLayout container) {
        super(_bindingComponent, _root, 0);
        this.chart = chart;
        this.container = container;
        this.headerLayout = headerLayout;
        this.itemList = itemList;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.footerView = footerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
