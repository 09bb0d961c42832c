/*
 * Binds the fragment_leave_summary_list layout to a Java object. It exposes the layout's
 * RecyclerView and status TextView as final fields and holds two bindable variables, a
 * LeaveSummaryListViewModel and a LeaveSummaryListUIModel. Callers get an instance from one of the
 * static inflate or bind factories, then pass data in through setModel and setViewmodel. Those
 * setters are implemented in FragmentLeaveSummaryListBindingImpl, and the views change only when
 * that class later runs its pending bindings.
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
import com.obladex.hcmv3.leave.ui.model.LeaveSummaryListUIModel;
import com.obladex.hcmv3.leave.ui.model.LeaveSummaryListViewModel;

public abstract class FragmentLeaveSummaryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView txtLslResultStatus;

  @Bindable
  protected LeaveSummaryListViewModel mViewmodel;

  /**
   * The current UI model. FragmentLeaveSummaryListBindingImpl reads its show value to decide
   * whether the status text is visible.
   */
  @Bindable
  protected LeaveSummaryListUIModel mModel;

  /**
   * The views arrive already looked up, so these fields need no findViewById. _localFieldCount is
   * the number of observable slots the subclass watches.
   */
  protected FragmentLeaveSummaryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemList, TextView txtLslResultStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
    this.txtLslResultStatus = txtLslResultStatus;
  }

  public abstract void setViewmodel(@Nullable LeaveSummaryListViewModel viewmodel);

  @Nullable
  public LeaveSummaryListViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable LeaveSummaryListUIModel model);

  @Nullable
  public LeaveSummaryListUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentLeaveSummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component; with attachToRoot true
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeaveSummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeaveSummaryListBinding>inflateInternal(inflater, R.layout.fragment_leave_summary_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeaveSummaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeaveSummaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<FragmentLeaveSummaryListBinding>inflateInternal(inflater, R.layout.fragment_leave_summary_list, null, false, component);
  }

  public static FragmentLeaveSummaryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeaveSummaryListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view that was already inflated from fragment_leave_summary_list, and returns the
    // binding registered for that layout id.
    return (FragmentLeaveSummaryListBinding)bind(component, view, R.layout.fragment_leave_summary_list);
  }
}
