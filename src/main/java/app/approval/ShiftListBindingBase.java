/*
 * Holds the views of a shift list screen as public final references set once in the constructor,
 * plus two mutable slots for an ActionBarState item and a ShiftExchangeWorkflowViewModel. A
 * concrete subclass implements the two setters, and the superclass is set up to observe one model
 * field.
 */
package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.overtime.ActionBarState;
import app.overtime.ShiftExchangeWorkflowViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ShiftListBindingBase extends ViewDataBinding
{
  public final TextView titleText;
  public final RelativeLayout detailLayout;
  public final TextView labelText;
  public final TextView valueText;
  public final TextView dateText;
  public final View divider;
  public final TextView typeText;
  public final Toolbar toolbar;
  public final TextView footerText;
  public final TextView nameText;
  public final Button button;
  /**
   * Neither item nor viewModel is assigned by the constructor; both start null.
   */
  public ActionBarState item;
  public ShiftExchangeWorkflowViewModel viewModel;
  public final TextView statusText;
  public final RelativeLayout contentLayout;
  public final CircleImageView avatarView;
  public final ScrollView scrollView;
  /**
   * Callers must pass views in this parameter order, which differs from the field order; all
   * fifteen view fields are assigned here.
   */
  public ShiftListBindingBase(Object obj, View view, TextView titleText, Button button,
                                 TextView labelText, TextView valueText, TextView dateText, TextView typeText,
                                 TextView footerText, CircleImageView avatarView, TextView nameText,
                                 RelativeLayout detailLayout, RelativeLayout contentLayout, Toolbar toolbar,
                                 ScrollView scrollView, View divider, TextView statusText)
  {
    // The third argument reserves one observable field slot for change tracking.
    super(obj, view, 1);
    this.titleText = titleText;
    this.button = button;
    this.labelText = labelText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.typeText = typeText;
    this.footerText = footerText;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.detailLayout = detailLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.divider = divider;
    this.statusText = statusText;
  }

  /**
   * Declared abstract so each layout-specific subclass binds the item in its own way.
   */
  public abstract void setItem(ActionBarState actionBarState);

  public abstract void setViewModel(ShiftExchangeWorkflowViewModel shiftExchangeWorkflowViewModel);
}
