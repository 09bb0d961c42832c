/*
 * Gives typed access to the attendance dashboard layout: the app bar, toolbar and its title, two
 * guidelines, a top shadow container, and three submenu entries (My, Team, OverTime). Each entry
 * has a ShadowView, an ImageView and two TextViews, and the class also keeps a slot for an
 * AttendanceDashboardViewModel. All static inflate and bind factories resolve to the
 * activity_attendence_dashboard layout and return a concrete subclass, which fills the final view
 * fields through the protected constructor. The subclass also implements setViewmodel, so the
 * model reaches the views only through it.
 */
package com.obladex.hcmv3.attendance.databinding;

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
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.AttendanceDashboardViewModel;

public abstract class ActivityAttendenceDashboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgSubmenuMy;

  @NonNull
  public final ImageView imgSubmenuOverTime;

  @NonNull
  public final ImageView imgSubmenuTeam;

  @NonNull
  public final ShadowView shadowViewMy;

  @NonNull
  public final ShadowView shadowViewOverTime;

  @NonNull
  public final ShadowView shadowViewTeam;

  @NonNull
  public final TextView textSubmenuMy;

  @NonNull
  public final TextView textSubmenuMyRequest;

  @NonNull
  public final TextView textSubmenuOverTime;

  @NonNull
  public final TextView textSubmenuOverTimeRequest;

  @NonNull
  public final TextView textSubmenuTeam;

  @NonNull
  public final TextView textSubmenuTeamRequest;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  @Bindable
  protected AttendanceDashboardViewModel mViewmodel;

  protected ActivityAttendenceDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Guideline guideline, Guideline guideline1,
      ImageView imgSubmenuMy, ImageView imgSubmenuOverTime, ImageView imgSubmenuTeam,
      ShadowView shadowViewMy, ShadowView shadowViewOverTime, ShadowView shadowViewTeam,
      TextView textSubmenuMy, TextView textSubmenuMyRequest, TextView textSubmenuOverTime,
      TextView textSubmenuOverTimeRequest, TextView textSubmenuTeam,
      TextView textSubmenuTeamRequest, TextView textToolbar, Toolbar toolbar,
      RelativeLayout topShadow) {
    // Every view field is final and assigned only here, so a subclass must supply all eighteen
    // views from its lookup in one call; the superclass keeps the root and the observed-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imgSubmenuMy = imgSubmenuMy;
    this.imgSubmenuOverTime = imgSubmenuOverTime;
    this.imgSubmenuTeam = imgSubmenuTeam;
    this.shadowViewMy = shadowViewMy;
    this.shadowViewOverTime = shadowViewOverTime;
    this.shadowViewTeam = shadowViewTeam;
    this.textSubmenuMy = textSubmenuMy;
    this.textSubmenuMyRequest = textSubmenuMyRequest;
    this.textSubmenuOverTime = textSubmenuOverTime;
    this.textSubmenuOverTimeRequest = textSubmenuOverTimeRequest;
    this.textSubmenuTeam = textSubmenuTeam;
    this.textSubmenuTeamRequest = textSubmenuTeamRequest;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
  }

  /**
   * In ActivityAttendenceDashboardBindingImpl this stores the model and schedules a rebind;
   * passing null there removes the card click listeners on the next pass.
   */
  public abstract void setViewmodel(@Nullable AttendanceDashboardViewModel viewmodel);

  /**
   * Returns the stored model unchanged, null if none was set.
   */
  @Nullable
  public AttendanceDashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component, so the result matches the four-argument overload
   * given that component.
   */
  @NonNull
  public static ActivityAttendenceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.<layoutName>, viewGroup, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAttendenceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the views come back unattached.
    return ViewDataBinding.<ActivityAttendenceDashboardBinding>inflateInternal(inflater, R.layout.activity_attendence_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAttendenceDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller is responsible for placing the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.<layoutName>, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityAttendenceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the new tree detached from any container.
    return ViewDataBinding.<ActivityAttendenceDashboardBinding>inflateInternal(inflater, R.layout.activity_attendence_dashboard, null, false, component);
  }

  /**
   * Expects the root view of an activity_attendence_dashboard layout; the lookup uses that layout
   * resource.
   */
  public static ActivityAttendenceDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityAttendenceDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, so that the binding found
    // for it is of this type.
    return (ActivityAttendenceDashboardBinding)bind(component, view, R.layout.activity_attendence_dashboard);
  }
}
