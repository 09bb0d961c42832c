/*
 * Holds the views of a shift exchange detail layout as public final references, each handed in
 * once through the constructor. It also keeps two mutable slots, for a ShiftExchangeFormState item
 * and a ShiftExchangeViewModel, which the concrete subclass fills through the abstract setters.
 * The superclass is told to watch one observable field, so a subclass can register a single model
 * for change callbacks.
 */
package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.overtime.ShiftExchangeFormState;
import app.overtime.ShiftExchangeViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ShiftDetailBindingBase extends ViewDataBinding
{
  public final ImageView avatarImage;
  public final RelativeLayout rootLayout;
  public final Button actionButton;
  public final TextView titleText;
  public final RelativeLayout contentLayout;
  public final TextView labelText;
  public final TextView valueText;
  public final TextView subtitleText;
  public final LinearLayout infoLayout;
  public final TextView countText;
  public final TextView footerText;
  public final RelativeLayout leftLayout;
  public final RelativeLayout rightLayout;
  public final CircleImageView avatarView;
  public final CircleImageView logoView;
  public final EditText inputField;
  public final TextView amountText;
  public final TextView dateText;
  public final TextView timeText;
  public final TextView typeText;
 /**
  * Not final, unlike the views: the constructor never assigns it, so it stays null until something
  * sets it after construction.
  */
 public ShiftExchangeFormState item;
  public final Button confirmButton;
  public final LinearLayout actionLayout;
  public final Toolbar toolbar;
  /**
   * Also left unset by the constructor; only setViewModel in a subclass gives it a value.
   */
  public ShiftExchangeViewModel viewModel;
  public final RelativeLayout headerLayout;
  public final TextView noteText;
  public final View separatorView;
  public final View dividerView;

  /**
   * The parameter order differs from the field declaration order, so callers must pass views in
   * this parameter order. Every view parameter is stored in a field; obj and view go to the
   * superclass.
   */
  public ShiftDetailBindingBase(Object obj, View view, ImageView avatarImage, RelativeLayout rootLayout,
                                   Button actionButton, TextView titleText, RelativeLayout contentLayout,
                                   TextView labelText, TextView valueText, TextView subtitleText,
                                   LinearLayout infoLayout, TextView countText, TextView footerText,
                                   RelativeLayout leftLayout, RelativeLayout rightLayout,
                                   CircleImageView avatarView, CircleImageView logoView, EditText inputField,
                                   TextView amountText, TextView dateText, TextView timeText, TextView typeText,
                                   LinearLayout actionLayout, Button confirmButton, Toolbar toolbar,
                                   RelativeLayout headerLayout, TextView noteText, View dividerView,
                                   View separatorView)
  {
    // The third argument is the number of observable fields the binding tracks; one slot is
    // reserved here.
    super(obj, view, 1);
    this.avatarImage = avatarImage;
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.infoLayout = infoLayout;
    this.countText = countText;
    this.footerText = footerText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.avatarView = avatarView;
    this.logoView = logoView;
    this.inputField = inputField;
    this.amountText = amountText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.typeText = typeText;
    this.confirmButton = confirmButton;
    this.actionLayout = actionLayout;
    this.toolbar = toolbar;
    this.headerLayout = headerLayout;
    this.noteText = noteText;
    this.separatorView = dividerView;
    this.dividerView = separatorView;
  }

  /**
   * Each subclass decides how the item reaches the views; this class only declares the entry
   * point.
   */
  public abstract void setItem(ShiftExchangeFormState shiftExchangeFormState);

  public abstract void setViewModel(ShiftExchangeViewModel shiftExchangeViewModel);
}
