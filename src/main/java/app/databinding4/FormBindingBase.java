/*
 * Abstract holder for the views of a large form layout and two bound variables, mDetailsViewModel
 * and mFormViewModel, whose setters subclasses implement. The constructor takes every view by
 * position and copies each into a final field of the same name. Field order, parameter order and
 * the subclass's call must therefore stay aligned. The repeated type groupings noted below are the
 * only structure the code shows among the generic names.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import claim.viewmodel.ReimbursementRequestViewModel;
import claim.viewmodel.TravelRequestData;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
  /**
   * The first twelve fields are single views of mixed types. If the layout changes a widget's
   * type, both this field and the subclass's matching cast must change.
   */
  public final TextView textView1;

  public final RelativeLayout relativeLayout1;

  public final LinearLayout linearLayout1;

  public final Button button1;

  public final View view1;

  public final ImageView imageView1;

  public final TextView textView2;

  public final ImageView imageView2;

  public final TextView textView3;

  /**
   * The only RecyclerView in this binding; nothing here sets its adapter or items.
   */
  public final RecyclerView recyclerView1;

  public final TextView textView4;

  public final RelativeLayout relativeLayout2;

  /**
   * editText1 is followed by view2, a plain View. Like every View-typed field, view2 accepts any
   * widget the subclass passes.
   */
  public final EditText editText1;

  public final View view2;

  /**
   * From here on, each of the eight Spinners sits between a RelativeLayout before it and a View
   * after it, from relativeLayout3, spinner1, view3 through relativeLayout10, spinner8, view22.
   * Any reordering must keep that grouping in the fields, the parameters and the assignments
   * alike.
   */
  public final RelativeLayout relativeLayout3;

  public final Spinner spinner1;

  public final View view3;

  public final RelativeLayout relativeLayout4;

  public final Spinner spinner2;

  public final View view4;

  public final RelativeLayout relativeLayout5;

  public final Spinner spinner3;

  public final View view5;

  public final RelativeLayout relativeLayout6;

  public final Spinner spinner4;

  public final View view6;

  public final RelativeLayout relativeLayout7;

  public final Spinner spinner5;

  public final View view7;

  /**
   * editText2 and constraintLayout1 interrupt the Spinner groups, which resume with
   * relativeLayout8.
   */
  public final EditText editText2;

  public final ConstraintLayout constraintLayout1;

  public final RelativeLayout relativeLayout8;

  public final Spinner spinner6;

  public final View view8;

  public final RelativeLayout relativeLayout9;

  public final Spinner spinner7;

  public final View view9;

  /**
   * textView5 to textView10 alternate with view10 to view15, one View after each TextView.
   */
  public final TextView textView5;

  public final View view10;

  public final TextView textView6;

  public final View view11;

  public final TextView textView7;

  public final View view12;

  public final TextView textView8;

  public final View view13;

  public final TextView textView9;

  public final View view14;

  public final TextView textView10;

  public final View view15;

  /**
   * Five TextViews in a row, textView11 to textView15. Same-typed neighbours like these can be
   * swapped in a call without any compile error, so only reading the code checks their order.
   */
  public final TextView textView11;

  public final TextView textView12;

  public final TextView textView13;

  public final TextView textView14;

  public final TextView textView15;

  /**
   * editText3 to editText7 each pair with the View that follows, view16 to view20.
   */
  public final EditText editText3;

  public final View view16;

  public final EditText editText4;

  public final View view17;

  public final EditText editText5;

  public final View view18;

  public final EditText editText6;

  public final View view19;

  public final EditText editText7;

  public final View view20;

  /**
   * textView16 to textView20 form another run of five same-typed parameters that the compiler
   * cannot tell apart.
   */
  public final TextView textView16;

  public final TextView textView17;

  public final TextView textView18;

  public final TextView textView19;

  public final TextView textView20;

  public final View view21;

  public final EditText editText8;

  /**
   * The eighth and last Spinner group; its trailing View is view22.
   */
  public final RelativeLayout relativeLayout10;

  public final Spinner spinner8;

  public final View view22;

  public final RelativeLayout relativeLayout11;

  public final View view23;

  public final TextView textView21;

  public final View view24;

  public final EditText editText9;

  public final View view25;

  /**
   * button2 is the second of two Buttons, and switch1 is the only Switch.
   */
  public final Button button2;

  public final View view26;

  public final Switch switch1;

  public final View view27;

  public final View view28;

  /**
   * editText10 to editText12 pair again with the following Views, view29 to view31.
   */
  public final EditText editText10;

  public final View view29;

  public final EditText editText11;

  public final View view30;

  public final EditText editText12;

  public final View view31;

  /**
   * A run of twenty-three TextViews, textView22 to textView44. It is the longest stretch of
   * same-typed parameters in the constructor, where a misplaced argument still compiles.
   */
  public final TextView textView22;

  public final TextView textView23;

  public final TextView textView24;

  public final TextView textView25;

  public final TextView textView26;

  public final TextView textView27;

  public final TextView textView28;

  public final TextView textView29;

  public final TextView textView30;

  public final TextView textView31;

  public final TextView textView32;

  public final TextView textView33;

  public final TextView textView34;

  public final TextView textView35;

  public final TextView textView36;

  public final TextView textView37;

  public final TextView textView38;

  public final TextView textView39;

  public final TextView textView40;

  public final TextView textView41;

  public final TextView textView42;

  public final TextView textView43;

  public final TextView textView44;

  /**
   * toolbar1 is the only Toolbar field.
   */
  public final Toolbar toolbar1;

  public final RelativeLayout relativeLayout12;

  public final TextView textView45;

  public final View view32;

  public final TextView textView46;

  public final RelativeLayout relativeLayout13;

  public final View view33;

  /**
   * editText13 is the last of thirteen EditTexts, and view35 below is the last of thirty-five
   * plain Views.
   */
  public final EditText editText13;

  public final View view34;

  public final View view35;

  /**
   * Holds the TravelRequestData value that setClaimDetails receives. Nothing in this class writes
   * it, and it is public, so other code can read or replace it.
   */
  public TravelRequestData mDetailsViewModel;

  /**
   * Holds the ReimbursementRequestViewModel value that setClaimSummary receives. Like
   * mDetailsViewModel, nothing here writes it.
   */
  public ReimbursementRequestViewModel mFormViewModel;

  /**
   * Stores each of its 124 view arguments as given, with no null checks, into the field of the
   * same name. Java requires each final field to be assigned exactly once, so adding or removing a
   * view needs a field, a parameter and an assignment together.
   */
  public FormBindingBase(Object _bindingComponent, View _root,
      TextView textView1, RelativeLayout relativeLayout1, LinearLayout linearLayout1,
      Button button1, View view1, ImageView imageView1, TextView textView2, ImageView imageView2,
      TextView textView3, RecyclerView recyclerView1, TextView textView4, RelativeLayout relativeLayout2,
      EditText editText1, View view2, RelativeLayout relativeLayout3, Spinner spinner1, View view3,
      RelativeLayout relativeLayout4, Spinner spinner2, View view4, RelativeLayout relativeLayout5,
      Spinner spinner3, View view5, RelativeLayout relativeLayout6, Spinner spinner4, View view6,
      RelativeLayout relativeLayout7, Spinner spinner5, View view7, EditText editText2,
      ConstraintLayout constraintLayout1, RelativeLayout relativeLayout8, Spinner spinner6,
      View view8, RelativeLayout relativeLayout9, Spinner spinner7, View view9, TextView textView5,
      View view10, TextView textView6, View view11, TextView textView7, View view12, TextView textView8,
      View view13, TextView textView9, View view14, TextView textView10, View view15,
      TextView textView11, TextView textView12, TextView textView13, TextView textView14,
      TextView textView15, EditText editText3, View view16, EditText editText4, View view17,
      EditText editText5, View view18, EditText editText6, View view19, EditText editText7,
      View view20, TextView textView16, TextView textView17, TextView textView18, TextView textView19,
      TextView textView20, View view21, EditText editText8, RelativeLayout relativeLayout10,
      Spinner spinner8, View view22, RelativeLayout relativeLayout11, View view23, TextView textView21,
      View view24, EditText editText9, View view25, Button button2, View view26, Switch switch1,
      View view27, View view28, EditText editText10, View view29, EditText editText11, View view30,
      EditText editText12, View view31, TextView textView22, TextView textView23, TextView textView24,
      TextView textView25, TextView textView26, TextView textView27, TextView textView28,
      TextView textView29, TextView textView30, TextView textView31, TextView textView32,
      TextView textView33, TextView textView34, TextView textView35, TextView textView36,
      TextView textView37, TextView textView38, TextView textView39, TextView textView40,
      TextView textView41, TextView textView42, TextView textView43, TextView textView44,
      Toolbar toolbar1, RelativeLayout relativeLayout12, TextView textView45, View view32,
      TextView textView46, RelativeLayout relativeLayout13, View view33, EditText editText13,
      View view34, View view35) {
    // The 1 reserves one observer slot, numbered 0, in ViewDataBinding for subclasses to register
    // an observable in.
    super(_bindingComponent, _root, 1);
    this.textView1 = textView1;
    this.relativeLayout1 = relativeLayout1;
    this.linearLayout1 = linearLayout1;
    this.button1 = button1;
    this.view1 = view1;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.recyclerView1 = recyclerView1;
    this.textView4 = textView4;
    this.relativeLayout2 = relativeLayout2;
    this.editText1 = editText1;
    this.view2 = view2;
    this.relativeLayout3 = relativeLayout3;
    this.spinner1 = spinner1;
    this.view3 = view3;
    this.relativeLayout4 = relativeLayout4;
    this.spinner2 = spinner2;
    this.view4 = view4;
    this.relativeLayout5 = relativeLayout5;
    this.spinner3 = spinner3;
    this.view5 = view5;
    this.relativeLayout6 = relativeLayout6;
    this.spinner4 = spinner4;
    this.view6 = view6;
    this.relativeLayout7 = relativeLayout7;
    this.spinner5 = spinner5;
    this.view7 = view7;
    this.editText2 = editText2;
    this.constraintLayout1 = constraintLayout1;
    this.relativeLayout8 = relativeLayout8;
    this.spinner6 = spinner6;
    this.view8 = view8;
    this.relativeLayout9 = relativeLayout9;
    this.spinner7 = spinner7;
    this.view9 = view9;
    this.textView5 = textView5;
    this.view10 = view10;
    this.textView6 = textView6;
    this.view11 = view11;
    this.textView7 = textView7;
    this.view12 = view12;
    this.textView8 = textView8;
    this.view13 = view13;
    this.textView9 = textView9;
    this.view14 = view14;
    this.textView10 = textView10;
    this.view15 = view15;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.editText3 = editText3;
    this.view16 = view16;
    this.editText4 = editText4;
    this.view17 = view17;
    this.editText5 = editText5;
    this.view18 = view18;
    this.editText6 = editText6;
    this.view19 = view19;
    this.editText7 = editText7;
    this.view20 = view20;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.view21 = view21;
    this.editText8 = editText8;
    this.relativeLayout10 = relativeLayout10;
    this.spinner8 = spinner8;
    this.view22 = view22;
    this.relativeLayout11 = relativeLayout11;
    this.view23 = view23;
    this.textView21 = textView21;
    this.view24 = view24;
    this.editText9 = editText9;
    this.view25 = view25;
    this.button2 = button2;
    this.view26 = view26;
    this.switch1 = switch1;
    this.view27 = view27;
    this.view28 = view28;
    this.editText10 = editText10;
    this.view29 = view29;
    this.editText11 = editText11;
    this.view30 = view30;
    this.editText12 = editText12;
    this.view31 = view31;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView43 = textView43;
    this.textView44 = textView44;
    this.toolbar1 = toolbar1;
    this.relativeLayout12 = relativeLayout12;
    this.textView45 = textView45;
    this.view32 = view32;
    this.textView46 = textView46;
    this.relativeLayout13 = relativeLayout13;
    this.view33 = view33;
    this.editText13 = editText13;
    this.view34 = view34;
    this.view35 = view35;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and when the views refresh.
   */
  public abstract void setClaimDetails(TravelRequestData detailsViewModel);

  public abstract void setClaimSummary(ReimbursementRequestViewModel formViewModel);
}
