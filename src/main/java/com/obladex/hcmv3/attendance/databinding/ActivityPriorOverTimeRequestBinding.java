/*
 * Holds typed references to the views of the overtime request screen's layout, plus two bindable
 * variables: a view model and a UI model. Callers obtain an instance only through the static
 * inflate or bind methods, which go through ViewDataBinding with the layout resource
 * activity_prior_over_time_request. A concrete subclass then receives the views in the protected
 * constructor. The getters only read back what the abstract setters, implemented by that subclass,
 * stored in the protected fields.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestUIModel;
import com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestViewMobel;

/**
 * The class is abstract and its constructor is protected, so instances come only from the static
 * factories below, never from new.
 */
public abstract class ActivityPriorOverTimeRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final View dateLayBack;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView hours;

  @NonNull
  public final View hoursBack;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView pFromTime;

  @NonNull
  public final TextView pToTime;

  @NonNull
  public final EditText reason;

  @NonNull
  public final TextView textFrom;

  @NonNull
  public final TextView textHours;

  @NonNull
  public final TextView textTo;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView toDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  @NonNull
  public final View view2;

  /**
   * Starts as null and stays null until setViewmodel is called, so getViewmodel can return null
   * before binding is complete.
   */
  @Bindable
  protected PriorOverTimeRequestViewMobel mViewmodel;

  /**
   * Like mViewmodel, this stays null until setModel runs, which is why getModel is marked
   * nullable.
   */
  @Bindable
  protected PriorOverTimeRequestUIModel mModel;

  /**
   * Each view argument is stored in the public final field of the same name, and the order must
   * match the parameter list exactly. _localFieldCount goes straight to ViewDataBinding, which
   * uses it to size its tracking of observed variables.
   */
  protected ActivityPriorOverTimeRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button buttonSubmit, View dateLayBack,
      TextView fromDate, Guideline guideline, Guideline guideline1, TextView hours,
      View hoursBack, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView5, TextView pFromTime, TextView pToTime, EditText reason,
      TextView textFrom, TextView textHours, TextView textTo, TextView textToolbar, TextView toDate,
      Toolbar toolbar, RelativeLayout topShadow, View view2) {
    // Java requires the superclass constructor to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonSubmit = buttonSubmit;
    this.dateLayBack = dateLayBack;
    this.fromDate = fromDate;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.hours = hours;
    this.hoursBack = hoursBack;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.pFromTime = pFromTime;
    this.pToTime = pToTime;
    this.reason = reason;
    this.textFrom = textFrom;
    this.textHours = textHours;
    this.textTo = textTo;
    this.textToolbar = textToolbar;
    this.toDate = toDate;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
    this.view2 = view2;
  }

  /**
   * Only the subclass can both store the value in mViewmodel and refresh the views that depend on
   * it.
   */
  public abstract void setViewmodel(@Nullable PriorOverTimeRequestViewMobel viewmodel);

  @Nullable
  public PriorOverTimeRequestViewMobel getViewmodel() {
    return mViewmodel;
  }

  /**
   * As with setViewmodel, the subclass stores the model in mModel and updates the bound views.
   */
  public abstract void setModel(@Nullable PriorOverTimeRequestUIModel model);

  @Nullable
  public PriorOverTimeRequestUIModel getModel() {
    return mModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root, and root also supplies the
   * layout parameters.
   */
  @NonNull
  public static ActivityPriorOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, which may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPriorOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this class cannot inflate any other layout.
    return ViewDataBinding.<ActivityPriorOverTimeRequestBinding>inflateInternal(inflater, R.layout.activity_prior_over_time_request, root, attachToRoot, component);
  }

  /**
   * Use this form when no parent is known yet, for example when the whole activity content comes
   * from this layout.
   */
  @NonNull
  public static ActivityPriorOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPriorOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the view is not attached, and no parent layout
    // parameters are applied to its top element.
    return ViewDataBinding.<ActivityPriorOverTimeRequestBinding>inflateInternal(inflater, R.layout.activity_prior_over_time_request, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one, using the default
   * component.
   */
  public static ActivityPriorOverTimeRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPriorOverTimeRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_prior_over_time_request; the cast relies on the superclass
    // returning a binding for that layout id.
    return (ActivityPriorOverTimeRequestBinding)bind(component, view, R.layout.activity_prior_over_time_request);
  }
}
