/*
 * Holds typed references to the views of the activity_apply_leave_work_flow layout, with one final
 * field per view, plus two bindable variables: a view model and a UI model. The static inflate and
 * bind methods are the entry points. They either build the layout or attach to an existing root
 * through ViewDataBinding, passing the default binding component unless one is given. Data comes
 * in through setViewmodel and setModel, whose bodies a concrete subclass supplies. The getters
 * return whatever the protected fields currently hold.
 */
package com.obladex.hcmv3.leave.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowUIModel;
import com.obladex.hcmv3.leave.ui.model.ApplyLeaveWorkFlowViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so a subclass supplies the setter bodies and the binding logic. Instances come from
 * the static factories, because the constructor is protected.
 */
public abstract class ActivityApplyLeaveWorkFlowBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a reference never changes
   * for the life of the binding.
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
  public final TextView countText;

  @NonNull
  public final TextView empName;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final View endDateDivider;

  @NonNull
  public final TextView endHalf;

  @NonNull
  public final TextView leaveSummery;

  @NonNull
  public final TextView noDays;

  @NonNull
  public final View noDaysDivider;

  @NonNull
  public final TextView noDaysTitle;

  @NonNull
  public final LinearLayout othersCountLay;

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
  public final TextView startHalf;

  @NonNull
  public final TextView textCount;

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
   * getViewmodel reads this field. Bindable marks it as a layout variable that the data binding
   * library can track.
   */
  @Bindable
  protected ApplyLeaveWorkFlowViewModel mViewmodel;

  /**
   * getModel reads this field. It is Bindable in the same way as mViewmodel.
   */
  @Bindable
  protected ApplyLeaveWorkFlowUIModel mModel;

  /**
   * Takes the binding component, the root view and the count of local observable fields, then one
   * view argument per field in the same order as the fields.
   */
  protected ActivityApplyLeaveWorkFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView EndDateTitle, AppBarLayout appbar, TextView approver,
      TextView approverTitle, Button buttonApplyConfirm, TextView countText, TextView empName,
      TextView endDate, View endDateDivider, TextView endHalf, TextView leaveSummery, TextView noDays,
      View noDaysDivider, TextView noDaysTitle, LinearLayout othersCountLay,
      CircleImageView profileImg, TextView reason, TextView reasonTitle,
      RelativeLayout relativeApprover, RelativeLayout relativeWorkflow, View stDateDivider,
      TextView startDate, TextView startDateTitle, TextView startHalf, TextView textCount,
      TextView textToolbar, Toolbar toolbar, ConstraintLayout topConstraintLay, ScrollView topLay,
      View view9, TextView workflow, TextView workflowTitle) {
    // The base class is initialized with component, root and field count before any view reference
    // is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.EndDateTitle = EndDateTitle;
    this.appbar = appbar;
    this.approver = approver;
    this.approverTitle = approverTitle;
    this.buttonApplyConfirm = buttonApplyConfirm;
    this.countText = countText;
    this.empName = empName;
    this.endDate = endDate;
    this.endDateDivider = endDateDivider;
    this.endHalf = endHalf;
    this.leaveSummery = leaveSummery;
    this.noDays = noDays;
    this.noDaysDivider = noDaysDivider;
    this.noDaysTitle = noDaysTitle;
    this.othersCountLay = othersCountLay;
    this.profileImg = profileImg;
    this.reason = reason;
    this.reasonTitle = reasonTitle;
    this.relativeApprover = relativeApprover;
    this.relativeWorkflow = relativeWorkflow;
    this.stDateDivider = stDateDivider;
    this.startDate = startDate;
    this.startDateTitle = startDateTitle;
    this.startHalf = startHalf;
    this.textCount = textCount;
    this.textToolbar = textToolbar;
    this.toolbar = toolbar;
    this.topConstraintLay = topConstraintLay;
    this.topLay = topLay;
    this.view9 = view9;
    this.workflow = workflow;
    this.workflowTitle = workflowTitle;
  }

  /**
   * Has no body here, so a subclass decides how the view model is kept and pushed to the views.
   * The annotation allows null.
   */
  public abstract void setViewmodel(@Nullable ApplyLeaveWorkFlowViewModel viewmodel);

  @Nullable
  public ApplyLeaveWorkFlowViewModel getViewmodel() {
    // Holds null until something assigns mViewmodel.
    return mViewmodel;
  }

  /**
   * Abstract like setViewmodel, and it also accepts null.
   */
  public abstract void setModel(@Nullable ApplyLeaveWorkFlowUIModel model);

  @Nullable
  public ApplyLeaveWorkFlowUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityApplyLeaveWorkFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default component. Passing a root with attachToRoot true adds the
    // inflated layout to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyLeaveWorkFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type, so no cast is needed. The layout id ties this
    // binding to a single layout.
    return ViewDataBinding.<ActivityApplyLeaveWorkFlowBinding>inflateInternal(inflater, R.layout.activity_apply_leave_work_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyLeaveWorkFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityApplyLeaveWorkFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the layout is built detached. The caller must then add the
    // root view to a parent or set it as content.
    return ViewDataBinding.<ActivityApplyLeaveWorkFlowBinding>inflateInternal(inflater, R.layout.activity_apply_leave_work_flow, null, false, component);
  }

  public static ActivityApplyLeaveWorkFlowBinding bind(@NonNull View view) {
    // Same default-component delegation as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyLeaveWorkFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityApplyLeaveWorkFlowBinding)bind(component, view, R.layout.activity_apply_leave_work_flow);
  }
}
