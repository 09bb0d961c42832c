/*
 * Ties the team profile screen's layout to a TeamProfileViewModel through the Android data binding
 * library. The static inflate and bind factories produce an instance from
 * R.layout.activity_team_profile. The constructor keeps the layout's views, including a tab
 * layout, a view pager and an edit text, as final fields. A concrete subclass implements
 * setViewmodel, so callers get an instance from a factory first and then hand it the view model.
 */
package com.obladex.hcmv3.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.team.R;
import com.obladex.hcmv3.team.ui.model.TeamProfileViewModel;

public abstract class ActivityTeamProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditText count;

  @NonNull
  public final ConstraintLayout masterProfileBack;

  @NonNull
  public final TabLayout profileTabLayout;

  @NonNull
  public final ViewPager profileViewPager;

  @NonNull
  public final RelativeLayout searchBox;

  @NonNull
  public final RelativeLayout searchLay;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TeamProfileViewModel mViewmodel;

  /**
   * Receives each view already found in the inflated hierarchy. The super call passes the root
   * view and the observable-field count to ViewDataBinding before the references are stored, so
   * they are fixed for the binding's lifetime.
   */
  protected ActivityTeamProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, EditText count, ConstraintLayout masterProfileBack,
      TabLayout profileTabLayout, ViewPager profileViewPager, RelativeLayout searchBox,
      RelativeLayout searchLay, TextView textToolbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.count = count;
    this.masterProfileBack = masterProfileBack;
    this.profileTabLayout = profileTabLayout;
    this.profileViewPager = profileViewPager;
    this.searchBox = searchBox;
    this.searchLay = searchLay;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable TeamProfileViewModel viewmodel);

  @Nullable
  public TeamProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTeamProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTeamProfileBinding>inflateInternal(inflater, R.layout.activity_team_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTeamProfileBinding>inflateInternal(inflater, R.layout.activity_team_profile, null, false, component);
  }

  public static ActivityTeamProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout instead of inflating a new one. The
    // cast assumes the view's layout is activity_team_profile.
    return (ActivityTeamProfileBinding)bind(component, view, R.layout.activity_team_profile);
  }
}
