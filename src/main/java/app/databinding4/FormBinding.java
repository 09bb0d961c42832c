/*
 * Holds direct references to the views of a reimbursement form layout and declares how two view
 * models attach to it. A concrete subclass passes the inflated root and each child view into the
 * constructor, which stores every one exactly once in a final field, so callers reach views
 * without any lookup. The two model fields are public and mutable, while the wiring of each model
 * to the views is left to the abstract bind methods. Assigning a model field does not by itself
 * call either bind method.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import claim.viewmodel.ReimbursementBindings;
import claim.viewmodel.ReimbursementFormViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract because both bind methods have no body here, so only a subclass that implements them
 * can be created.
 */
public abstract class FormBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final EditText inputField;
    public final View separator;
    public final Button submitButton;
    public final ConstraintLayout formLayout;
    public final TextView labelText;
    public final ImageView iconImage;
    public final TextView hintText;
    public final ConstraintLayout footerLayout;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    public final Button cancelButton;
    public final Spinner categorySpinner;
    public final RelativeLayout pickerLayout;
    public final ImageView previewImage;
    public final TextView previewText;
    public final RelativeLayout detailLayout;
    public final ImageView statusImage;
    public final TextView statusText;
    public final TableLayout dataTable;
    public final TextView rowOneText;
    public final TextView rowTwoText;
    public final TextView rowThreeText;
    public final TextView rowFourText;
    public final Toolbar toolbar;
    public final TextView captionText;
    public final TextView captionSubText;
    public final View bottomBar;

    /**
     * Many parameters share a type: eleven are TextView and five are plain View besides the root.
     * Swapping two same-typed arguments in the subclass call still compiles but silently wires the
     * wrong view, so the argument order must follow this list exactly.
     */
    public FormBinding(Object _bindingComponent, View _root, RelativeLayout rootLayout, EditText inputField, View separator, Button submitButton, ConstraintLayout formLayout, TextView labelText, ImageView iconImage, TextView hintText, ConstraintLayout footerLayout, View topDivider, View middleDivider, View bottomDivider, Button cancelButton, Spinner categorySpinner, RelativeLayout pickerLayout, ImageView previewImage, TextView previewText, RelativeLayout detailLayout, ImageView statusImage, TextView statusText, TableLayout dataTable, TextView rowOneText, TextView rowTwoText, TextView rowThreeText, TextView rowFourText, Toolbar toolbar, TextView captionText, TextView captionSubText, View bottomBar) {
        // The third argument is the number of observable local fields that ViewDataBinding keeps
        // listener slots for; this binding reserves one.
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.separator = separator;
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.footerLayout = footerLayout;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.cancelButton = cancelButton;
        this.categorySpinner = categorySpinner;
        this.pickerLayout = pickerLayout;
        this.previewImage = previewImage;
        this.previewText = previewText;
        this.detailLayout = detailLayout;
        this.statusImage = statusImage;
        this.statusText = statusText;
        this.dataTable = dataTable;
        this.rowOneText = rowOneText;
        this.rowTwoText = rowTwoText;
        this.rowThreeText = rowThreeText;
        this.rowFourText = rowFourText;
        this.toolbar = toolbar;
        this.captionText = captionText;
        this.captionSubText = captionSubText;
        this.bottomBar = bottomBar;
    }

    /**
     * Both model fields start null and are never written in this class, so code reading them must
     * allow for null until something assigns them.
     */
    public ReimbursementFormViewModel settingsViewModel;
    public ReimbursementBindings formViewModel;

    /**
     * The parameter names mirror the fields, but the types are crossed: formViewModel is a
     * ReimbursementBindings and settingsViewModel is a ReimbursementFormViewModel, so callers must
     * pass the type the signature names.
     */
    public abstract void bindFormModel(ReimbursementBindings formViewModel);
    public abstract void bindSettingsModel(ReimbursementFormViewModel settingsViewModel);
}
