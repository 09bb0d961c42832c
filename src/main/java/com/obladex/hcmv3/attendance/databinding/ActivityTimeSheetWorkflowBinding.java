/*
 * Holds typed references to the views of the activity_time_sheet_workflow layout, plus the two
 * bindable variables that layout binds to: a workflow view model and a workflow UI model. Callers
 * obtain an instance through the static inflate or bind factories, which pass this layout id to
 * ViewDataBinding and return an object of a concrete subclass, because this class is abstract.
 * Callers then supply the variables through setViewmodel and setModel, which that subclass
 * implements. The constructor only hands the root and the local field count to the superclass and
 * stores each view, so every view field is final and fixed for the life of the binding.
 */
package com.obladex.hcmv3.attendance.databinding;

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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowUIModel;
import com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestWorkflowViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The getters here only return the protected fields, while the setters are abstract, so storing a
 * variable and refreshing the views is left to the subclass.
 */
public abstract class ActivityTimeSheetWorkflowBinding extends ViewDataBinding {
  /**
   * Each non-null view field below is assigned exactly once in the constructor, from the argument
   * of the same name.
   */
  @NonNull
  public final View DaysDivider;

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
  public final TextView from;

  @NonNull
  public final View fromDivider;

  @NonNull
  public final TextView fromTime;

  @NonNull
  public final TextView fromTitle;

  @NonNull
  public final Guideline guideline;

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
  public final TextView sndFrom;

  @NonNull
  public final View sndFromDivider;

  @NonNull
  public final TextView sndFromTime;

  @NonNull
  public final TextView sndFromTitle;

  @NonNull
  public final TextView sndTo;

  @NonNull
  public final View sndToDivider;

  @NonNull
  public final TextView sndToTime;

  @NonNull
  public final TextView sndToTitle;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView timeChangeSummery;

  @NonNull
  public final TextView to;

  @NonNull
  public final View toDivider;

  @NonNull
  public final TextView toTime;

  @NonNull
  public final TextView toTitle;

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
   * Protected so the subclass setter can store it; it stays null until a non-null view model is
   * set.
   */
  @Bindable
  protected TimeChangeRequestWorkflowViewModel mViewmodel;

  /**
   * Backing field for getModel, written by the subclass's setModel and null until then.
   */
  @Bindable
  protected TimeChangeRequestWorkflowUIModel mModel;

  protected ActivityTimeSheetWorkflowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View DaysDivider, AppBarLayout appbar, TextView approver,
      TextView approverTitle, Button buttonApplyConfirm, TextView clEmpName,
      CircleImageView clProfileImg, TextView from, View fromDivider, TextView fromTime,
      TextView fromTitle, Guideline guideline, TextView reason, TextView reasonTitle,
      RelativeLayout relativeApprover, RelativeLayout relativeWorkflow, ConstraintLayout scrollLay,
      TextView sndFrom, View sndFromDivider, TextView sndFromTime, TextView sndFromTitle,
      TextView sndTo, View sndToDivider, TextView sndToTime, TextView sndToTitle,
      TextView textToolbar, TextView timeChangeSummery, TextView to, View toDivider,
      TextView toTime, TextView toTitle, Toolbar toolbar, ConstraintLayout topConstraintLay,
      ScrollView topLay, View view9, TextView workflow, TextView workflowTitle) {
    // The superclass must get the binding component, root view and count of observed local fields
    // before the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.DaysDivider = DaysDivider;
    this.appbar = appbar;
    this.approver = approver;
    this.approverTitle = approverTitle;
    this.buttonApplyConfirm = buttonApplyConfirm;
    this.clEmpName = clEmpName;
    this.clProfileImg = clProfileImg;
    this.from = from;
    this.fromDivider = fromDivider;
    this.fromTime = fromTime;
    this.fromTitle = fromTitle;
    this.guideline = guideline;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.relativeApprover = relativeApprover;
    this.relativeWorkflow = relativeWorkflow;
    this.scrollLay = scrollLay;
    this.sndFrom = sndFrom;
    this.sndFromDivider = sndFromDivider;
    this.sndFromTime = sndFromTime;
    this.sndFromTitle = sndFromTitle;
    this.sndTo = sndTo;
    this.sndToDivider = sndToDivider;
    this.sndToTime = sndToTime;
    this.sndToTitle = sndToTitle;
    this.textToolbar = textToolbar;
    this.timeChangeSummery = timeChangeSummery;
    this.to = to;
    this.toDivider = toDivider;
    this.toTime = toTime;
    this.toTitle = toTitle;
    this.toolbar = toolbar;
    this.topConstraintLay = topConstraintLay;
    this.topLay = topLay;
    this.view9 = view9;
    this.workflow = workflow;
    this.workflowTitle = workflowTitle;
  }

  /**
   * Abstract: the implementing class decides how the value is recorded and when the views are
   * rebound.
   */
  public abstract void setViewmodel(@Nullable TimeChangeRequestWorkflowViewModel viewmodel);

  /**
   * Returns whatever the last setViewmodel stored, or null if none was set.
   */
  @Nullable
  public TimeChangeRequestWorkflowViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable TimeChangeRequestWorkflowUIModel model);

  @Nullable
  public TimeChangeRequestWorkflowUIModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityTimeSheetWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates this layout into root; the new view is added to root only when attachToRoot is true.
   */
  @Deprecated
  @NonNull
  public static ActivityTimeSheetWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimeSheetWorkflowBinding>inflateInternal(inflater, R.layout.activity_time_sheet_workflow, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent, delegating through the default component.
   */
  @NonNull
  public static ActivityTimeSheetWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeSheetWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated view is not attached and no parent layout
    // parameters are applied to its root.
    return ViewDataBinding.<ActivityTimeSheetWorkflowBinding>inflateInternal(inflater, R.layout.activity_time_sheet_workflow, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityTimeSheetWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeSheetWorkflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from activity_time_sheet_workflow, since the layout
    // id passed decides which binding class is built.
    return (ActivityTimeSheetWorkflowBinding)bind(component, view, R.layout.activity_time_sheet_workflow);
  }
}
