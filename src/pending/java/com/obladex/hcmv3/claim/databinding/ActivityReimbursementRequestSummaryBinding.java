/*
 * Gives typed access to the views of the reimbursement request summary layout and to two bindable
 * objects, a view model and a UI model, that the layout reads from. Callers get an instance
 * through one of the static inflate or bind methods. Each of these names the same layout resource
 * and leaves construction to the data binding library, which passes the views it found to the
 * protected constructor. The setters are abstract, so a concrete subclass stores the objects into
 * the protected fields, and the getters return whatever was last stored there.
 */
package com.obladex.hcmv3.claim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
import com.obladex.hcmv3.claim.R;
import com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryUIModel;
import com.obladex.hcmv3.claim.ui.model.ReimbursementRequestSummaryViewModel;

public abstract class ActivityReimbursementRequestSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final ConstraintLayout addNewLay;

  @NonNull
  public final TextView addNewTxt;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout botConstraintLayback;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView claimText;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final RelativeLayout countLay;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView periodDrop;

  @NonNull
  public final TextView periodTitle;

  @NonNull
  public final View periodView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView reimDrop;

  @NonNull
  public final TextView reimTitle;

  @NonNull
  public final View reimView;

  @NonNull
  public final Button scanNew;

  @NonNull
  public final Spinner spinnerPeriod;

  @NonNull
  public final Spinner spinnerReim;

  @NonNull
  public final Button submit;

  @NonNull
  public final ConstraintLayout summaryLay;

  @NonNull
  public final ImageView swipIcon;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final TextView textViewSwipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout topShadow;

  /**
   * Written by the subclass's setViewmodel. Marking it Bindable lets the library signal changes to
   * this property so that the layout's expressions can be refreshed.
   */
  @Bindable
  protected ReimbursementRequestSummaryViewModel mViewmodel;

  /**
   * Holds the UI model given to setModel. It stays null until a value is stored.
   */
  @Bindable
  protected ReimbursementRequestSummaryUIModel mModel;

  /**
   * The arguments are positional and follow the field order. Each view is assigned once to the
   * final field of the same name, so swapping two arguments of the same type would compile but
   * wire the wrong view.
   */
  protected ActivityReimbursementRequestSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addBtn, ConstraintLayout addNewLay, TextView addNewTxt,
      AppBarLayout appbar, ConstraintLayout botConstraintLayback, Button cancel, TextView claimText,
      EditText comment, TextView commentTitle, ConstraintLayout constraintLayout, TextView count,
      RelativeLayout countLay, TextView countTxt, Guideline guideline, ImageView periodDrop,
      TextView periodTitle, View periodView, RecyclerView recyclerView, ImageView reimDrop,
      TextView reimTitle, View reimView, Button scanNew, Spinner spinnerPeriod, Spinner spinnerReim,
      Button submit, ConstraintLayout summaryLay, ImageView swipIcon, TextView textToolbar,
      TextView textView4, TextView textViewRemove, TextView textViewSwipe, Toolbar toolbar,
      RelativeLayout topShadow) {
    // Java requires the superclass call to come first. The base class keeps the root view, the
    // binding component and the count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.addNewLay = addNewLay;
    this.addNewTxt = addNewTxt;
    this.appbar = appbar;
    this.botConstraintLayback = botConstraintLayback;
    this.cancel = cancel;
    this.claimText = claimText;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.constraintLayout = constraintLayout;
    this.count = count;
    this.countLay = countLay;
    this.countTxt = countTxt;
    this.guideline = guideline;
    this.periodDrop = periodDrop;
    this.periodTitle = periodTitle;
    this.periodView = periodView;
    this.recyclerView = recyclerView;
    this.reimDrop = reimDrop;
    this.reimTitle = reimTitle;
    this.reimView = reimView;
    this.scanNew = scanNew;
    this.spinnerPeriod = spinnerPeriod;
    this.spinnerReim = spinnerReim;
    this.submit = submit;
    this.summaryLay = summaryLay;
    this.swipIcon = swipIcon;
    this.textToolbar = textToolbar;
    this.textView4 = textView4;
    this.textViewRemove = textViewRemove;
    this.textViewSwipe = textViewSwipe;
    this.toolbar = toolbar;
    this.topShadow = topShadow;
  }

  /**
   * Null is accepted, which lets a caller detach the view model from the layout.
   */
  public abstract void setViewmodel(@Nullable ReimbursementRequestSummaryViewModel viewmodel);

  /**
   * Returns the stored field directly, so it is null until the subclass has assigned a view model.
   */
  @Nullable
  public ReimbursementRequestSummaryViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable ReimbursementRequestSummaryUIModel model);

  @Nullable
  public ReimbursementRequestSummaryUIModel getModel() {
    return mModel;
  }

  /**
   * Uses the process-wide default component. That component can be null if none was ever
   * registered with DataBindingUtil.
   */
  @NonNull
  public static ActivityReimbursementRequestSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // All four inflate overloads end up in inflateInternal with the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReimbursementRequestSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // If attachToRoot is true and root is not null, the inflated layout is added to root.
    // Otherwise root only supplies layout parameters for the new views.
    return ViewDataBinding.<ActivityReimbursementRequestSummaryBinding>inflateInternal(inflater, R.layout.activity_reimbursement_request_summary, root, attachToRoot, component);
  }

  /**
   * A convenience overload for activities, where the binding's root is later passed to
   * setContentView rather than to a parent here.
   */
  @NonNull
  public static ActivityReimbursementRequestSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReimbursementRequestSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means no parent layout parameters are applied. The caller
    // must place getRoot() in the hierarchy itself.
    return ViewDataBinding.<ActivityReimbursementRequestSummaryBinding>inflateInternal(inflater, R.layout.activity_reimbursement_request_summary, null, false, component);
  }

  /**
   * Wraps views that have already been inflated instead of creating new ones. The view should be
   * the root of this same layout.
   */
  public static ActivityReimbursementRequestSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReimbursementRequestSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding type. The cast relies on the layout id choosing this
    // binding class.
    return (ActivityReimbursementRequestSummaryBinding)bind(component, view, R.layout.activity_reimbursement_request_summary);
  }
}
