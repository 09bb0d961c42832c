/*
 * Gives typed access to the views of the activity_scan_claim layout and a bindable
 * ScanClaimViewModel slot. The static inflate and bind helpers go through ViewDataBinding to
 * create or look up a binding for that layout. Each one returns a ActivityScanClaimBinding whose
 * final fields already point at the layout's views. The constructor receives those views already
 * resolved, and a subclass supplies setViewmodel to store the model and schedule the view updates.
 */
package com.obladex.hcmv3.claim.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.claim.R;
import com.obladex.hcmv3.claim.ui.model.ScanClaimViewModel;

public abstract class ActivityScanClaimBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appbar;
  @NonNull
  public final TextView billTxt;
  @NonNull
  public final RelativeLayout botShadow;
  @NonNull
  public final TextView btnCancel;
  @NonNull
  public final RelativeLayout btnCancelBack;
  @NonNull
  public final TextView btnSkip;
  @NonNull
  public final ConstraintLayout camBack;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView imageCam;
  @NonNull
  public final CardView roundFrameLayout;
  @NonNull
  public final TextView scanTxt;
  @NonNull
  public final TextView textToolbar;
  @NonNull
  public final TextView textViewHold;
  @NonNull
  public final TextureView texture;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final RelativeLayout topShadow;
  /**
   * Holds the model last passed to setViewmodel; it stays null until one is set, and getViewmodel
   * returns it unchanged.
   */
  @Bindable
  protected ScanClaimViewModel mViewmodel;

  /**
   * The caller must resolve every view from the layout before calling; the constructor only stores
   * each view in its final field and passes the first three arguments up to ViewDataBinding.
   */
  protected ActivityScanClaimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, TextView billTxt, RelativeLayout botShadow, TextView btnCancel,
      RelativeLayout btnCancelBack, TextView btnSkip, ConstraintLayout camBack,
      Guideline guideline, ImageView imageCam, CardView roundFrameLayout, TextView scanTxt,
      TextView textToolbar, TextView textViewHold, TextureView texture, Toolbar toolbar,
      RelativeLayout topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.billTxt = billTxt;
    this.botShadow = botShadow;
    this.btnCancel = btnCancel;
    this.btnCancelBack = btnCancelBack;
    this.btnSkip = btnSkip;
    this.camBack = camBack;
    this.guideline = guideline;
    this.imageCam = imageCam;
    this.roundFrameLayout = roundFrameLayout;
    this.scanTxt = scanTxt;
    this.textToolbar = textToolbar;
    this.textViewHold = textViewHold;
    this.texture = texture;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
  }

  /**
   * An implementation must keep the model in mViewmodel so that getViewmodel sees it, and must
   * schedule a rebind so the click handlers follow the new model.
   */
  public abstract void setViewmodel(@Nullable ScanClaimViewModel viewmodel);

  @Nullable
  public ScanClaimViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityScanClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers that never set one do not need to
    // supply it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_scan_claim and returns its binding; when
    // attachToRoot is true the inflated view is added to root, otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityScanClaimBinding>inflateInternal(inflater, R.layout.activity_scan_claim, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view is detached and the caller must
    // attach getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivityScanClaimBinding>inflateInternal(inflater, R.layout.activity_scan_claim, null, false, component);
  }

  public static ActivityScanClaimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanClaimBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_scan_claim; the cast assumes
    // that layout id maps to this binding class.
    return (ActivityScanClaimBinding)bind(component, view, R.layout.activity_scan_claim);
  }
}
