/*
 * Connects the reimbursement request workflow screen layout to Java code by holding one final
 * field per view in that layout, plus a view model and a UI model as bindable variables. A
 * concrete subclass receives the views through the constructor and implements the two setters. The
 * static inflate overloads create a new binding from the layout resource, while the bind overloads
 * wrap a view that has already been inflated. The overloads without a component argument pass the
 * data binding default component. Each getter returns the last value stored in its field.
 */
package com.obladex.hcmv3.claim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.claim.R;
import com.obladex.hcmv3.claim.ui.model.ReimbursementRequestWorkFlowUIModel;
import com.obladex.hcmv3.claim.ui.model.ReimbursementRequestWorkFlowViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each view field is marked non-null and is assigned once in the constructor, so code holding a
 * binding can use these views without null checks.
 */
public abstract class ActivityReimbursementRequestWorkFlowBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final View amountDivider;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView approver;

  @NonNull
  public final TextView approverTitle;

  @NonNull
  public final Button buttonApplyConfirm;

  @NonNull
  public final TextView empName;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final TextView reimbursementAmountTitle;

  @NonNull
  public final TextView reimbursementType;

  @NonNull
  public final TextView reimbursementTypeTitle;

  @NonNull
  public final TextView reimbursment;

  @NonNull
  public final TextView reimbursmentTitle;

  @NonNull
  public final RelativeLayout relativeApprover;

  @NonNull
  public final RelativeLayout relativeWorkflow;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topConstraintLay;

  @NonNull
  public final ScrollView topLay;

  @NonNull
  public final View view9;

  @NonNull
  public final TextView workflow;

  @NonNull
  public final TextView workflowTitle;

  /**
   * The subclass's setViewmodel stores this value, and getViewmodel reads it back. It stays null
   * until a view model is set.
   */
  @Bindable
  protected ReimbursementRequestWorkFlowViewModel mViewmodel;

  /**
   * Set through setModel and read by getModel. Like the view model, it may be null, so layout
   * expressions that use it must handle a missing model.
   */
  @Bindable
  protected ReimbursementRequestWorkFlowUIModel mModel;

  /**
   * The view arguments come in the same order as the fields. Swapping two arguments of the same
   * type, such as two TextViews, would compile but bind the wrong widgets.
   */
  protected ActivityReimbursementRequestWorkFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, View amountDivider, AppBarLayout appbar,
      TextView approver, TextView approverTitle, Button buttonApplyConfirm, TextView empName,
      CircleImageView profileImg, TextView reason, TextView reasonTitle,
      TextView reimbursementAmountTitle, TextView reimbursementType,
      TextView reimbursementTypeTitle, TextView reimbursment, TextView reimbursmentTitle,
      RelativeLayout relativeApprover, RelativeLayout relativeWorkflow, TextView textToolbar,
      Toolbar toolbar, ConstraintLayout topConstraintLay, ScrollView topLay, View view9,
      TextView workflow, TextView workflowTitle) {
    // The local field count is passed to the base class, which uses it to size its tracking of
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountDivider = amountDivider;
    this.appbar = appbar;
    this.approver = approver;
    this.approverTitle = approverTitle;
    this.buttonApplyConfirm = buttonApplyConfirm;
    this.empName = empName;
    this.profileImg = profileImg;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.reimbursementAmountTitle = reimbursementAmountTitle;
    this.reimbursementType = reimbursementType;
    this.reimbursementTypeTitle = reimbursementTypeTitle;
    this.reimbursment = reimbursment;
    this.reimbursmentTitle = reimbursmentTitle;
    this.relativeApprover = relativeApprover;
    this.relativeWorkflow = relativeWorkflow;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topConstraintLay = topConstraintLay;
    this.topLay = topLay;
    this.view9 = view9;
    this.workflow = workflow;
    this.workflowTitle = workflowTitle;
  }

  /**
   * Abstract because the subclass decides which views are refreshed when a new view model is set.
   * Passing null is allowed.
   */
  public abstract void setViewmodel(
      @Nullable ReimbursementRequestWorkFlowViewModel viewmodel);

  @Nullable
  public ReimbursementRequestWorkFlowViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * As with setViewmodel, the subclass implements the refresh and accepts null.
   */
  public abstract void setModel(@Nullable ReimbursementRequestWorkFlowUIModel model);

  @Nullable
  public ReimbursementRequestWorkFlowUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityReimbursementRequestWorkFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReimbursementRequestWorkFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal is generic, so the type argument gives this binding; every overload resolves
    // to this same layout resource.
    return ViewDataBinding.<ActivityReimbursementRequestWorkFlowBinding>inflateInternal(inflater, R.layout.activity_reimbursement_request_work_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReimbursementRequestWorkFlowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Adds the default component and delegates to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReimbursementRequestWorkFlowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached hierarchy. With no parent,
    // LayoutInflater does not apply layout parameters from a parent to the root view.
    return ViewDataBinding.<ActivityReimbursementRequestWorkFlowBinding>inflateInternal(inflater, R.layout.activity_reimbursement_request_work_flow, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere, for example by setContentView, instead of
   * creating new views.
   */
  public static ActivityReimbursementRequestWorkFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReimbursementRequestWorkFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding tied to this layout id, so the result is
    // cast to this type. The view passed in must come from this layout.
    return (ActivityReimbursementRequestWorkFlowBinding)bind(component, view, R.layout.activity_reimbursement_request_work_flow);
  }
}
