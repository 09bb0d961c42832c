/*
 * Keeps thirty view references from the constructor, then gives twenty of them a second name by
 * assigning the same object to a second final field. Both names point at one view, so a change
 * made through either is seen through the other. Nothing runs here beyond storing; the bound
 * variables and their setters are left to subclasses.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import claim.viewmodel.ReimbursementSummaryViewModel;
import claim.viewmodel.TravelRequestBindings;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the view references for the report layout plus two bound variables, reportItem and
 * reportViewModel. Subclasses supply the update logic through the setters below.
 */
public abstract class ReportBindingBase extends ViewDataBinding {
  public final ImageView imageView1;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final Button button1;

  public final TextView textView1;

  public final EditText editText1;

  public final TextView textView2;

  public final RelativeLayout relativeLayout1;

  public final TextView textView3;

  public final View view1;

  public final View view2;

  public final RelativeLayout relativeLayout2;

  public final Spinner spinner1;

  public final View view3;

  public final RecyclerView recyclerView1;

  public final View view4;

  public final Button button2;

  public final Spinner spinner2;

  public final Spinner spinner3;

  public final Button button3;

  public final ConstraintLayout constraintLayout3;

  public final RelativeLayout relativeLayout3;

  public final Spinner spinner4;

  public final View view5;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final Toolbar toolbar1;

  public final RelativeLayout relativeLayout4;

  /**
   * Public and writable; nothing in this class assigns it, so it stays null until other code sets
   * it.
   */
  public TravelRequestBindings reportItem;

  public ReimbursementSummaryViewModel reportViewModel;

  // The views under the names the screen's binding gives them.
  public final View closeButton;
  /**
   * Several aliases have a wider type than their source; rateRow, for example, holds
   * relativeLayout3 as a View, so type-specific calls need a cast.
   */
  public final View rateRow;
  public final View urgentLabel;
  public final View finishButton;
  public final TextView remarksInput;
  public final TextView purposeInput;
  public final View claimTypeRow;
  public final View currencyTitle;
  public final View currencyHint;
  /**
   * addAttachButton, clearButton, statusSpinner and addNewButton hold spinner4, spinner1, spinner2
   * and spinner3, and keep the Spinner type.
   */
  public final Spinner addAttachButton;
  /**
   * destinationInput holds button1, a Button seen through its TextView type.
   */
  public final TextView destinationInput;
  public final Spinner clearButton;
  public final Spinner statusSpinner;
  public final View submitButton;
  public final View reviewedLabel;
  public final Spinner addNewButton;
  public final View reviewedDivider;
  public final View currencyContainer;
  public final View budgetContainer;
  public final View reviewedValue;

  public ReportBindingBase(Object _bindingComponent, View _root,
      ImageView imageView1, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      Button button1, TextView textView1, EditText editText1, TextView textView2,
      RelativeLayout relativeLayout1, TextView textView3, View view1, View view2,
      RelativeLayout relativeLayout2, Spinner spinner1, View view3, RecyclerView recyclerView1,
      View view4, Button button2, Spinner spinner2, Spinner spinner3, Button button3,
      ConstraintLayout constraintLayout3, RelativeLayout relativeLayout3, Spinner spinner4,
      View view5, TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      Toolbar toolbar1, RelativeLayout relativeLayout4) {
    // Reserves one observer slot with ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.imageView1 = imageView1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.button1 = button1;
    this.textView1 = textView1;
    this.editText1 = editText1;
    this.textView2 = textView2;
    this.relativeLayout1 = relativeLayout1;
    this.textView3 = textView3;
    this.view1 = view1;
    this.view2 = view2;
    this.relativeLayout2 = relativeLayout2;
    this.spinner1 = spinner1;
    this.view3 = view3;
    this.recyclerView1 = recyclerView1;
    this.view4 = view4;
    this.button2 = button2;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.button3 = button3;
    this.constraintLayout3 = constraintLayout3;
    this.relativeLayout3 = relativeLayout3;
    this.spinner4 = spinner4;
    this.view5 = view5;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbar1 = toolbar1;
    this.relativeLayout4 = relativeLayout4;
    // These assignments read the constructor parameters, not the fields, so their order relative
    // to the first block does not matter. Each alias is final and must be assigned exactly once
    // here.
    this.purposeInput = textView2;
    this.claimTypeRow = textView5;
    this.budgetContainer = view1;
    this.currencyTitle = textView4;
    this.currencyContainer = relativeLayout2;
    this.clearButton = spinner1;
    this.currencyHint = view2;
    this.statusSpinner = spinner2;
    this.addNewButton = spinner3;
    // closeButton and submitButton are constraintLayout1 and constraintLayout2. Ten fields have no
    // alias: textView1, textView3, textView7, relativeLayout1, relativeLayout4, view3, view4,
    // recyclerView1, constraintLayout3 and toolbar1.
    this.closeButton = constraintLayout1;
    this.urgentLabel = imageView1;
    this.submitButton = constraintLayout2;
    this.reviewedLabel = textView6;
    this.rateRow = relativeLayout3;
    this.addAttachButton = spinner4;
    this.reviewedDivider = view5;
    this.remarksInput = editText1;
    this.finishButton = button2;
    // reviewedValue is button3 and finishButton is button2, both held as plain View.
    this.reviewedValue = button3;
    this.destinationInput = button1;
  }

  /**
   * Takes TravelRequestBindings, the type of reportItem.
   */
  public abstract void setExpenseForm(TravelRequestBindings reportItem);

  /**
   * Takes ReimbursementSummaryViewModel, the type of reportViewModel.
   */
  public abstract void setExpenseItem(ReimbursementSummaryViewModel reportViewModel);
}
