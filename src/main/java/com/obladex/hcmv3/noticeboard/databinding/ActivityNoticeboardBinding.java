/*
 * Binds the noticeboard screen's layout to a NoticeboardViewModel and gives callers typed,
 * non-null references to its app bar, toolbar, title text and list view. A caller gets an instance
 * through an inflate overload or bind, then hands over the model with setViewmodel, which
 * getViewmodel reads back from the protected mViewmodel. Every static entry point resolves
 * R.layout.activity_noticeboard through ViewDataBinding. Overloads without a component argument
 * fill in DataBindingUtil's default component.
 */
package com.obladex.hcmv3.noticeboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.noticeboard.R;
import com.obladex.hcmv3.noticeboard.ui.model.NoticeboardViewModel;

public abstract class ActivityNoticeboardBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView groupRecylcleView;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected NoticeboardViewModel mViewmodel;

  /**
   * Each view reference is assigned once here and is final, so the fields point at the same
   * inflated views for the binding's whole life.
   */
  protected ActivityNoticeboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, RecyclerView groupRecylcleView, TextView textToolbar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.groupRecylcleView = groupRecylcleView;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable NoticeboardViewModel viewmodel);

  /**
   * Returns null until an implementation of setViewmodel has stored a model in mViewmodel.
   */
  @Nullable
  public NoticeboardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityNoticeboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot go straight to LayoutInflater: attaching only happens when root is
   * non-null, and a non-null root also supplies layout params for the inflated root view.
   */
  @Deprecated
  @NonNull
  public static ActivityNoticeboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeboardBinding>inflateInternal(inflater, R.layout.activity_noticeboard, root, attachToRoot, component);
  }

  /**
   * Passes no parent and attachToRoot false, so the returned root view is detached and the caller
   * must add it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityNoticeboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoticeboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeboardBinding>inflateInternal(inflater, R.layout.activity_noticeboard, null, false, component);
  }

  public static ActivityNoticeboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an inflated activity_noticeboard layout.
   */
  @Deprecated
  public static ActivityNoticeboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoticeboardBinding)bind(component, view, R.layout.activity_noticeboard);
  }
}
