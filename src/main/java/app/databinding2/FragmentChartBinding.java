/*
 * Holds the seven views of a chart screen as final fields set once by the constructor: a BarChart
 * with its container, a tab strip, a pager, a list and two text views. The zero passed to
 * ViewDataBinding declares no observed fields, so subclasses have nothing to react to beyond
 * invalidation.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentChartBinding extends ViewDataBinding {

  public FragmentChartBinding(Object _bindingComponent, View _root
      , BarChart barChart, RelativeLayout chartContainer, NonSwipeableViewPager viewPager
      , TextView emptyText, RecyclerView list, TextView tabTitle, TabLayout tabLayout) {
    super(_bindingComponent, _root, 0);
    this.barChart = barChart;
    this.chartContainer = chartContainer;
    this.viewPager = viewPager;
    this.emptyText = emptyText;
    this.list = list;
    this.tabTitle = tabTitle;
    this.tabLayout = tabLayout;
  }

  public final BarChart barChart;

  public final RelativeLayout chartContainer;

  public final NonSwipeableViewPager viewPager;

  public final TextView emptyText;

  public final RecyclerView list;

  public final TextView tabTitle;

  public final TabLayout tabLayout;

}
