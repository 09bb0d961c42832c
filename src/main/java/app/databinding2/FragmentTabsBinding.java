package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the tabbed screen's views. The base gets 0 because no variable is observed.
 */
public abstract class FragmentTabsBinding extends ViewDataBinding {

  public FragmentTabsBinding(Object _bindingComponent, View _root
      , RelativeLayout container, RecyclerView recyclerView, TextView emptyText,
      RecyclerView secondList, TabLayout tabLayout, NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.secondList = secondList;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public final RelativeLayout container;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final RecyclerView secondList;

  public final TabLayout tabLayout;

  public final NonSwipeableViewPager viewPager;

}
