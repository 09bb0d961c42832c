/*
 * Declares the abstract binding for the activity_time_change_request layout. It holds one final
 * field per exposed view, two bindable variables (a TimeChangeRequestViewModel and a
 * TimeChangeRequestUIModel), and static factories. Callers get an instance either from inflate,
 * which inflates the layout, or from bind, which attaches to a view that is already inflated. Both
 * routes end in the ViewDataBinding base class, which creates the concrete subclass for the layout
 * id. The protected constructor only copies the views it is handed into the fields, so a subclass
 * must pass them in declaration order. The subclass's setters write the two variables, and the
 * getters here read them back.
 */
package com.obladex.hcmv3.attendance.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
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
import com.obladex.hcmv3.attendance.R;
import com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestUIModel;
import com.obladex.hcmv3.attendance.ui.model.TimeChangeRequestViewModel;

public abstract class ActivityTimeChangeRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout colorBubbleList;

  @NonNull
  public final EditText comment;

  /**
   * date, dateDrop, dateTitle and dateview form a four-view set of TextView, ImageView, TextView
   * and View. shift, shiftDrop, shiftTitle and shifyView repeat the same types in the same order.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView dateDrop;

  @NonNull
  public final TextView dateTitle;

  @NonNull
  public final View dateview;

  @NonNull
  public final ConstraintLayout disLay;

  /**
   * Each of the fstIn, fstOut, sndIn and sndOut prefixes has a Date TextView, a DateDrop
   * ImageView, a DateTitle TextView and a DateView View. Only the fst prefixes also carry Img,
   * Time and TimeDate fields; on the snd side those types sit under the secondIn and secondOut
   * names instead.
   */
  @NonNull
  public final TextView fstInDate;

  @NonNull
  public final ImageView fstInDateDrop;

  @NonNull
  public final TextView fstInDateTitle;

  @NonNull
  public final View fstInDateView;

  @NonNull
  public final ImageView fstInImg;

  @NonNull
  public final TextView fstInTime;

  @NonNull
  public final TextView fstInTimeDate;

  @NonNull
  public final ImageView fstInTimeDrop;

  @NonNull
  public final TextView fstInTimeMid;

  @NonNull
  public final TextView fstInTimeTitle;

  @NonNull
  public final TextView fstInTimeTitleMid;

  @NonNull
  public final View fstInTimeView;

  @NonNull
  public final TextView fstLocationOutTimeTitle;

  @NonNull
  public final TextView fstOutDate;

  @NonNull
  public final ImageView fstOutDateDrop;

  @NonNull
  public final TextView fstOutDateTitle;

  @NonNull
  public final View fstOutDateView;

  @NonNull
  public final ImageView fstOutImg;

  @NonNull
  public final TextView fstOutTime;

  @NonNull
  public final TextView fstOutTimeDate;

  @NonNull
  public final ImageView fstOutTimeDrop;

  @NonNull
  public final TextView fstOutTimeMid;

  @NonNull
  public final TextView fstOutTimeTitleMid;

  @NonNull
  public final View fstOutTimeView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout midCard;

  @NonNull
  public final RelativeLayout midShadow;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView newReasonTitle;

  @NonNull
  public final Button saveBtn;

  /**
   * secondInImg, secondInTime and secondInTimeDate, and the matching secondOut fields, have the
   * same types as fstInImg, fstInTime and fstInTimeDate: ImageView, TextView, TextView.
   */
  @NonNull
  public final ImageView secondInImg;

  @NonNull
  public final TextView secondInTime;

  @NonNull
  public final TextView secondInTimeDate;

  @NonNull
  public final TextView secondLocationInTimeTitle;

  @NonNull
  public final TextView secondLocationOutTimeTitle;

  @NonNull
  public final ImageView secondOutImg;

  @NonNull
  public final TextView secondOutTime;

  @NonNull
  public final TextView secondOutTimeDate;

  @NonNull
  public final TextView shift;

  @NonNull
  public final ImageView shiftDrop;

  @NonNull
  public final TextView shiftTitle;

  @NonNull
  public final View shifyView;

  @NonNull
  public final TextView sndInDate;

  @NonNull
  public final ImageView sndInDateDrop;

  @NonNull
  public final TextView sndInDateTitle;

  @NonNull
  public final View sndInDateView;

  @NonNull
  public final ImageView sndInTimeDrop;

  @NonNull
  public final TextView sndInTimeMid;

  @NonNull
  public final TextView sndInTimeTitleMid;

  @NonNull
  public final View sndInTimeView;

  @NonNull
  public final TextView sndOutDate;

  @NonNull
  public final ImageView sndOutDateDrop;

  @NonNull
  public final TextView sndOutDateTitle;

  @NonNull
  public final View sndOutDateView;

  @NonNull
  public final ImageView sndOutTimeDrop;

  @NonNull
  public final TextView sndOutTimeMid;

  @NonNull
  public final TextView sndOutTimeTitleMid;

  @NonNull
  public final View sndOutTimeView;

  @NonNull
  public final Switch switchWhoElse;

  @NonNull
  public final TextView tabfst;

  @NonNull
  public final TextView tabsnd;

  @NonNull
  public final View tempview;

  @NonNull
  public final View tempview1;

  @NonNull
  public final TextView textNew;

  @NonNull
  public final TextView textToolbar;

  @NonNull
  public final TextView texttimeLog;

  @NonNull
  public final View timeBack;

  @NonNull
  public final TextView timeLogTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final ScrollView topContentLayout;

  @NonNull
  public final RelativeLayout topShadow;

  @NonNull
  public final View view;

  /**
   * Backs getViewmodel. Only a subclass writes it, through its setViewmodel override, and it stays
   * null until that runs.
   */
  @Bindable
  protected TimeChangeRequestViewModel mViewmodel;

  /**
   * Backs getModel. It has the same ownership as mViewmodel and is written only by the subclass's
   * setModel.
   */
  @Bindable
  protected TimeChangeRequestUIModel mModel;

  /**
   * Protected so that only a subclass, which has already located every view, can build the
   * binding. After the three base-class arguments, the view parameters follow the same order as
   * the field declarations.
   */
  protected ActivityTimeChangeRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button cancelBtn, LinearLayout colorBubbleList,
      EditText comment, TextView date, ImageView dateDrop, TextView dateTitle, View dateview,
      ConstraintLayout disLay, TextView fstInDate, ImageView fstInDateDrop,
      TextView fstInDateTitle, View fstInDateView, ImageView fstInImg, TextView fstInTime,
      TextView fstInTimeDate, ImageView fstInTimeDrop, TextView fstInTimeMid,
      TextView fstInTimeTitle, TextView fstInTimeTitleMid, View fstInTimeView,
      TextView fstLocationOutTimeTitle, TextView fstOutDate, ImageView fstOutDateDrop,
      TextView fstOutDateTitle, View fstOutDateView, ImageView fstOutImg, TextView fstOutTime,
      TextView fstOutTimeDate, ImageView fstOutTimeDrop, TextView fstOutTimeMid,
      TextView fstOutTimeTitleMid, View fstOutTimeView, Guideline guideline, Guideline guideline1,
      Guideline guideline3, Guideline guideline4, ConstraintLayout midCard,
      RelativeLayout midShadow, TextView month, TextView monthText, TextView newReasonTitle,
      Button saveBtn, ImageView secondInImg, TextView secondInTime, TextView secondInTimeDate,
      TextView secondLocationInTimeTitle, TextView secondLocationOutTimeTitle,
      ImageView secondOutImg, TextView secondOutTime, TextView secondOutTimeDate, TextView shift,
      ImageView shiftDrop, TextView shiftTitle, View shifyView, TextView sndInDate,
      ImageView sndInDateDrop, TextView sndInDateTitle, View sndInDateView, ImageView sndInTimeDrop,
      TextView sndInTimeMid, TextView sndInTimeTitleMid, View sndInTimeView, TextView sndOutDate,
      ImageView sndOutDateDrop, TextView sndOutDateTitle, View sndOutDateView,
      ImageView sndOutTimeDrop, TextView sndOutTimeMid, TextView sndOutTimeTitleMid,
      View sndOutTimeView, Switch switchWhoElse, TextView tabfst, TextView tabsnd, View tempview,
      View tempview1, TextView textNew, TextView textToolbar, TextView texttimeLog, View timeBack,
      TextView timeLogTitle, Toolbar toolbar, CardView topCard, ScrollView topContentLayout,
      RelativeLayout topShadow, View view) {
    // Must run first. The base class stores the component and root, and sizes its table of
    // observed objects from _localFieldCount; ActivityTimeSheetBindingImpl passes 1 here for its
    // model.
    super(_bindingComponent, _root, _localFieldCount);
    // Straight copies with no checks. Many parameters share a type, such as the dozens of
    // TextViews, so a subclass that passed them out of order would still compile and bind the
    // wrong views to these names.
    this.appbar = appbar;
    this.cancelBtn = cancelBtn;
    this.colorBubbleList = colorBubbleList;
    this.comment = comment;
    this.date = date;
    this.dateDrop = dateDrop;
    this.dateTitle = dateTitle;
    this.dateview = dateview;
    this.disLay = disLay;
    this.fstInDate = fstInDate;
    this.fstInDateDrop = fstInDateDrop;
    this.fstInDateTitle = fstInDateTitle;
    this.fstInDateView = fstInDateView;
    this.fstInImg = fstInImg;
    this.fstInTime = fstInTime;
    this.fstInTimeDate = fstInTimeDate;
    this.fstInTimeDrop = fstInTimeDrop;
    this.fstInTimeMid = fstInTimeMid;
    this.fstInTimeTitle = fstInTimeTitle;
    this.fstInTimeTitleMid = fstInTimeTitleMid;
    this.fstInTimeView = fstInTimeView;
    this.fstLocationOutTimeTitle = fstLocationOutTimeTitle;
    this.fstOutDate = fstOutDate;
    this.fstOutDateDrop = fstOutDateDrop;
    this.fstOutDateTitle = fstOutDateTitle;
    this.fstOutDateView = fstOutDateView;
    this.fstOutImg = fstOutImg;
    this.fstOutTime = fstOutTime;
    this.fstOutTimeDate = fstOutTimeDate;
    this.fstOutTimeDrop = fstOutTimeDrop;
    this.fstOutTimeMid = fstOutTimeMid;
    this.fstOutTimeTitleMid = fstOutTimeTitleMid;
    this.fstOutTimeView = fstOutTimeView;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.midCard = midCard;
    this.midShadow = midShadow;
    this.month = month;
    this.monthText = monthText;
    this.newReasonTitle = newReasonTitle;
    this.saveBtn = saveBtn;
    this.secondInImg = secondInImg;
    this.secondInTime = secondInTime;
    this.secondInTimeDate = secondInTimeDate;
    this.secondLocationInTimeTitle = secondLocationInTimeTitle;
    this.secondLocationOutTimeTitle = secondLocationOutTimeTitle;
    this.secondOutImg = secondOutImg;
    this.secondOutTime = secondOutTime;
    this.secondOutTimeDate = secondOutTimeDate;
    this.shift = shift;
    this.shiftDrop = shiftDrop;
    this.shiftTitle = shiftTitle;
    this.shifyView = shifyView;
    this.sndInDate = sndInDate;
    this.sndInDateDrop = sndInDateDrop;
    this.sndInDateTitle = sndInDateTitle;
    this.sndInDateView = sndInDateView;
    this.sndInTimeDrop = sndInTimeDrop;
    this.sndInTimeMid = sndInTimeMid;
    this.sndInTimeTitleMid = sndInTimeTitleMid;
    this.sndInTimeView = sndInTimeView;
    this.sndOutDate = sndOutDate;
    this.sndOutDateDrop = sndOutDateDrop;
    this.sndOutDateTitle = sndOutDateTitle;
    this.sndOutDateView = sndOutDateView;
    this.sndOutTimeDrop = sndOutTimeDrop;
    this.sndOutTimeMid = sndOutTimeMid;
    this.sndOutTimeTitleMid = sndOutTimeTitleMid;
    this.sndOutTimeView = sndOutTimeView;
    this.switchWhoElse = switchWhoElse;
    this.tabfst = tabfst;
    this.tabsnd = tabsnd;
    this.tempview = tempview;
    this.tempview1 = tempview1;
    this.textNew = textNew;
    this.textToolbar = textToolbar;
    this.texttimeLog = texttimeLog;
    this.timeBack = timeBack;
    this.timeLogTitle = timeLogTitle;
    this.toolbar = toolbar;
    this.topCard = topCard;
    this.topContentLayout = topContentLayout;
    this.topShadow = topShadow;
    this.view = view;
  }

  /**
   * The subclass implements this. It stores the value in mViewmodel and decides whether the change
   * schedules a rebind of the views.
   */
  public abstract void setViewmodel(@Nullable TimeChangeRequestViewModel viewmodel);

  /**
   * Returns what the last setViewmodel call stored, or null if none has run or null was passed.
   */
  @Nullable
  public TimeChangeRequestViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The subclass implements this and, like setViewmodel, owns writing mModel and any listener
   * registration on the new value.
   */
  public abstract void setModel(@Nullable TimeChangeRequestUIModel model);

  /**
   * Reads mModel as setModel last left it; it is null before the first call.
   */
  @Nullable
  public TimeChangeRequestUIModel getModel() {
    return mModel;
  }

  /**
   * Convenience form that supplies DataBindingUtil's default component and delegates to the
   * four-argument inflate.
   */
  @NonNull
  public static ActivityTimeChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_time_change_request. With a non-null root and attachToRoot true,
    // the new views are added to root; otherwise root only supplies layout params and the caller
    // attaches getRoot() itself.
    return ViewDataBinding.<ActivityTimeChangeRequestBinding>inflateInternal(inflater, R.layout.activity_time_change_request, root, attachToRoot, component);
  }

  /**
   * For callers that have no parent yet; the layout is inflated detached.
   */
  @NonNull
  public static ActivityTimeChangeRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimeChangeRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, LayoutInflater discards the root element's layout_*
    // attributes, so the parent the caller later adds it to decides the root's size.
    return ViewDataBinding.<ActivityTimeChangeRequestBinding>inflateInternal(inflater, R.layout.activity_time_change_request, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_time_change_request, using the default component.
   */
  public static ActivityTimeChangeRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimeChangeRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up or builds the binding for this layout id. The cast holds only when
    // the view really came from this layout.
    return (ActivityTimeChangeRequestBinding)bind(component, view, R.layout.activity_time_change_request);
  }
}
