/*
 * Binds the layout activity_reach_h_r to two variables, a SyveTecViewModel and a ReachHRUIModel,
 * and exposes typed references to the form's subject and message fields, input type row, submit
 * button and toolbar views. Each variable has an abstract setter and a getter that returns its
 * protected field. The variables are independent of each other. Every static entry point passes
 * R.layout.activity_reach_h_r to ViewDataBinding, so that id appears three times and a layout
 * rename must change all of them.
 */
package com.obladex.hcmv3.syvetec.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.syvetec.R;
import com.obladex.hcmv3.syvetec.ui.model.ReachHRUIModel;
import com.obladex.hcmv3.syvetec.ui.model.SyveTecViewModel;

public abstract class ActivitySyveTecBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView inputType;

  @NonNull
  public final RelativeLayout inputTypeLay;

  @NonNull
  public final EditText message;

  @NonNull
  public final EditText subject;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  /**
   * mViewmodel and mModel are stored separately. Each getter returns null until its own setter
   * implementation has stored a value, whatever the state of the other.
   */
  @Bindable
  protected SyveTecViewModel mViewmodel;

  @Bindable
  protected ReachHRUIModel mModel;

  /**
   * Arguments are matched by position, and several pairs share a type: message and subject,
   * inputType and textToolbar, inputTypeLay and topShadow. Swapping either member of a pair still
   * compiles but binds the wrong view.
   */
  protected ActivitySyveTecBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, Button buttonSubmit, ImageView imageView7, TextView inputType,
      RelativeLayout inputTypeLay, EditText message, EditText subject, TextView textToolbar,
      Toolbar toolbar, RelativeLayout topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.buttonSubmit = buttonSubmit;
    this.imageView7 = imageView7;
    this.inputType = inputType;
    this.inputTypeLay = inputTypeLay;
    this.message = message;
    this.subject = subject;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
  }

  public abstract void setViewmodel(@Nullable SyveTecViewModel viewmodel);

  @Nullable
  public SyveTecViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable ReachHRUIModel model);

  @Nullable
  public ReachHRUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivitySyveTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot only has effect when root is non-null, and a non-null root also supplies layout
   * params for the inflated root view.
   */
  @Deprecated
  @NonNull
  public static ActivitySyveTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySyveTecBinding>inflateInternal(inflater, R.layout.activity_reach_h_r, root, attachToRoot, component);
  }

  /**
   * No parent is given and attachToRoot is false, so the returned root stays detached until the
   * caller adds it.
   */
  @NonNull
  public static ActivitySyveTecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySyveTecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySyveTecBinding>inflateInternal(inflater, R.layout.activity_reach_h_r, null, false, component);
  }

  public static ActivitySyveTecBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of an inflated activity_reach_h_r layout.
   */
  @Deprecated
  public static ActivitySyveTecBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySyveTecBinding)bind(component, view, R.layout.activity_reach_h_r);
  }
}
