/*
 * Declares the abstract binding for the activity_time_sheet layout. It holds six view fields, a
 * TimeSheetViewModel variable and a TimeSheetUIModel variable, plus inflate and bind factories
 * that route through the ViewDataBinding base class. ActivityTimeSheetBindingImpl is the subclass
 * that fills the fields from the inflated tree and implements the two setters.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.TimeSheetUIModel;
import com.obladex.hcmv3.attendance.ui.model.TimeSheetViewModel;

public abstract class ActivityTimeSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  /**
   * ActivityTimeSheetBindingImpl updates only this view from data: its visibility follows the
   * model's show value.
   */
  @NonNull
  public final TextView txtTslResultStatus;

  /**
   * Written by setViewmodel. In ActivityTimeSheetBindingImpl that setter only stores the value and
   * schedules no rebind.
   */
  @Bindable
  protected TimeSheetViewModel mViewmodel;

  /**
   * Written by setModel, which in ActivityTimeSheetBindingImpl also registers for the model's
   * property changes.
   */
  @Bindable
  protected TimeSheetUIModel mModel;

  /**
   * The subclass has already located the views and passes them in field order;
   * ActivityTimeSheetBindingImpl passes 1 as _localFieldCount.
   */
  protected ActivityTimeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RecyclerView recyclerView, TextView textToolbar, Toolbar toolbar,
      RelativeLayout topShadow, TextView txtTslResultStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.recyclerView = recyclerView;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
    this.txtTslResultStatus = txtTslResultStatus;
  }

  public abstract void setViewmodel(@Nullable TimeSheetViewModel viewmodel);

  @Nullable
  public TimeSheetViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable TimeSheetUIModel model);

  @Nullable
  public TimeSheetUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_time_sheet and, when root is not null and attachToRoot is true,
    // adds it to root.
    return ViewDataBinding.<ActivityTimeSheetBinding>inflateInternal(inflater, R.layout.activity_time_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's layout_* attributes are dropped and the caller must
    // attach getRoot().
    return ViewDataBinding.<ActivityTimeSheetBinding>inflateInternal(inflater, R.layout.activity_time_sheet, null, false, component);
  }

  public static ActivityTimeSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_time_sheet.
    return (ActivityTimeSheetBinding)bind(component, view, R.layout.activity_time_sheet);
  }
}
