/*
 * Holds typed references to the views of the leave dashboard layout, plus one bindable
 * LeaveDashboardViewModel. The views are an app bar and toolbar, four guidelines, and the images,
 * shadow views and text views of the submenu entries. The static inflate and bind methods resolve
 * R.layout.activity_leave_dashboard through ViewDataBinding; the shorter overloads fill in
 * DataBindingUtil's default component. A subclass supplies setViewmodel, which stores into
 * mViewmodel for getViewmodel to return. No model variable is declared here, so any text shown in
 * these views is not driven by this class.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.loopeer.shadow.ShadowView;
import com.obladex.hcmv3.leave.R;
import com.obladex.hcmv3.leave.ui.model.LeaveDashboardViewModel;

/**
 * Every view field is final and non-null by annotation, and is assigned once in the constructor.
 */
public abstract class ActivityLeaveDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView imgSubmenuApply;

  @NonNull
  public final ImageView imgSubmenuCal;

  @NonNull
  public final ImageView imgSubmenuCancel;

  @NonNull
  public final ImageView imgSubmenuSummery;

  @NonNull
  public final ShadowView shadowViewApply;

  @NonNull
  public final ShadowView shadowViewCalendar;

  @NonNull
  public final ShadowView shadowViewCancel;

  @NonNull
  public final ShadowView shadowViewSummery;

  @NonNull
  public final TextView textSubmenuApply;

  @NonNull
  public final TextView textSubmenuCalender;

  @NonNull
  public final TextView textSubmenuCalenderLeave;

  @NonNull
  public final TextView textSubmenuCancel;

  @NonNull
  public final TextView textSubmenuCancelLeave;

  @NonNull
  public final TextView textSubmenuLeave;

  @NonNull
  public final TextView textSubmenuSummery;

  @NonNull
  public final TextView textSubmenuSummeryLeave;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  /**
   * Written only by the subclass setter; stays null until a view model is supplied.
   */
  @Bindable
  protected LeaveDashboardViewModel mViewmodel;

  /**
   * Views are assigned by position, so a subclass must pass all twenty-four in exactly this order;
   * _localFieldCount goes to ViewDataBinding for its observable slots.
   */
  protected ActivityLeaveDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Guideline guideline, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, ImageView imgSubmenuApply, ImageView imgSubmenuCal,
      ImageView imgSubmenuCancel, ImageView imgSubmenuSummery, ShadowView shadowViewApply,
      ShadowView shadowViewCalendar, ShadowView shadowViewCancel, ShadowView shadowViewSummery,
      TextView textSubmenuApply, TextView textSubmenuCalender, TextView textSubmenuCalenderLeave,
      TextView textSubmenuCancel, TextView textSubmenuCancelLeave, TextView textSubmenuLeave,
      TextView textSubmenuSummery, TextView textSubmenuSummeryLeave, TextView textToolbar,
      Toolbar toolbar, RelativeLayout topShadow) {
    // The base constructor must run first so that the binding infrastructure exists before the
    // view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imgSubmenuApply = imgSubmenuApply;
    this.imgSubmenuCal = imgSubmenuCal;
    this.imgSubmenuCancel = imgSubmenuCancel;
    this.imgSubmenuSummery = imgSubmenuSummery;
    this.shadowViewApply = shadowViewApply;
    this.shadowViewCalendar = shadowViewCalendar;
    this.shadowViewCancel = shadowViewCancel;
    this.shadowViewSummery = shadowViewSummery;
    this.textSubmenuApply = textSubmenuApply;
    this.textSubmenuCalender = textSubmenuCalender;
    this.textSubmenuCalenderLeave = textSubmenuCalenderLeave;
    this.textSubmenuCancel = textSubmenuCancel;
    this.textSubmenuCancelLeave = textSubmenuCancelLeave;
    this.textSubmenuLeave = textSubmenuLeave;
    this.textSubmenuSummery = textSubmenuSummery;
    this.textSubmenuSummeryLeave = textSubmenuSummeryLeave;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
  }

  /**
   * The only bindable variable for this layout, so it is the one setter a subclass has to
   * implement.
   */
  public abstract void setViewmodel(@Nullable LeaveDashboardViewModel viewmodel);

  /**
   * Returns whatever the subclass setter last stored, or null if nothing has been stored.
   */
  @Nullable
  public LeaveDashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLeaveDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLeaveDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which XML is inflated; the view fields above must match that layout's
    // ids.
    return ViewDataBinding.<ActivityLeaveDashboardBinding>inflateInternal(inflater, R.layout.activity_leave_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving it to the caller to place the root view in a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLeaveDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the returned root view is detached from any
    // hierarchy.
    return ViewDataBinding.<ActivityLeaveDashboardBinding>inflateInternal(inflater, R.layout.activity_leave_dashboard, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_leave_dashboard rather than inflating a
   * new one.
   */
  public static ActivityLeaveDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  public static ActivityLeaveDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityLeaveDashboardBinding)bind(component, view, R.layout.activity_leave_dashboard);
  }
}
