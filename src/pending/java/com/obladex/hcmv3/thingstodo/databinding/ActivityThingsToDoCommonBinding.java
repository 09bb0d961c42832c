/*
 * Declares the typed view fields and the model and view-model variables for the things-to-do
 * common screen, and leaves their setters to a concrete subclass. The static inflate overloads
 * inflate R.layout.activity_things_to_do_common and return its binding. The bind overloads attach
 * a binding to a view that is already inflated. Overloads that take a component use it directly;
 * the others pass the default component from DataBindingUtil.
 */
package com.obladex.hcmv3.thingstodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.thingstodo.R;
import com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonUIModel;
import com.obladex.hcmv3.thingstodo.ui.model.ThingsToDoCommonViewModel;

/**
 * Holds the non-null views located during inflation. A subclass fills them in through the
 * protected constructor and implements the two setters.
 */
public abstract class ActivityThingsToDoCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout countLay;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout swipTxtConstraintLayout;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewApprove;

  @NonNull
  public final TextView textViewReject;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  @Bindable
  protected ThingsToDoCommonViewModel mViewmodel;

  @Bindable
  protected ThingsToDoCommonUIModel mModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks. The views are stored as given, in constructor argument order.
   */
  protected ActivityThingsToDoCommonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, TextView count, RelativeLayout countLay,
      TextView countTxt, RecyclerView recyclerView, ConstraintLayout swipTxtConstraintLayout,
      TextView textToolbar, TextView textView, TextView textView4, TextView textViewApprove,
      TextView textViewReject, Toolbar toolbar, RelativeLayout topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.count = count;
    this.countLay = countLay;
    this.countTxt = countTxt;
    this.recyclerView = recyclerView;
    this.swipTxtConstraintLayout = swipTxtConstraintLayout;
    this.textToolbar = textToolbar;
    this.textView = textView;
    this.textView4 = textView4;
    this.textViewApprove = textViewApprove;
    this.textViewReject = textViewReject;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
  }

  public abstract void setViewmodel(@Nullable ThingsToDoCommonViewModel Viewmodel);

  /**
   * Returns whatever the subclass last stored in mViewmodel, or null before any view model is set.
   */
  @Nullable
  public ThingsToDoCommonViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable ThingsToDoCommonUIModel Model);

  @Nullable
  public ThingsToDoCommonUIModel getModel() {
    return mModel;
  }

  /**
   * attachToRoot decides whether the inflated layout is added to root. When root is null, nothing
   * is attached.
   */
  @NonNull
  public static ActivityThingsToDoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads are deprecated, but the non-deprecated ones still route through
   * them with the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityThingsToDoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThingsToDoCommonBinding>inflateInternal(inflater, R.layout.activity_things_to_do_common, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThingsToDoCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityThingsToDoCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the layout is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityThingsToDoCommonBinding>inflateInternal(inflater, R.layout.activity_things_to_do_common, null, false, component);
  }

  public static ActivityThingsToDoCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThingsToDoCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed to the lookup, so the view must come from
    // activity_things_to_do_common; the result is cast to this type.
    return (ActivityThingsToDoCommonBinding)bind(component, view, R.layout.activity_things_to_do_common);
  }
}
