/*
 * Binds the fragment_team_leave_summary_detail_list layout, exposing its RecyclerView and status
 * TextView. It holds a TeamLeaveSummaryDetailListViewModel and a TeamLeaveSummaryListUIModel as
 * bindable variables. An instance comes from an inflate or bind factory, and data is then set
 * through setModel and setViewmodel, whose bodies live in
 * FragmentTeamLeaveSummaryDetailListBindingImpl. The views are refreshed when that class executes
 * its pending bindings.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obladex.hcmv3.leave.R;
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryDetailListViewModel;
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryListUIModel;

public abstract class FragmentTeamLeaveSummaryDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView txtLslResultStatus;

  @Bindable
  protected TeamLeaveSummaryDetailListViewModel mViewmodel;

  /**
   * The team UI model. Its show value controls the visibility of txtLslResultStatus once bindings
   * run.
   */
  @Bindable
  protected TeamLeaveSummaryListUIModel mModel;

  /**
   * Receives views that were already found in the inflated layout; _localFieldCount tells the base
   * class how many observable objects the subclass may register.
   */
  protected FragmentTeamLeaveSummaryDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemList, TextView txtLslResultStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.txtLslResultStatus = txtLslResultStatus;
  }

  public abstract void setViewmodel(@Nullable TeamLeaveSummaryDetailListViewModel viewmodel);

  @Nullable
  public TeamLeaveSummaryDetailListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable TeamLeaveSummaryListUIModel model);

  @Nullable
  public TeamLeaveSummaryListUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentTeamLeaveSummaryDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards; when attachToRoot is true the new layout is
    // added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamLeaveSummaryDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTeamLeaveSummaryDetailListBinding>inflateInternal(inflater, R.layout.fragment_team_leave_summary_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTeamLeaveSummaryDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamLeaveSummaryDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentTeamLeaveSummaryDetailListBinding>inflateInternal(inflater, R.layout.fragment_team_leave_summary_detail_list, null, false, component);
  }

  public static FragmentTeamLeaveSummaryDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTeamLeaveSummaryDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from fragment_team_leave_summary_detail_list; the lookup is
    // keyed by that layout id and the result is cast to this type.
    return (FragmentTeamLeaveSummaryDetailListBinding)bind(component, view, R.layout.fragment_team_leave_summary_detail_list);
  }
}
