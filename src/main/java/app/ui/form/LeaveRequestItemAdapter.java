/*
 * Holds the new meal request form's views as final fields, along with two model slots: a
 * MealRequestForm and a MealRequestFormViewModel. The subclass fills these slots through the
 * abstract setters, and callers read them back through the getters. The constructor only stores
 * views, so all binding logic lives in the subclass.
 */
package app.ui.form;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.meal.workflow.MealRequestForm;
import app.meal.workflow.MealRequestFormViewModel;

/** Binding of activity_new_meal_request (the new meal request form); FormBinding implements it. */
public abstract class LeaveRequestItemAdapter extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final EditText requesterText;
    public final TextView dateText;
    public final Spinner thirdSpinner;
    public final RecyclerView mealOptionList;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public final EditText titleText;
    public final Toolbar toolbar;
    public final RelativeLayout headerLayout;
    public final RelativeLayout dateLayout;
    public final RelativeLayout contentLayout;
    /**
     * Null until setFormModel runs; getFormModel returns whatever is stored, null included.
     */
    protected MealRequestForm formModel;
    /**
     * Null until setViewModel runs; getViewModel returns it as stored.
     */
    protected MealRequestFormViewModel viewModel;

    protected LeaveRequestItemAdapter(Object component, View root, LinearLayout actionLayout, EditText requesterText,
            TextView dateText, Spinner thirdSpinner, RecyclerView mealOptionList, Spinner firstSpinner,
            Spinner secondSpinner, EditText titleText, Toolbar toolbar, RelativeLayout headerLayout,
            RelativeLayout dateLayout, RelativeLayout contentLayout) {
        // One local observable field, which leaves the subclass room to observe a single source.
        super(component, root, 1);
        this.actionLayout = actionLayout;
        this.requesterText = requesterText;
        this.dateText = dateText;
        this.thirdSpinner = thirdSpinner;
        this.mealOptionList = mealOptionList;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.dateLayout = dateLayout;
        this.contentLayout = contentLayout;
    }

    public MealRequestForm getFormModel() {
        // Returns the stored reference itself, so the caller and the binding share the same form
        // object.
        return formModel;
    }

    public MealRequestFormViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implemented by the subclass, which decides how the form reaches the spinners and text
     * fields.
     */
    public abstract void setFormModel(MealRequestForm form);

    public abstract void setViewModel(MealRequestFormViewModel viewModel);
}
