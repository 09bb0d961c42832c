/*
 * Keeps the views of a shift request approval screen as public final references set once in the
 * constructor, with mutable slots for an ApprovalDetail item and a ShiftChangeWorkflowViewModel. A
 * concrete subclass implements the setters, and the superclass tracks one observable field.
 */
package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.overtime.ApprovalDetail;
import app.overtime.ShiftChangeWorkflowViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ShiftRequestBindingBase extends ViewDataBinding
{
  public final Button finishButton;
  public final TextView titleText;
  public final TextView codeText;
  public final TextView footerText;
  public final TextView nameText;
  public final RelativeLayout newShiftText;
  public final TextView statusText;
  public final RelativeLayout currentShiftText;
  public final ScrollView scrollView;
  public final Toolbar toolbar;
  public final CircleImageView avatarImage;
  public final TextView dateText;
  public final TextView dateButton;
  public final View submitView;
 /**
  * Left null by the constructor; filled only through setItem in a subclass.
  */
 public ApprovalDetail item;
  public ShiftChangeWorkflowViewModel viewModel;

  /**
   * Views must be passed in this parameter order; the constructor stores all fourteen of them.
   */
  public ShiftRequestBindingBase(Object obj, View view, TextView titleText, Button finishButton,
                                    TextView nameText,TextView footerText, TextView codeText, TextView valueText,
                                    CircleImageView avatarImage, TextView dateText, RelativeLayout currentShiftText,
                                    RelativeLayout newShiftText, Toolbar toolbar, ScrollView scrollView,
                                    View submitView, TextView dateButton)
  {
    // Reserves one observable field slot in the superclass for change tracking.
    super(obj, view, 1);
    this.titleText = titleText;
    this.finishButton = finishButton;

    this.dateButton = dateButton;
    this.dateText = dateText;
    this.nameText = nameText;
    this.codeText = codeText;
    this.avatarImage = avatarImage;
    // The valueText argument is stored in the statusText field; there is no valueText field.
    this.statusText = valueText;
    this.currentShiftText = currentShiftText;
    this.newShiftText = newShiftText;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.submitView = submitView;
    this.footerText = footerText;
  }

  /**
   * Subclasses implement how the approval detail reaches the views.
   */
  public abstract void setItem(ApprovalDetail approvalDetail);

  public abstract void setViewModel(ShiftChangeWorkflowViewModel shiftChangeWorkflowViewModel);
}
