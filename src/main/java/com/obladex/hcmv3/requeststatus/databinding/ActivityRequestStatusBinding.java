/*
 * Holds typed references to the views of the request-status screen and two bindable variables, a
 * view model and a UI model. Static factories either inflate R.layout.activity_request_status or
 * attach to a view that is already inflated. The overloads that take no component pass the default
 * binding component, so every route ends in the ViewDataBinding helpers with the same layout id.
 * The setters for the two variables are abstract: the subclass stores the value and schedules a
 * rebind, and the getters here only return the stored field.
 */
package com.obladex.hcmv3.requeststatus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.obladex.hcmv3.requeststatus.R;
import com.obladex.hcmv3.requeststatus.ui.model.RequestStatusUIModel;
import com.obladex.hcmv3.requeststatus.ui.model.RequestStatusViewModel;

public abstract class ActivityRequestStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout filterLay;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final RelativeLayout fromDateLayout;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView textViewType;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final RelativeLayout toDateLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  @NonNull
  public final TextView txtRSlResultStatus;

  @NonNull
  public final ImageView typeBackArrow;

  @NonNull
  public final ImageView typeForwardArrow;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final View view;

  /**
   * Supplies the click handlers for the date fields and the type arrows; it is read only when
   * bindings execute.
   */
  @Bindable
  protected RequestStatusViewModel mViewmodel;

  /**
   * Supplies the date and type texts and the visibility of the result-status text, and is observed
   * for property changes.
   */
  @Bindable
  protected RequestStatusUIModel mModel;

  /**
   * Each view reference is final and set once here, so the views are fixed for the life of the
   * binding; _localFieldCount is how many observable variables the base class keeps listener slots
   * for.
   */
  protected ActivityRequestStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ConstraintLayout filterLay, TextView fromDate,
      RelativeLayout fromDateLayout, Guideline guideline3, RecyclerView itemList,
      TextView textToolbar, TextView textViewType, TextView toDate, RelativeLayout toDateLayout,
      Toolbar toolbar, RelativeLayout topShadow, TextView txtRSlResultStatus,
      ImageView typeBackArrow, ImageView typeForwardArrow, TextView typeTitle, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.filterLay = filterLay;
    this.fromDate = fromDate;
    this.fromDateLayout = fromDateLayout;
    this.guideline3 = guideline3;
    this.itemList = itemList;
    this.textToolbar = textToolbar;
    this.textViewType = textViewType;
    this.toDate = toDate;
    this.toDateLayout = toDateLayout;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
    this.txtRSlResultStatus = txtRSlResultStatus;
    this.typeBackArrow = typeBackArrow;
    this.typeForwardArrow = typeForwardArrow;
    this.typeTitle = typeTitle;
    this.view = view;
  }

  /**
   * Implementations store the value and request a rebind, so views reflect it only after the
   * pending bindings run.
   */
  public abstract void setViewmodel(@Nullable RequestStatusViewModel viewmodel);

  @Nullable
  public RequestStatusViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable RequestStatusUIModel model);

  @Nullable
  public RequestStatusUIModel getModel() {
    return mModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters and the new view is
   * not added to it.
   */
  @NonNull
  public static ActivityRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestStatusBinding>inflateInternal(inflater, R.layout.activity_request_status, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no layout parameters come from a container and nothing is
   * attached.
   */
  @NonNull
  public static ActivityRequestStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRequestStatusBinding>inflateInternal(inflater, R.layout.activity_request_status, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_request_status layout, because the result is
   * cast to this type.
   */
  public static ActivityRequestStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRequestStatusBinding)bind(component, view, R.layout.activity_request_status);
  }
}
