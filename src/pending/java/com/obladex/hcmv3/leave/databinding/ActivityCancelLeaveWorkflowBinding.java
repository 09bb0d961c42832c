/*
 * Ties the activity_cancel_leave_workflow layout to Java code for a cancel-leave workflow screen:
 * it keeps a final reference to each view that the layout exposes, plus two bindable variables for
 * a view model and a UI model. The static inflate methods build the view tree from that layout and
 * return its binding. The bind methods instead attach a binding to a view tree that already
 * exists. The model setters are abstract, so a concrete subclass decides how a new model reaches
 * the views, while the getters here read the stored fields.
 */
package com.obladex.hcmv3.leave.databinding;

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
import com.obladex.hcmv3.leave.R;
import com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowUIModel;
import com.obladex.hcmv3.leave.ui.model.CancelLeaveWorkFlowViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so callers get instances only through the static inflate and bind factories, which
 * hand back the concrete subclass typed as this class.
 */
public abstract class ActivityCancelLeaveWorkflowBinding extends ViewDataBinding {

  /**
   * Every view field below is final and marked non-null, and is assigned exactly once in the
   * constructor from the views it is handed, so callers can read them without null checks.
   */
  @NonNull
  public final TextView EndDateTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView approver;

  @NonNull
  public final TextView approverTitle;

  @NonNull
  public final Button buttonApplyConfirm;

  @NonNull
  public final TextView clEmpName;

  @NonNull
  public final CircleImageView clProfileImg;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView leaveSummery;

  @NonNull
  public final TextView noDays;

  @NonNull
  public final View noDaysDivider;

  @NonNull
  public final TextView noDaysTitle;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final RelativeLayout relativeApprover;

  @NonNull
  public final RelativeLayout relativeWorkflow;

  @NonNull
  public final ConstraintLayout scrollLay;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateTitle;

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
   * Holds whatever view model was last stored; getViewmodel returns it unchanged, so it can be
   * null before any value is set.
   */
  @Bindable
  protected CancelLeaveWorkFlowViewModel mViewmodel;

  /**
   * Holds the UI model the same way; getModel returns it unchanged and may return null.
   */
  @Bindable
  protected CancelLeaveWorkFlowUIModel mModel;

  /**
   * The three leading arguments go straight to ViewDataBinding; the views that follow are stored
   * in the field of the same name, so the argument order must match the declared parameter order.
   */
  protected ActivityCancelLeaveWorkflowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView EndDateTitle, AppBarLayout appbar, TextView approver,
      TextView approverTitle, Button buttonApplyConfirm, TextView clEmpName,
      CircleImageView clProfileImg, TextView endDate, TextView leaveSummery, TextView noDays,
      View noDaysDivider, TextView noDaysTitle, TextView reason, TextView reasonTitle,
      RelativeLayout relativeApprover, RelativeLayout relativeWorkflow, ConstraintLayout scrollLay,
      TextView startDate, TextView startDateTitle, TextView textToolbar, Toolbar toolbar,
      ConstraintLayout topConstraintLay, ScrollView topLay, View view9, TextView workflow,
      TextView workflowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EndDateTitle = EndDateTitle;
    this.appbar = appbar;
    this.approver = approver;
    this.approverTitle = approverTitle;
    this.buttonApplyConfirm = buttonApplyConfirm;
    this.clEmpName = clEmpName;
    this.clProfileImg = clProfileImg;
    this.endDate = endDate;
    this.leaveSummery = leaveSummery;
    this.noDays = noDays;
    this.noDaysDivider = noDaysDivider;
    this.noDaysTitle = noDaysTitle;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.relativeApprover = relativeApprover;
    this.relativeWorkflow = relativeWorkflow;
    this.scrollLay = scrollLay;
    this.startDate = startDate;
    this.startDateTitle = startDateTitle;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topConstraintLay = topConstraintLay;
    this.topLay = topLay;
    this.view9 = view9;
    this.workflow = workflow;
    this.workflowTitle = workflowTitle;
  }

  /**
   * Abstract, so storing the view model and any refresh of bound views happen in the subclass.
   */
  public abstract void setViewmodel(@Nullable CancelLeaveWorkFlowViewModel viewmodel);

  @Nullable
  public CancelLeaveWorkFlowViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable CancelLeaveWorkFlowUIModel model);

  @Nullable
  public CancelLeaveWorkFlowUIModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component, so this is the usual entry point when a parent group is
   * known.
   */
  @NonNull
  public static ActivityCancelLeaveWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelLeaveWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.inflateInternal; with attachToRoot true the new tree
    // is added to root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<ActivityCancelLeaveWorkflowBinding>inflateInternal(
        inflater, R.layout.activity_cancel_leave_workflow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCancelLeaveWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent group, such as an activity calling setContentView with the
    // binding's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCancelLeaveWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree is left detached and the outer view receives no
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityCancelLeaveWorkflowBinding>inflateInternal(
        inflater, R.layout.activity_cancel_leave_workflow, null, false, component);
  }

  /**
   * Wraps views that already exist rather than inflating new ones, again with the default
   * component.
   */
  public static ActivityCancelLeaveWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCancelLeaveWorkflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind call returns a general ViewDataBinding for the given layout id; the cast
    // narrows it to this type so callers can reach the named view fields.
    return (ActivityCancelLeaveWorkflowBinding)bind(component, view, R.layout.activity_cancel_leave_workflow);
  }
}
