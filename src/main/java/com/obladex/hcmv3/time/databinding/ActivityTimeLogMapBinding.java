/*
 * Abstract data-binding class for the time-log map screen layout (R.layout.activity_time_log_map),
 * holding a final reference to each of that layout's views plus two bindable variables, a
 * TimeLogMapUIModel and a FaceCheckInViewModel. Callers create an instance through the static
 * inflate or bind factories, which all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that one layout id, so the returned object is whatever concrete
 * subclass the data-binding runtime maps to the layout. The two variables are read here but
 * written only through the abstract setters, which the subclass implements.
 */
package com.obladex.hcmv3.time.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.time.R;
import com.obladex.hcmv3.time.ui.model.TimeLogMapUIModel;
import app.timelog.FaceCheckInViewModel;

/**
 * Fields are public and final, so the set of views is fixed for the binding's lifetime; callers
 * reach views directly instead of calling findViewById.
 */
public abstract class ActivityTimeLogMapBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View bar;

  @NonNull
  public final Button buttonScanSave;

  @NonNull
  public final ConstraintLayout camLay;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageTime;

  @NonNull
  public final RelativeLayout imageWindow;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCaptureSuccessThumb;

  @NonNull
  public final ImageView imgCaptureThumbOptional;

  @NonNull
  public final ImageView imgMarginOvel;

  @NonNull
  public final View imgShadow;

  @NonNull
  public final ImageView imgTSThumb;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RelativeLayout pageShadow;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final CardView roundFrameLayout;

  @NonNull
  public final View roundFrameLayoutShadow;

  @NonNull
  public final CardView roundImgFrameLayout;

  @NonNull
  public final ConstraintLayout scanLay;

  @NonNull
  public final RelativeLayout shiftLayBack;

  @NonNull
  public final TextView shiftTitle;

  @NonNull
  public final TextView shiftTxt;

  @NonNull
  public final TextView successText;

  @NonNull
  public final TextView textAM;

  @NonNull
  public final TextClock textClock;

  @NonNull
  public final TextView textTSThumb;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextureView texture;

  @NonNull
  public final RelativeLayout timeBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read through getModel; it changes only through the subclass's setModel, so a direct field
   * write elsewhere would bypass whatever rebinding that setter performs.
   */
  @Bindable
  protected TimeLogMapUIModel mModel;

  @Bindable
  protected FaceCheckInViewModel mViewmodel;

  /**
   * The subclass passes the views it found in the inflated layout in this exact parameter order,
   * and _localFieldCount tells the base class how many observable slots to track; reordering
   * parameters would silently store views in the wrong fields.
   */
  protected ActivityTimeLogMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View bar, Button buttonScanSave, ConstraintLayout camLay,
      Guideline guideline3, Guideline guideline4, Guideline guideline5, ImageView imageTime,
      RelativeLayout imageWindow, ImageView img, ImageView imgCaptureSuccessThumb,
      ImageView imgCaptureThumbOptional, ImageView imgMarginOvel, View imgShadow,
      ImageView imgTSThumb, FragmentContainerView map, RelativeLayout pageShadow,
      ImageView refreshBtn, CardView roundFrameLayout, View roundFrameLayoutShadow,
      CardView roundImgFrameLayout, ConstraintLayout scanLay, RelativeLayout shiftLayBack,
      TextView shiftTitle, TextView shiftTxt, TextView successText, TextView textAM,
      TextClock textClock, TextView textTSThumb, TextView textToolbar, TextureView texture,
      RelativeLayout timeBack, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bar = bar;
    this.buttonScanSave = buttonScanSave;
    this.camLay = camLay;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.imageTime = imageTime;
    this.imageWindow = imageWindow;
    this.img = img;
    this.imgCaptureSuccessThumb = imgCaptureSuccessThumb;
    this.imgCaptureThumbOptional = imgCaptureThumbOptional;
    this.imgMarginOvel = imgMarginOvel;
    this.imgShadow = imgShadow;
    this.imgTSThumb = imgTSThumb;
    this.map = map;
    this.pageShadow = pageShadow;
    this.refreshBtn = refreshBtn;
    this.roundFrameLayout = roundFrameLayout;
    this.roundFrameLayoutShadow = roundFrameLayoutShadow;
    this.roundImgFrameLayout = roundImgFrameLayout;
    this.scanLay = scanLay;
    this.shiftLayBack = shiftLayBack;
    this.shiftTitle = shiftTitle;
    this.shiftTxt = shiftTxt;
    this.successText = successText;
    this.textAM = textAM;
    this.textClock = textClock;
    this.textTSThumb = textTSThumb;
    this.textToolbar = textToolbar;
    this.texture = texture;
    this.timeBack = timeBack;
    this.toolbar = toolbar;
  }

  @Nullable
  public FaceCheckInViewModel getViewmodel() {
    // Returns null until setViewmodel has been called with a value.
    return mViewmodel;
  }

  @Nullable
  public TimeLogMapUIModel getModel() {
    return mModel;
  }

  /**
   * Concrete subclasses decide whether setting this triggers a rebind.
   */
  public abstract void setViewmodel(@Nullable FaceCheckInViewModel viewmodel);

  public abstract void setModel(@Nullable TimeLogMapUIModel model);

  @NonNull
  public static ActivityTimeLogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so any custom binding adapters
    // registered through it apply to this inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeLogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is only used for layout parameters and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<ActivityTimeLogMapBinding>inflateInternal(inflater, R.layout.activity_time_log_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimeLogMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and attachToRoot false, so the returned
    // root view is detached and has no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeLogMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeLogMapBinding>inflateInternal(inflater, R.layout.activity_time_log_map, null, false, component);
  }

  public static ActivityTimeLogMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeLogMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_time_log_map layout; binding a view
    // from a different layout makes the runtime return a different binding type.
    return (ActivityTimeLogMapBinding)bind(component, view, R.layout.activity_time_log_map);
  }
}
