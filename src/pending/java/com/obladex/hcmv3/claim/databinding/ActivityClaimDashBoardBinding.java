/*
 * Exposes the views of the activity_claim_dash_board layout together with one bindable
 * ClaimDashboardViewModel. The layout has a toolbar, a scroll view and three submenu groups named
 * travel, reimbursement and general, each with a ShadowView, an ImageView and two TextViews. The
 * static inflate and bind methods produce instances tied to R.layout.activity_claim_dash_board.
 * Callers then hand the view model to setViewmodel, which a subclass implements to wire the
 * layout's click handling to it.
 */
package com.obladex.hcmv3.claim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.loopeer.shadow.ShadowView;
import com.obladex.hcmv3.claim.R;
import com.obladex.hcmv3.claim.ui.model.ClaimDashboardViewModel;

/**
 * Abstract: a subclass supplies the views from the inflated tree and implements setViewmodel; get
 * instances through inflate or bind.
 */
public abstract class ActivityClaimDashBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgSubmenuGeneral;

  @NonNull
  public final ImageView imgSubmenuReimbursement;

  @NonNull
  public final ImageView imgSubmenuTravel;

  /**
   * The ShadowView fields come from the com.loopeer.shadow library; the layout must therefore
   * declare those views with that class for the casts to succeed.
   */
  @NonNull
  public final ShadowView shadowViewGeneral;

  @NonNull
  public final ShadowView shadowViewReimbursement;

  @NonNull
  public final ShadowView shadowViewTravel;

  @NonNull
  public final TextView textSubmenuGeneral;

  @NonNull
  public final TextView textSubmenuGeneralRequest;

  @NonNull
  public final TextView textSubmenuReimbursement;

  @NonNull
  public final TextView textSubmenuReimbursementRequest;

  @NonNull
  public final TextView textSubmenuTravel;

  @NonNull
  public final TextView textSubmenuTravelRequest;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ScrollView topContentLayout;

  @NonNull
  public final ConstraintLayout topListLay;

  @NonNull
  public final RelativeLayout topShadow;

  /**
   * Only variable of this layout; it stays null until setViewmodel stores one, and getViewmodel
   * returns it unchanged.
   */
  @Bindable
  protected ClaimDashboardViewModel mViewmodel;

  /**
   * Each argument is copied into the final field of the same name, so a subclass must pass the
   * views in this exact order. _localFieldCount tells the base class how many observable fields it
   * watches.
   */
  protected ActivityClaimDashBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Guideline guideline, Guideline guideline1, ImageView imgSubmenuGeneral,
      ImageView imgSubmenuReimbursement, ImageView imgSubmenuTravel,
      ShadowView shadowViewGeneral, ShadowView shadowViewReimbursement,
      ShadowView shadowViewTravel, TextView textSubmenuGeneral, TextView textSubmenuGeneralRequest,
      TextView textSubmenuReimbursement, TextView textSubmenuReimbursementRequest,
      TextView textSubmenuTravel, TextView textSubmenuTravelRequest, TextView textToolbar,
      Toolbar toolbar, ScrollView topContentLayout, ConstraintLayout topListLay,
      RelativeLayout topShadow) {
    // The base class must be initialised first, as Java requires, before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.imgSubmenuGeneral = imgSubmenuGeneral;
    this.imgSubmenuReimbursement = imgSubmenuReimbursement;
    this.imgSubmenuTravel = imgSubmenuTravel;
    this.shadowViewGeneral = shadowViewGeneral;
    this.shadowViewReimbursement = shadowViewReimbursement;
    this.shadowViewTravel = shadowViewTravel;
    this.textSubmenuGeneral = textSubmenuGeneral;
    this.textSubmenuGeneralRequest = textSubmenuGeneralRequest;
    this.textSubmenuReimbursement = textSubmenuReimbursement;
    this.textSubmenuReimbursementRequest = textSubmenuReimbursementRequest;
    this.textSubmenuTravel = textSubmenuTravel;
    this.textSubmenuTravelRequest = textSubmenuTravelRequest;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topContentLayout = topContentLayout;
    this.topListLay = topListLay;
    this.topShadow = topShadow;
  }

  /**
   * Implemented by a subclass, which records the change and schedules a rebind; passing null is
   * permitted.
   */
  public abstract void setViewmodel(@Nullable ClaimDashboardViewModel viewmodel);

  @Nullable
  public ClaimDashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static ActivityClaimDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; inflateInternal inflates
   * R.layout.activity_claim_dash_board and returns its binding.
   */
  @Deprecated
  @NonNull
  public static ActivityClaimDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClaimDashBoardBinding>inflateInternal(inflater, R.layout.activity_claim_dash_board, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root carries no container layout parameters.
   */
  @NonNull
  public static ActivityClaimDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClaimDashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClaimDashBoardBinding>inflateInternal(inflater, R.layout.activity_claim_dash_board, null, false, component);
  }

  /**
   * Wraps an already inflated view, which is expected to be the root of this layout.
   */
  public static ActivityClaimDashBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClaimDashBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup for activity_claim_dash_board yielding this binding type.
    return (ActivityClaimDashBoardBinding)bind(component, view, R.layout.activity_claim_dash_board);
  }
}
