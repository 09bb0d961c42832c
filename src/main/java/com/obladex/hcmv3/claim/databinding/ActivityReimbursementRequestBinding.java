/*
 * Holds typed references to the views of the activity_reimbursement_request layout, together with
 * two bindable variables, a ReimbursementRequestViewModel and a ReimbursementRequestUIModel, that
 * the layout's expressions can read. Callers get an instance from one of the static inflate or
 * bind methods, all of which pass R.layout.activity_reimbursement_request to ViewDataBinding. They
 * then supply the variables through setViewmodel and setModel. The constructor only stores the
 * views a subclass hands it, so the view fields never change after construction. The getters
 * simply return whatever the subclass's setters last stored.
 */
package com.obladex.hcmv3.claim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.claim.R;
import com.obladex.hcmv3.claim.ui.model.ReimbursementRequestUIModel;
import com.obladex.hcmv3.claim.ui.model.ReimbursementRequestViewModel;

/**
 * Abstract so that a subclass can map the inflated view tree onto these final fields and implement
 * the two variable setters; instances come from inflate or bind rather than from direct
 * construction.
 */
public abstract class ActivityReimbursementRequestBinding extends ViewDataBinding {
  @NonNull
  public final TextView allocation;

  @NonNull
  public final RelativeLayout allocationLay;

  @NonNull
  public final LinearLayout allocationLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout approveLay;

  @NonNull
  public final Button aproveBtn;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout balanceLay;

  @NonNull
  public final EditText billAmount;

  @NonNull
  public final View billAmountView;

  @NonNull
  public final ConstraintLayout botLay;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ImageView currencyDrop;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final View currencyView;

  @NonNull
  public final View detailsView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View midView;

  @NonNull
  public final RadioButton radioButtonOwn;

  @NonNull
  public final TextView receiptDate;

  @NonNull
  public final ImageView receiptDateDrop;

  @NonNull
  public final TextView receiptDateTitle;

  @NonNull
  public final View receiptDateView;

  @NonNull
  public final EditText receiptNo;

  @NonNull
  public final View receiptNoView;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final TextView textBillAmount;

  @NonNull
  public final TextView textDetails;

  @NonNull
  public final TextView textDocuments;

  @NonNull
  public final TextView textFor;

  @NonNull
  public final TextView textOther;

  @NonNull
  public final TextView textReceiptNo;

  @NonNull
  public final TextView textRequest;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView textType;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topConstraintLayout;

  @NonNull
  public final ScrollView topContentLayout;

  @NonNull
  public final RelativeLayout topShadow;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final View typeView;

  @NonNull
  public final TextView used;

  @NonNull
  public final RelativeLayout usedLay;

  @NonNull
  public final View view;

  @Bindable
  protected ReimbursementRequestViewModel mViewmodel;

  /**
   * Backing field for the model variable, read back by getModel; it has the same null-until-set
   * rule as mViewmodel.
   */
  @Bindable
  protected ReimbursementRequestUIModel mModel;

