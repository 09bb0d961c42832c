/*
 * Abstract data-binding base for a form layout with two date fields, two step buttons, a hint, a
 * label and two lists; it keeps the views handed in by EditRecordBindingImpl and two variables.
 * The RequestStatusViewModel presenter feeds the click listeners. The DateFormState is observed as
 * field 0, which is why 1 is passed to super, and it supplies the date, remarks and hint values.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.requeststatus.DateFormState;
import app.requeststatus.RequestStatusViewModel;

public abstract class EditRecordBinding extends ViewDataBinding {
    public final RelativeLayout actionRow;
    public final ImageView decrementButton;
    public final TextView endDateView;
    public final TextView hintView;
    public final ImageView incrementButton;
    /**
     * Not observed: only a setPresenter call marks the binding dirty, not changes made inside the
     * presenter.
     */
    public RequestStatusViewModel presenter;
    public final RecyclerView primaryList;
    public final RelativeLayout rightRow;
    public final RelativeLayout rightRow2;
    public final ConstraintLayout rootLayout;
    public final TextView secondaryLabel;
    public final RecyclerView secondaryList;
    public final TextView summaryView;
    public final Toolbar toolbar;
    public final View toolbarDivider;
    public final TextView titleView;
    /**
     * Observed once setViewModel registers it, so each of its property notifications schedules a
     * rebind.
     */
    public DateFormState viewModel;

    public EditRecordBinding(Object dataBindingComponent, View view, ConstraintLayout constraintLayout, TextView textView, RelativeLayout relativeLayout, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView2, TextView textView3, RelativeLayout relativeLayout2, Toolbar toolbar2, RelativeLayout relativeLayout3, TextView textView4, ImageView imageView, ImageView imageView2, TextView textView5, View view2) {
        super(dataBindingComponent, view, 1);
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.rightRow2 = relativeLayout;
        this.primaryList = recyclerView;
        this.secondaryList = recyclerView2;
        this.secondaryLabel = textView2;
        this.endDateView = textView3;
        this.rightRow = relativeLayout2;
        this.toolbar = toolbar2;
        this.actionRow = relativeLayout3;
        this.hintView = textView4;
        this.decrementButton = imageView;
        this.incrementButton = imageView2;
        this.summaryView = textView5;
        this.toolbarDivider = view2;
    }

    /**
     * Implemented to store the presenter and repoint the four click listeners on the next binding
     * pass.
     */
    public abstract void setPresenter(RequestStatusViewModel requestStatusViewModel);

    public abstract void setViewModel(DateFormState dateFormState);
}
