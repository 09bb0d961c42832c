/*
 * Binds the payslip screen's layout to a PayslipViewModel and hands out typed, non-null references
 * to its tab strips, pager, year list and toolbar views. Code obtains an instance through an
 * inflate overload or bind, then calls setViewmodel; getViewmodel reads the protected mViewmodel
 * back. Every static entry point resolves R.layout.activity_payslip through ViewDataBinding.
 * Overloads lacking a component argument supply DataBindingUtil's default component, so the
 * deprecated four- and two-argument forms are the only place a custom component enters.
 */
package com.obladex.hcmv3.payslip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.obladex.hcmv3.payslip.R;
import com.obladex.hcmv3.payslip.ui.model.PayslipViewModel;

public abstract class ActivityPayslipBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * monthTabLayout and paysumBankTabLayout are separate tab strips, and nothing in this class
   * links either strip to paysumBankViewPager.
   */
  @NonNull
  public final TabLayout monthTabLayout;

  @NonNull
  public final TabLayout paysumBankTabLayout;

  @NonNull
  public final ViewPager paysumBankViewPager;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView yearRecycleView;

  @NonNull
  public final TextView yearTitle;

  @NonNull
  public final LinearLayout yearWrapper;

  @NonNull
  public final FrameLayout yellowBgWrapper;

  @Bindable
  protected PayslipViewModel mViewmodel;

  /**
   * The view parameters are matched by position, and several share a type. Swapping the two
   * TabLayout arguments or the two TextView arguments would still compile but leave fields
   * pointing at the wrong views.
   */
  protected ActivityPayslipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TabLayout monthTabLayout, TabLayout paysumBankTabLayout,
      ViewPager paysumBankViewPager, TextView textToolbar, Toolbar toolbar,
      RecyclerView yearRecycleView, TextView yearTitle, LinearLayout yearWrapper,
      FrameLayout yellowBgWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.monthTabLayout = monthTabLayout;
    this.paysumBankTabLayout = paysumBankTabLayout;
    this.paysumBankViewPager = paysumBankViewPager;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.yearRecycleView = yearRecycleView;
    this.yearTitle = yearTitle;
    this.yearWrapper = yearWrapper;
    this.yellowBgWrapper = yellowBgWrapper;
  }

  public abstract void setViewmodel(@Nullable PayslipViewModel viewmodel);

  /**
   * Returns null until an implementation of setViewmodel has stored a model in mViewmodel.
   */
  @Nullable
  public PayslipViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot takes effect only with a non-null root. A non-null root also gives the inflated
   * root view layout params, which a null root leaves unset.
   */
  @Deprecated
  @NonNull
  public static ActivityPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayslipBinding>inflateInternal(inflater, R.layout.activity_payslip, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the returned root is detached and must be added
   * by the caller, for instance through setContentView.
   */
  @NonNull
  public static ActivityPayslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPayslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayslipBinding>inflateInternal(inflater, R.layout.activity_payslip, null, false, component);
  }

  public static ActivityPayslipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an inflated activity_payslip layout.
   */
  @Deprecated
  public static ActivityPayslipBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayslipBinding)bind(component, view, R.layout.activity_payslip);
  }
}
