/*
 * Gives typed access to the views of the activity_reimbursement_request_detail layout and holds
 * the two bindable objects, a ReimbursementRequestDetailViewModel and a
 * ReimbursementRequestDetailUIModel, that a concrete subclass applies to those views. Callers get
 * an instance in one of two ways: a static inflate method, which builds the view tree from the
 * layout, or bind, which wraps a view tree already inflated from it. Each overload without a
 * component argument forwards to its deprecated twin, passing the default component from
 * DataBindingUtil. Once an instance exists, callers set the view model and model through the
 * abstract setters and read them back through the getters.
 */
package com.obladex.hcmv3.thingstodo.databinding;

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
import com.obladex.hcmv3.thingstodo.R;
import com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailUIModel;
import com.obladex.hcmv3.thingstodo.ui.model.ReimbursementRequestDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract so that a subclass for this layout supplies setViewmodel and setModel; the view fields
 * are final, so each instance stays tied to the one view tree handed to its constructor.
 */
public abstract class ActivityReimbursementRequestDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RelativeLayout approveLay;

  @NonNull
  public final Spinner approveSpinner;

  @NonNull
  public final Button aproveBtn;

  @NonNull
  public final ConstraintLayout botConstraintLayback;

  @NonNull
  public final TextView claimId;

  @NonNull
  public final EditText comment;

  @NonNull
  public final ImageView diagramBack;

  @NonNull
  public final ImageView diagramIcon;

  @NonNull
  public final RelativeLayout diagramLay;

  @NonNull
  public final TextView empName;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final View midView;

  @NonNull
  public final TextView nextApproverTitle;

  @NonNull
  public final TextView oReasonTitle;

  @NonNull
  public final CircleImageView profileImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button rejectBtn;

  @NonNull
  public final ImageView swipIcon;

  @NonNull
  public final ConstraintLayout swipTxtConstraintLayout;

  @NonNull
  public final View tempView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textRequestDetail;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView textViewItems;

  @NonNull
  public final TextView textViewRemove;

  @NonNull
  public final TextView textViewSwipe;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topLay;

  @NonNull
  public final RelativeLayout topShadow;

  @NonNull
  public final TextView txtReimbutsement;

  /**
   * Read by getViewmodel and marked Bindable for the data binding library; nothing in this class
   * assigns it, so it stays null until a subclass stores a value.
   */
  @Bindable
  protected ReimbursementRequestDetailViewModel mViewmodel;

  /**
   * Same arrangement as mViewmodel, but for the UI model returned by getModel.
   */
  @Bindable
  protected ReimbursementRequestDetailUIModel mModel;

  /**
   * Receives each view already located in the inflated tree and keeps it in the matching final
   * field.
   */
  protected ActivityReimbursementRequestDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, AppBarLayout appbar, RelativeLayout approveLay,
      Spinner approveSpinner, Button aproveBtn, ConstraintLayout botConstraintLayback,
      TextView claimId, EditText comment, ImageView diagramBack, ImageView diagramIcon,
      RelativeLayout diagramLay, TextView empName, Guideline guideline, Guideline guideline2,
      ImageView imageView7, View midView, TextView nextApproverTitle, TextView oReasonTitle,
      CircleImageView profileImg, RecyclerView recyclerView, Button rejectBtn, ImageView swipIcon,
      ConstraintLayout swipTxtConstraintLayout, View tempView, TextView textAmount, TextView textId,
      TextView textRequestDetail, TextView textToolbar, TextView textViewItems,
      TextView textViewRemove, TextView textViewSwipe, Toolbar toolbar, ConstraintLayout topLay,
      RelativeLayout topShadow, TextView txtReimbutsement) {
    // _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and Java
    // requires this super call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.appbar = appbar;
    this.approveLay = approveLay;
    this.approveSpinner = approveSpinner;
    this.aproveBtn = aproveBtn;
    this.botConstraintLayback = botConstraintLayback;
    this.claimId = claimId;
    this.comment = comment;
    this.diagramBack = diagramBack;
    this.diagramIcon = diagramIcon;
    this.diagramLay = diagramLay;
    this.empName = empName;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.imageView7 = imageView7;
    this.midView = midView;
    this.nextApproverTitle = nextApproverTitle;
    this.oReasonTitle = oReasonTitle;
    this.profileImg = profileImg;
    this.recyclerView = recyclerView;
    this.rejectBtn = rejectBtn;
    this.swipIcon = swipIcon;
    this.swipTxtConstraintLayout = swipTxtConstraintLayout;
    this.tempView = tempView;
    this.textAmount = textAmount;
    this.textId = textId;
    this.textRequestDetail = textRequestDetail;
    this.textToolbar = textToolbar;
    this.textViewItems = textViewItems;
    this.textViewRemove = textViewRemove;
    this.textViewSwipe = textViewSwipe;
    this.toolbar = toolbar;
    this.topLay = topLay;
    this.topShadow = topShadow;
    this.txtReimbutsement = txtReimbutsement;
  }

  /**
   * The subclass implements this, and the annotation allows null.
   */
  public abstract void setViewmodel(@Nullable ReimbursementRequestDetailViewModel viewmodel);

  /**
   * Returns the field as it stands, so the result is null before any view model has been stored.
   */
  @Nullable
  public ReimbursementRequestDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The subclass implements this, and as with setViewmodel, null is accepted.
   */
  public abstract void setModel(@Nullable ReimbursementRequestDetailUIModel model);

  @Nullable
  public ReimbursementRequestDetailUIModel getModel() {
    return mModel;
  }

  /**
   * Shortest form, suited to an activity's own content view: no parent, no attaching, default
   * component.
   */
  @NonNull
  public static ActivityReimbursementRequestDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReimbursementRequestDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attaching, so the returned root has no parent and
    // the root layout params from the layout file are not resolved against one; the caller must
    // attach the root itself, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityReimbursementRequestDetailBinding>inflateInternal(inflater, R.layout.activity_reimbursement_request_detail, null, false, component);
  }

  /**
   * Use this form when the layout goes inside an existing ViewGroup: with attachToParent true the
   * root is added to parent at once, and with false the parent only supplies layout params.
   */
  @NonNull
  public static ActivityReimbursementRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReimbursementRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Works like the two-argument deprecated form, but forwards parent and attachToParent as
    // given.
    return ViewDataBinding.<ActivityReimbursementRequestDetailBinding>inflateInternal(inflater, R.layout.activity_reimbursement_request_detail, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityReimbursementRequestDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReimbursementRequestDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the protected static bind in ViewDataBinding with this layout's id, then casts
    // the result to this binding type.
    return (ActivityReimbursementRequestDetailBinding)bind(component, view, R.layout.activity_reimbursement_request_detail);
  }
}
