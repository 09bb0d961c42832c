/*
 * Abstract binding for a form with two spinners and a submit button. A subclass passes eight views
 * to the constructor and implements setFormModel for the single public variable, formModel.
 */
package app.approval.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.recruitment.requisition.PlaceholderViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    public final View rootView;

    public final ConstraintLayout formLayout;

    public final Spinner firstSpinner;

    public final Spinner secondSpinner;

    public final Toolbar toolbar;

    public final RelativeLayout bottomBar;

    public final Button submitButton;

    public final View divider;

    /**
     * Public and non-final. SpinnerFormBindingImpl reads it on each submit tap, so a direct
     * assignment also changes what the tap returns.
     */
    public PlaceholderViewModel formModel;

    public SpinnerFormBinding(Object _bindingComponent, View _root, View rootView, ConstraintLayout formLayout, Spinner firstSpinner, Spinner secondSpinner, Toolbar toolbar, RelativeLayout bottomBar, Button submitButton, View divider) {
        // 0 observable local fields, so onFieldChange has nothing to react to.
        super(_bindingComponent, _root, 0);
        this.rootView = rootView;
        this.formLayout = formLayout;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.toolbar = toolbar;
        this.bottomBar = bottomBar;
        this.submitButton = submitButton;
        this.divider = divider;
    }

    public abstract void setFormModel(PlaceholderViewModel v);
}