  /**
   * _localFieldCount tells the base class how many observable fields the binding watches. Each
   * view argument is stored unchanged in the final field of the same name, so a subclass must pass
   * its views in exactly this parameter order or fields would hold the wrong widgets.
   */
  protected ActivityReimbursementRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allocation, RelativeLayout allocationLay,
      LinearLayout allocationLayout, AppBarLayout appbar, RelativeLayout approveLay, Button aproveBtn,
      TextView balance, RelativeLayout balanceLay, EditText billAmount, View billAmountView,
      ConstraintLayout botLay, EditText comment, TextView commentTitle, TextView currency,
      ImageView currencyDrop, TextView currencyTitle, View currencyView, View detailsView,
      Guideline guideline, Guideline guideline1, Guideline guideline2, ImageView imageView,
      View midView, RadioButton radioButtonOwn, TextView receiptDate, ImageView receiptDateDrop,
      TextView receiptDateTitle, View receiptDateView, EditText receiptNo, View receiptNoView,
      Button rejectBtn, TextView textBillAmount, TextView textDetails, TextView textDocuments,
      TextView textFor, TextView textOther, TextView textReceiptNo, TextView textRequest,
      TextView textToolbar, TextView textType, Toolbar toolbar, ConstraintLayout topConstraintLayout,
      ScrollView topContentLayout, RelativeLayout topShadow, Spinner typeSpinner, View typeView,
      TextView used, RelativeLayout usedLay, View view) {
    // The base class must be initialised before the view fields are assigned, as Java requires
    // super to be called first.
    super(_bindingComponent, _root, _localFieldCount);
    this.allocation = allocation;
    this.allocationLay = allocationLay;
    this.allocationLayout = allocationLayout;
    this.appbar = appbar;
    this.approveLay = approveLay;
    this.aproveBtn = aproveBtn;
    this.balance = balance;
    this.balanceLay = balanceLay;
    this.billAmount = billAmount;
    this.billAmountView = billAmountView;
    this.botLay = botLay;
    this.comment = comment;
    this.commentTitle = commentTitle;
    this.currency = currency;
    this.currencyDrop = currencyDrop;
    this.currencyTitle = currencyTitle;
    this.currencyView = currencyView;
    this.detailsView = detailsView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageView = imageView;
    this.midView = midView;
    this.radioButtonOwn = radioButtonOwn;
    this.receiptDate = receiptDate;
    this.receiptDateDrop = receiptDateDrop;
    this.receiptDateTitle = receiptDateTitle;
    this.receiptDateView = receiptDateView;
    this.receiptNo = receiptNo;
    this.receiptNoView = receiptNoView;
    this.rejectBtn = rejectBtn;
    this.textBillAmount = textBillAmount;
    this.textDetails = textDetails;
    this.textDocuments = textDocuments;
    this.textFor = textFor;
    this.textOther = textOther;
    this.textReceiptNo = textReceiptNo;
    this.textRequest = textRequest;
    this.textToolbar = textToolbar;
    this.textType = textType;
    this.toolbar = toolbar;
    this.topConstraintLayout = topConstraintLayout;
    this.topContentLayout = topContentLayout;
    this.topShadow = topShadow;
    this.typeSpinner = typeSpinner;
    this.typeView = typeView;
    this.used = used;
    this.usedLay = usedLay;
    this.view = view;
  }

  /**
   * Left to the subclass, which decides how a new view model marks expressions for rebinding; null
   * is allowed by the annotation.
   */
  public abstract void setViewmodel(@Nullable ReimbursementRequestViewModel viewmodel);

  /**
   * Returns the last view model stored by the subclass, or null if none was set.
   */
  @Nullable
  public ReimbursementRequestViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Left to the subclass, like setViewmodel; null is allowed by the annotation.
   */
  public abstract void setModel(@Nullable ReimbursementRequestUIModel model);

  @Nullable
  public ReimbursementRequestUIModel getModel() {
    return mModel;
  }

  /**
   * Uses the app-wide default binding component. attachToRoot has the usual LayoutInflater
   * meaning: when true, the inflated root is added to root.
   */
  @NonNull
  public static ActivityReimbursementRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit binding component. inflateInternal inflates the layout resource
   * and returns the binding created for it.
   */
  @Deprecated
  @NonNull
  public static ActivityReimbursementRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReimbursementRequestBinding>inflateInternal(inflater, R.layout.activity_reimbursement_request, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so a container's layout parameters are not applied; suited to an
   * activity that then shows the binding's root view.
   */
  @NonNull
  public static ActivityReimbursementRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReimbursementRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachToRoot leaves the inflated view detached.
    return ViewDataBinding.<ActivityReimbursementRequestBinding>inflateInternal(inflater, R.layout.activity_reimbursement_request, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view is expected to be the root of an
   * activity_reimbursement_request layout.
   */
  public static ActivityReimbursementRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReimbursementRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds as long as the lookup for this layout id yields an
    // ActivityReimbursementRequestBinding.
    return (ActivityReimbursementRequestBinding)bind(component, view, R.layout.activity_reimbursement_request);
  }
}
