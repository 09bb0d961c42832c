/*
 * Connects the leave request detail layout to two separate data sources: a
 * LeaveRequestDetailViewModel and a LeaveRequestDetailUIModel. Each has its own @Bindable field,
 * abstract setter and getter. The static inflate and bind factories create instances from
 * R.layout.activity_leave_request_detail through the data binding library. The constructor records
 * every view of that layout in a final field, among them buttons, a spinner, a switch, a comment
 * field and two recycler views. A concrete subclass implements both setters, so callers obtain a
 * binding from a factory and then supply the view model and the model, either of which may be
 * null.
 */
package com.obladex.hcmv3.thingstodo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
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
import com.obladex.hcmv3.thingstodo.R;
import com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailUIModel;
import com.obladex.hcmv3.thingstodo.ui.model.LeaveRequestDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLeaveRequestDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout approveLay;

  @NonNull
  public final Spinner approveSpinner;

  @NonNull
  public final Button aproveBtn;

  @NonNull
  public final TextView attachTitle;

  @NonNull
  public final RecyclerView attachmentList;

  @NonNull
  public final ConstraintLayout botConstraintLayback;

  @NonNull
  public final TextView comTitle;

  @NonNull
  public final EditText comment;

  @NonNull
  public final LinearLayout dateLay;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView leaveType;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nextApproverTitle;

  @NonNull
  public final TextView noDays;

  @NonNull
  public final RelativeLayout noDaysLay;

  @NonNull
  public final TextView noDaysTitle;

  @NonNull
  public final TextView oReasonTitle;

  @NonNull
  public final TextView oldReason;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library rather than the Android
   * framework, so this layout needs that dependency on the classpath.
   */
  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final TextView requestDate;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final Switch switchWhoElse;

  @NonNull
  public final TextView textAttachEmpty;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView textTopLeave;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topLay;

  @NonNull
  public final RelativeLayout topShadow;

  @NonNull
  public final ConstraintLayout topTopConstraintLayback;

  @NonNull
  public final LinearLayout topTopLayback;

  @NonNull
  public final TextView typeTitle;

  @NonNull
  public final View view;

  /**
   * A second RecyclerView, distinct from attachmentList; each holds its own adapter and items.
   */
  @NonNull
  public final RecyclerView whoElseAttachmentList;

  @Bindable
  protected LeaveRequestDetailViewModel mViewmodel;

  /**
   * A second bindable property, "model", tracked separately from the view model. Setting one does
   * not set the other, so expressions reading it see null until a model is supplied.
   */
  @Bindable
  protected LeaveRequestDetailUIModel mModel;

  /**
   * All forty-three view arguments are positional, and most are TextViews. Reordering two of the
   * same type would compile but silently bind the wrong widgets. The super call runs first so
   * ViewDataBinding registers the root view and observable-field count before any field is set.
   */
  protected ActivityLeaveRequestDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RelativeLayout approveLay, Spinner approveSpinner,
      Button aproveBtn, TextView attachTitle, RecyclerView attachmentList,
      ConstraintLayout botConstraintLayback, TextView comTitle, EditText comment,
      LinearLayout dateLay, TextView dateTitle, TextView from, TextView fromTitle,
      Guideline guideline, ImageView imageView7, TextView leaveType, TextView name,
      TextView nextApproverTitle, TextView noDays, RelativeLayout noDaysLay, TextView noDaysTitle,
      TextView oReasonTitle, TextView oldReason, CircleImageView profileImg, Button rejectBtn,
      TextView requestDate, ScrollView scrollView2, Switch switchWhoElse,
      TextView textAttachEmpty, TextView textToolbar, TextView textTopLeave, TextView textView3,
      TextView textView6, TextView to, TextView toTitle, Toolbar toolbar,
      ConstraintLayout topLay, RelativeLayout topShadow,
      ConstraintLayout topTopConstraintLayback, LinearLayout topTopLayback, TextView typeTitle,
      View view, RecyclerView whoElseAttachmentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.approveLay = approveLay;
    this.approveSpinner = approveSpinner;
    this.aproveBtn = aproveBtn;
    this.attachTitle = attachTitle;
    this.attachmentList = attachmentList;
    this.botConstraintLayback = botConstraintLayback;
    this.comTitle = comTitle;
    this.comment = comment;
    this.dateLay = dateLay;
    this.dateTitle = dateTitle;
    this.from = from;
    this.fromTitle = fromTitle;
    this.guideline = guideline;
    this.imageView7 = imageView7;
    this.leaveType = leaveType;
    this.name = name;
    this.nextApproverTitle = nextApproverTitle;
    this.noDays = noDays;
    this.noDaysLay = noDaysLay;
    this.noDaysTitle = noDaysTitle;
    this.oReasonTitle = oReasonTitle;
    this.oldReason = oldReason;
    this.profileImg = profileImg;
    this.rejectBtn = rejectBtn;
    this.requestDate = requestDate;
    this.scrollView2 = scrollView2;
    this.switchWhoElse = switchWhoElse;
    this.textAttachEmpty = textAttachEmpty;
    this.textToolbar = textToolbar;
    this.textTopLeave = textTopLeave;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.to = to;
    this.toTitle = toTitle;
    this.toolbar = toolbar;
    this.topLay = topLay;
    this.topShadow = topShadow;
    this.topTopConstraintLayback = topTopConstraintLayback;
    this.topTopLayback = topTopLayback;
    this.typeTitle = typeTitle;
    this.view = view;
    this.whoElseAttachmentList = whoElseAttachmentList;
  }

  /**
   * Declared abstract; the concrete subclass decides how a new view model is stored and when bound
   * expressions are refreshed.
   */
  public abstract void setViewmodel(@Nullable LeaveRequestDetailViewModel viewmodel);

  /**
   * Returns mViewmodel as it stands, or null if no view model has been assigned.
   */
  @Nullable
  public LeaveRequestDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Like setViewmodel, this is left to the concrete subclass and accepts null, which clears the
   * model the layout reads.
   */
  public abstract void setModel(@Nullable LeaveRequestDetailUIModel model);

  /**
   * Returns the model field directly, with no fallback to the view model when it is null.
   */
  @Nullable
  public LeaveRequestDetailUIModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityLeaveRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component from DataBindingUtil; that component is null
    // unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeaveRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; attachToRoot true adds the result to root, while false uses root only
    // for layout parameters.
    return ViewDataBinding.<ActivityLeaveRequestDetailBinding>inflateInternal(inflater, R.layout.activity_leave_request_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLeaveRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLeaveRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view. The caller must add it
    // to a container or pass it to setContentView.
    return ViewDataBinding.<ActivityLeaveRequestDetailBinding>inflateInternal(inflater, R.layout.activity_leave_request_detail, null, false, component);
  }

  public static ActivityLeaveRequestDetailBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLeaveRequestDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_leave_request_detail; a view from another
    // layout would not yield this binding type.
    return (ActivityLeaveRequestDetailBinding)bind(component, view, R.layout.activity_leave_request_detail);
  }
}
