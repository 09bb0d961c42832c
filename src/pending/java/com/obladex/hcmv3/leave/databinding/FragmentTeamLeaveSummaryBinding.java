/*
 * Binds the fragment_team_leave_summary layout, exposing five of its views as final fields: a
 * shadow RelativeLayout, a period RecyclerView with its title TextView, a TabLayout and a
 * NonSwipeableViewPager. A single bindable variable, TeamLeaveSummaryViewModel, is set through the
 * abstract setViewmodel. Instances come from the static inflate or bind factories, which tie the
 * object to R.layout.fragment_team_leave_summary.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.leave.R;
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryViewModel;
import com.obladex.hcmv3.leave.utils.views.NonSwipeableViewPager;

public abstract class FragmentTeamLeaveSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout botShadow;

  @NonNull
  public final RecyclerView summaryPeriodList;

  @NonNull
  public final TextView summaryPeriodTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * The only bindable variable here; unlike the list bindings, there is no model field and no
   * show-driven visibility.
   */
  @Bindable
  protected TeamLeaveSummaryViewModel mViewmodel;

  /**
   * All five views must already be resolved from the inflated layout before this runs, since the
   * fields are final and marked NonNull.
   */
  protected FragmentTeamLeaveSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout botShadow, RecyclerView summaryPeriodList,
      TextView summaryPeriodTitle, TabLayout tabLayout, NonSwipeableViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botShadow = botShadow;
    this.summaryPeriodList = summaryPeriodList;
    this.summaryPeriodTitle = summaryPeriodTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Left abstract, so what setting the view model does depends on the concrete subclass.
   */
  public abstract void setViewmodel(@Nullable TeamLeaveSummaryViewModel viewmodel);

  @Nullable
  public TeamLeaveSummaryViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentTeamLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument overload; attachToRoot decides whether
    // the layout is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamLeaveSummaryBinding>inflateInternal(inflater, R.layout.fragment_team_leave_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamLeaveSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached until the caller
    // adds it.
    return ViewDataBinding.<FragmentTeamLeaveSummaryBinding>inflateInternal(inflater, R.layout.fragment_team_leave_summary, null, false, component);
  }

  public static FragmentTeamLeaveSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamLeaveSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from fragment_team_leave_summary; the binding is looked up by
    // that layout id and cast to this type.
    return (FragmentTeamLeaveSummaryBinding)bind(component, view, R.layout.fragment_team_leave_summary);
  }
}
