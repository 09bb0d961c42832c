/*
 * Holds typed references to the views of the prior overtime request workflow screen, plus two
 * bindable variables: a view model and a UI model. Callers get an instance in one of two ways. The
 * inflate overloads build the layout R.layout.activity_prior_over_time_request_workflow through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view already inflated from that
 * layout. The constructor receives every view reference once and stores it in a final field; the
 * two models start unset and change only through the abstract setters, which a concrete subclass
 * implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowUIModel;
import com.obladex.hcmv3.attendance.ui.model.PriorOverTimeRequestWorkflowViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityPriorOverTimeRequestWorkflowBinding extends ViewDataBinding {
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
  public final TextView empName;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final View endDateDivider;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final View noDaysDivider;

  @NonNull
  public final TextView noHours;

  @NonNull
  public final TextView noHoursTitle;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView reasonTitle;

  @NonNull
  public final RelativeLayout relativeApprover;

  @NonNull
  public final RelativeLayout relativeWorkflow;

  @NonNull
  public final View stDateDivider;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView startTime;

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

  @Bindable
  protected PriorOverTimeRequestWorkflowViewModel mViewmodel;

  /**
   * Same rule as the view model: null until setModel runs, and getModel returns whatever was last
   * stored.
   */
  @Bindable
  protected PriorOverTimeRequestWorkflowUIModel mModel;

  protected ActivityPriorOverTimeRequestWorkflowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView EndDateTitle, AppBarLayout appbar, TextView approver,
      TextView approverTitle, Button buttonApplyConfirm, TextView empName, TextView endDate,
      View endDateDivider, TextView endTime, View noDaysDivider, TextView noHours,
      TextView noHoursTitle, CircleImageView profileImg, TextView reason, TextView reasonTitle,
      RelativeLayout relativeApprover, RelativeLayout relativeWorkflow, View stDateDivider,
      TextView startDate, TextView startDateTitle, TextView startTime, TextView textToolbar,
      Toolbar toolbar, ConstraintLayout topConstraintLay, ScrollView topLay, View view9,
      TextView workflow, TextView workflowTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.EndDateTitle = EndDateTitle;
    this.appbar = appbar;
    this.approver = approver;
    this.approverTitle = approverTitle;
    this.buttonApplyConfirm = buttonApplyConfirm;
    this.empName = empName;
    this.endDate = endDate;
    this.endDateDivider = endDateDivider;
    this.endTime = endTime;
    this.noDaysDivider = noDaysDivider;
    this.noHours = noHours;
    this.noHoursTitle = noHoursTitle;
    this.profileImg = profileImg;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.relativeApprover = relativeApprover;
    this.relativeWorkflow = relativeWorkflow;
    this.stDateDivider = stDateDivider;
    this.startDate = startDate;
    this.startDateTitle = startDateTitle;
    this.startTime = startTime;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topConstraintLay = topConstraintLay;
    this.topLay = topLay;
    this.view9 = view9;
    this.workflow = workflow;
    this.workflowTitle = workflowTitle;
  }

  @Nullable
  public PriorOverTimeRequestWorkflowViewModel getViewmodel() {
    return mViewmodel;
  }

  @Nullable
  public PriorOverTimeRequestWorkflowUIModel getModel() {
    return mModel;
  }

  /**
   * Abstract, so how assigning a view model refreshes the views depends on the concrete subclass;
   * passing null is allowed by the annotation.
   */
  public abstract void setViewmodel(
      @Nullable PriorOverTimeRequestWorkflowViewModel viewmodel);

  public abstract void setModel(@Nullable PriorOverTimeRequestWorkflowUIModel model);

  /**
   * Uses the default component from DataBindingUtil and delegates to the four-argument overload;
   * with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityPriorOverTimeRequestWorkflowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPriorOverTimeRequestWorkflowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Always inflates this one layout id, so the returned binding matches the fields declared
    // above regardless of which overload the caller used.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_prior_over_time_request_workflow, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the delegate passes a null root and attachToRoot false, so the caller
   * must add the root view to a hierarchy itself.
   */
  @NonNull
  public static ActivityPriorOverTimeRequestWorkflowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPriorOverTimeRequestWorkflowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root means layout parameters from a parent are not applied at inflation time.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_prior_over_time_request_workflow, null, false, component);
  }

  /**
   * For a view that already exists, such as a layout set as an activity's content; uses the
   * default component like the inflate overloads.
   */
  public static ActivityPriorOverTimeRequestWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPriorOverTimeRequestWorkflowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding built for the view belongs to this layout id; a view from
    // another layout cannot yield this type.
    return (ActivityPriorOverTimeRequestWorkflowBinding)bind(component, view, R.layout.activity_prior_over_time_request_workflow);
  }
}
