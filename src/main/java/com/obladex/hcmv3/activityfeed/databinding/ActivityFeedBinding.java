/*
 * Abstract binding for the activity_feed layout that holds final references to fourteen of its
 * views and two bindable variables, a UI model and a view model. Subclasses supply the variable
 * setters, while the getters read the protected fields those setters fill. The static inflate
 * methods create a binding by inflating R.layout.activity_feed, and the bind methods attach one to
 * a view that already holds that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
 */
package com.obladex.hcmv3.activityfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.activityfeed.R;
import com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedUIModel;
import com.obladex.hcmv3.activityfeed.ui.model.ActivityFeedViewModel;

public abstract class ActivityFeedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView FeedTypeList;

  @NonNull
  public final RecyclerView activityList;

  @NonNull
  public final EditText addNew;

  @NonNull
  public final View addNewBack;

  @NonNull
  public final View addNewBackground;

  @NonNull
  public final ImageView addNewBtn;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View mDividerView;

  @NonNull
  public final View shadowColor;

  @NonNull
  public final TextView shareTxt;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  @NonNull
  public final TextView txtTslResultStatus;

  /**
   * Written by the concrete setModel so that getModel can return the current value.
   */
  @Bindable
  protected ActivityFeedUIModel mModel;

  /**
   * Written by the concrete setViewmodel so that getViewmodel can return the current value.
   */
  @Bindable
  protected ActivityFeedViewModel mViewmodel;

  /**
   * Passes the binding component, root view and local field count up to ViewDataBinding, then
   * stores each view argument as-is in its matching final field.
   */
  protected ActivityFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView FeedTypeList, RecyclerView activityList, EditText addNew, View addNewBack,
      View addNewBackground, ImageView addNewBtn, AppBarLayout appbar, View mDividerView,
      View shadowColor, TextView shareTxt, TextView textToolbar, Toolbar toolbar,
      RelativeLayout topShadow, TextView txtTslResultStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.FeedTypeList = FeedTypeList;
    this.activityList = activityList;
    this.addNew = addNew;
    this.addNewBack = addNewBack;
    this.addNewBackground = addNewBackground;
    this.addNewBtn = addNewBtn;
    this.appbar = appbar;
    this.mDividerView = mDividerView;
    this.shadowColor = shadowColor;
    this.shareTxt = shareTxt;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
    this.txtTslResultStatus = txtTslResultStatus;
  }

  /**
   * In ActivityFeedBindingImpl this stores the value, marks it dirty and requests a rebind rather
   * than updating views at once.
   */
  public abstract void setViewmodel(@Nullable ActivityFeedViewModel viewmodel);

  @Nullable
  public ActivityFeedViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable ActivityFeedUIModel model);

  @Nullable
  public ActivityFeedUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; as with LayoutInflater, attachToRoot true adds the inflated
    // layout to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_feed and returns the binding for it, cast to this
    // type.
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any container.
    return ViewDataBinding.<ActivityFeedBinding>inflateInternal(inflater, R.layout.activity_feed, null, false, component);
  }

  public static ActivityFeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_feed; the layout id is passed so the
    // matching binding is produced.
    return (ActivityFeedBinding)bind(component, view, R.layout.activity_feed);
  }
}
