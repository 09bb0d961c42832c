/*
 * Data-binding holder for the work sheet request layout: final fields keep references to the
 * layout's views, and two bindable variables hold a view model and a UI model. The inflate
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with R.layout.activity_work_sheet_request.
 * The bind overloads follow the same route for a view that is already inflated. The setters are
 * abstract, so a concrete subclass decides how a new variable reaches the views, while the getters
 * only read the protected fields.
 */
package com.obladex.hcmv3.worksheet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.worksheet.R;
import com.obladex.hcmv3.worksheet.ui.model.WorkSheetRequestUIModel;
import com.obladex.hcmv3.worksheet.ui.model.WorkSheetRequestViewModel;

public abstract class ActivityWorkSheetRequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addNew;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout botLayout;

  @NonNull
  public final RecyclerView dayList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView monthBackArrow;

  @NonNull
  public final ImageView monthForwardArrow;

  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView textViewMonth;

  @NonNull
  public final TextView textViewYear;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  @NonNull
  public final TextView txtWSlResultStatus;

  @NonNull
  public final View view;

  @NonNull
  public final View viewMonth;

  @NonNull
  public final ImageView yearBackArrow;

  @NonNull
  public final ImageView yearForwardArrow;

  @NonNull
  public final TextView yearTitle;

  /**
   * Read as-is by getViewmodel, so it returns null until a value has been assigned.
   */
  @Bindable
  protected WorkSheetRequestViewModel mViewmodel;

  /**
   * Read as-is by getModel, so like mViewmodel it is null until assigned.
   */
  @Bindable
  protected WorkSheetRequestUIModel mModel;

  /**
   * All view arguments are positional, and several share a type (two Guidelines, two
   * RecyclerViews, two ConstraintLayouts, many TextViews and ImageViews), so a caller that passes
   * two of them in swapped order still compiles but wires the wrong views.
   */
  protected ActivityWorkSheetRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addNew, AppBarLayout appbar, ConstraintLayout botLayout,
      RecyclerView dayList, Guideline guideline, Guideline guideline1, RecyclerView itemList,
      ConstraintLayout mainLayout, ImageView monthBackArrow, ImageView monthForwardArrow,
      TextView monthTitle, Button submit, TextView textToolbar, TextView textViewMonth,
      TextView textViewYear, Toolbar toolbar, RelativeLayout topShadow,
      TextView txtWSlResultStatus, View view, View viewMonth, ImageView yearBackArrow,
      ImageView yearForwardArrow, TextView yearTitle) {
    // _localFieldCount goes only to the superclass, which sizes its tracking of observable
    // variables from it; Java requires this call before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNew = addNew;
    this.appbar = appbar;
    this.botLayout = botLayout;
    this.dayList = dayList;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.itemList = itemList;
    this.mainLayout = mainLayout;
    this.monthBackArrow = monthBackArrow;
    this.monthForwardArrow = monthForwardArrow;
    this.monthTitle = monthTitle;
    this.submit = submit;
    this.textToolbar = textToolbar;
    this.textViewMonth = textViewMonth;
    this.textViewYear = textViewYear;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
    this.txtWSlResultStatus = txtWSlResultStatus;
    this.view = view;
    this.viewMonth = viewMonth;
    this.yearBackArrow = yearBackArrow;
    this.yearForwardArrow = yearForwardArrow;
    this.yearTitle = yearTitle;
  }

  public abstract void setViewmodel(@Nullable WorkSheetRequestViewModel viewmodel);

  @Nullable
  public WorkSheetRequestViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable WorkSheetRequestUIModel model);

  @Nullable
  public WorkSheetRequestUIModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root, following
   * LayoutInflater's rules.
   */
  @NonNull
  public static ActivityWorkSheetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkSheetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; inflateInternal returns the binding type that the
    // data-binding library registers for that layout.
    return ViewDataBinding.<ActivityWorkSheetRequestBinding>inflateInternal(inflater, R.layout.activity_work_sheet_request, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root view is not attached and gets no parent layout params, as with
   * LayoutInflater.inflate(id, null, false).
   */
  @NonNull
  public static ActivityWorkSheetRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkSheetRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWorkSheetRequestBinding>inflateInternal(inflater, R.layout.activity_work_sheet_request, null, false, component);
  }

  /**
   * Takes a view already inflated from this layout and builds its binding with the default
   * component.
   */
  public static ActivityWorkSheetRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkSheetRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view really comes from activity_work_sheet_request, since the
    // superclass bind looks up the binding by that layout id.
    return (ActivityWorkSheetRequestBinding)bind(component, view, R.layout.activity_work_sheet_request);
  }
}
