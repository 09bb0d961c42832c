/*
 * Holds typed references to the views of the leave calendar layout, plus two bindable variables: a
 * view model that receives clicks and a UI model that supplies the month and year text. The static
 * inflate and bind methods resolve R.layout.activity_leave_calender through ViewDataBinding and
 * return a binding of this type; the shorter overloads fill in DataBindingUtil's default
 * component. Subclasses implement setViewmodel and setModel, which store into mViewmodel and
 * mModel, and the getters read those fields back.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.obladex.hcmv3.leave.R;
import com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonUIModel;
import com.obladex.hcmv3.leave.ui.model.LeaveCalenderCommonViewModel;
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager;

/**
 * Each view field is final and set exactly once in the constructor, so the references stay fixed
 * for the life of the binding.
 */
public abstract class ActivityLeaveCalenderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView monthTxt;

  @NonNull
  public final LinearLayout tabLay;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NonSwipeableViewPager viewPager;

  @NonNull
  public final TextView yearTxt;

  /**
   * Written only by the subclass setter; getViewmodel returns null until a view model has been
   * set.
   */
  @Bindable
  protected LeaveCalenderCommonViewModel mViewmodel;

  /**
   * Written by setModel in the subclass; the two-way text listeners read this field at the moment
   * they fire.
   */
  @Bindable
  protected LeaveCalenderCommonUIModel mModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the view arguments
   * are assigned by position, so a subclass must pass them in exactly this order.
   */
  protected ActivityLeaveCalenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView monthTxt, LinearLayout tabLay, TabLayout tabLayout,
      TextView textToolbar, Toolbar toolbar, NonSwipeableViewPager viewPager, TextView yearTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.monthTxt = monthTxt;
    this.tabLay = tabLay;
    this.tabLayout = tabLayout;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.yearTxt = yearTxt;
  }

  /**
   * Implementations store the value and schedule a rebind, so click listeners follow the new view
   * model on the next binding pass.
   */
  public abstract void setViewmodel(@Nullable LeaveCalenderCommonViewModel viewmodel);

  @Nullable
  public LeaveCalenderCommonViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable LeaveCalenderCommonUIModel model);

  @Nullable
  public LeaveCalenderCommonUIModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component; attachToRoot and root behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityLeaveCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLeaveCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML this binding describes; inflating any other layout through
    // this method would not match the view fields.
    return ViewDataBinding.<ActivityLeaveCalenderBinding>inflateInternal(inflater, R.layout.activity_leave_calender, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  @NonNull
  public static ActivityLeaveCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityLeaveCalenderBinding>inflateInternal(inflater, R.layout.activity_leave_calender, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_leave_calender rather than inflating a new one.
   */
  public static ActivityLeaveCalenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as an Object.
   */
  @Deprecated
  public static ActivityLeaveCalenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (ActivityLeaveCalenderBinding)bind(component, view, R.layout.activity_leave_calender);
  }
}
