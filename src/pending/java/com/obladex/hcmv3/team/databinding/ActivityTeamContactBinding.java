/*
 * Connects R.layout.activity_team_contact to a TeamContactViewModel using Android data binding.
 * The static factories either inflate the layout or wrap an existing view, and the views they
 * locate land in final fields set by the constructor. These fields include a tab layout with a
 * view pager, a recycler view and an auto-complete text field. The view model reaches the layout
 * only through the abstract setViewmodel that a concrete subclass provides, after a factory has
 * created the binding.
 */
package com.obladex.hcmv3.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.team.R;
import com.obladex.hcmv3.team.ui.model.TeamContactViewModel;

public abstract class ActivityTeamContactBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TabLayout contactTabLayout;

  @NonNull
  public final ViewPager contactViewPager;

  @NonNull
  public final AutoCompleteTextView count;

  @NonNull
  public final LinearLayout masterBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchBox;

  @NonNull
  public final RelativeLayout searchLay;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected TeamContactViewModel mViewmodel;

  /**
   * Arguments are positional. Both searchBox and searchLay are RelativeLayouts, so swapping them
   * would still compile but wire the wrong views.
   */
  protected ActivityTeamContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TabLayout contactTabLayout, ViewPager contactViewPager,
      AutoCompleteTextView count, LinearLayout masterBack, RecyclerView recyclerView,
      RelativeLayout searchBox, RelativeLayout searchLay, TextView textToolbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.contactTabLayout = contactTabLayout;
    this.contactViewPager = contactViewPager;
    this.count = count;
    this.masterBack = masterBack;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.searchLay = searchLay;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable TeamContactViewModel viewmodel);

  @Nullable
  public TeamContactViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the application-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and adds the result to root only when attachToRoot is true; when false,
    // root just contributes layout parameters.
    return ViewDataBinding.<ActivityTeamContactBinding>inflateInternal(inflater, R.layout.activity_team_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeamContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // carries no parent-derived layout parameters until the caller places it.
    return ViewDataBinding.<ActivityTeamContactBinding>inflateInternal(inflater, R.layout.activity_team_contact, null, false, component);
  }

  public static ActivityTeamContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeamContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding around an existing view instead of inflating. The cast assumes that view
    // was inflated from activity_team_contact.
    return (ActivityTeamContactBinding)bind(component, view, R.layout.activity_team_contact);
  }
}
