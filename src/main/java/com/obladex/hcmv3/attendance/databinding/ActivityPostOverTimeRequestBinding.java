/*
 * Holds typed references to the views of the activity_post_over_time_request layout and a bindable
 * PostOverTimeViewModel slot. It also offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with the same layout resource, and the concrete subclass they return fills the final
 * view fields through the protected constructor. Callers then hand over the model through
 * setViewmodel, which each subclass must implement.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.PostOverTimeViewModel;

public abstract class ActivityPostOverTimeRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button buttonSubmitPostOt;

  @NonNull
  public final Button monthDencrease;

  @NonNull
  public final Button monthIncrease;

  @NonNull
  public final TextView monthTvPostOt;

  @NonNull
  public final LinearLayout monthWrapper;

  @NonNull
  public final RecyclerView potItemRecyclerview;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button yearDencrease;

  @NonNull
  public final Button yearIncrease;

  @NonNull
  public final TextView yearTvPostOt;

  @NonNull
  public final LinearLayout yearWrapper;

  @Bindable
  protected PostOverTimeViewModel mViewmodel;

  protected ActivityPostOverTimeRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button buttonSubmitPostOt, Button monthDencrease,
      Button monthIncrease, TextView monthTvPostOt, LinearLayout monthWrapper,
      RecyclerView potItemRecyclerview, TextView textToolbar, Toolbar toolbar, Button yearDencrease,
      Button yearIncrease, TextView yearTvPostOt, LinearLayout yearWrapper) {
    // The superclass takes the root view and the count of observed local fields. The view fields
    // below are final and assigned only here, so a subclass must pass in every view from its own
    // lookup.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonSubmitPostOt = buttonSubmitPostOt;
    this.monthDencrease = monthDencrease;
    this.monthIncrease = monthIncrease;
    this.monthTvPostOt = monthTvPostOt;
    this.monthWrapper = monthWrapper;
    this.potItemRecyclerview = potItemRecyclerview;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.yearDencrease = yearDencrease;
    this.yearIncrease = yearIncrease;
    this.yearTvPostOt = yearTvPostOt;
    this.yearWrapper = yearWrapper;
  }

  public abstract void setViewmodel(@Nullable PostOverTimeViewModel viewmodel);

  /**
   * Returns whatever setViewmodel last stored, which may be null.
   */
  @Nullable
  public PostOverTimeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Supplies DataBindingUtil's app-wide default component, so this behaves like the four-argument
   * overload called with that component.
   */
  @NonNull
  public static ActivityPostOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.<layoutName>, viewGroup, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPostOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<ActivityPostOverTimeRequestBinding>inflateInternal(inflater, R.layout.activity_post_over_time_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.inflate(inflater, R.layout.<layoutName>, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityPostOverTimeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the returned binding's root has no parent, so the caller must add
    // it to a container itself.
    return ViewDataBinding.<ActivityPostOverTimeRequestBinding>inflateInternal(inflater, R.layout.activity_post_over_time_request, null, false, component);
  }

  /**
   * The view must be the root of an activity_post_over_time_request layout, because the lookup is
   * made against that layout resource.
   */
  public static ActivityPostOverTimeRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use DataBindingUtil.bind(view, component) instead.
   */
  @Deprecated
  public static ActivityPostOverTimeRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, since the binding found for
    // it is then of this type.
    return (ActivityPostOverTimeRequestBinding)bind(component, view, R.layout.activity_post_over_time_request);
  }
}
