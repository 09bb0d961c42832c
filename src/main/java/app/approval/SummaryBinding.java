package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.overtime.AttendanceRequestViewModel;
import app.overtime.TimeChangeFormData;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the summary screen's views and two models. Subclasses supply the setters that bind
 * TimeChangeFormData and AttendanceRequestViewModel.
 */
public abstract class SummaryBinding extends ViewDataBinding {
  public abstract void setSummaryItem(final TimeChangeFormData value);
  public abstract void setSummaryForm(final AttendanceRequestViewModel value);
  /**
   * Null until a subclass setter assigns it.
   */
  public TimeChangeFormData summaryItemModel;

  public AttendanceRequestViewModel summaryFormModel;

  public final Button confirmButton;

  public final View dividerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View sectionView;

  public final TextView valueText;

  public final TextView labelText;

  public final TextView hintText;

  public final TextView footerText;

  public final Toolbar toolbar;

  public final RelativeLayout container;

  public final EditText inputField;

  public final View overlayView;
  /** The names the overtime request binding gives these views (paired by the layout's bound view order). */
  public final Button cancelButton;
  public final TextView dateFromText, hoursText, timeFromText, timeToText, dateToText;

  /**
   * Views are stored as passed and never reassigned, since every view field is final.
   */
  public SummaryBinding(Object _bindingComponent, View _root, Button confirmButton,View dividerView,TextView titleText,TextView subtitleText,View sectionView,TextView valueText,TextView labelText,TextView hintText,TextView footerText,Toolbar toolbar,RelativeLayout container,EditText inputField,View overlayView) {
    super(_bindingComponent, _root, 1);
    this.confirmButton = confirmButton;
    this.dividerView = dividerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sectionView = sectionView;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.container = container;
    this.inputField = inputField;
    this.overlayView = overlayView;
    this.cancelButton = confirmButton;
    this.dateFromText = titleText;
    this.hoursText = subtitleText;
    this.timeFromText = valueText;
    this.timeToText = labelText;
    this.dateToText = footerText;
  }
}
