/*
 * Declares the abstract data-binding holder for an overtime form screen. It keeps final references
 * to the screen's views, from the icon and type spinner to the save and cancel buttons, and two
 * bindable variables: a ShiftChangeViewModel and an OvertimeListViewModel. A generated subclass
 * implements the two abstract setters, which store a variable and refresh the views that read it.
 * The view references are fixed at construction and exposed as public fields.
 */
package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.overtime.OvertimeListViewModel;
import app.overtime.ShiftChangeViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class OvertimeFormBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final Button saveButton;
    public final RelativeLayout formLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final Spinner typeSpinner;
    public final CircleImageView avatarImage;
    public final EditText inputEdit;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView captionText;
    public final Button cancelButton;
    public final Toolbar toolbar;
    public final LinearLayout buttonsLayout;
    public final RelativeLayout footerLayout;
    /**
     * Bound variables read by the subclass's binding code; both stay null until something assigns
     * them.
     */
    public ShiftChangeViewModel viewModelForm;
    public OvertimeListViewModel viewModelList;

    public abstract void setFormViewModel(final ShiftChangeViewModel viewModel);

    /**
     * Receives the binding component and the root view, then each view in field order. The 1
     * passed up tells ViewDataBinding to reserve one observable local field for the subclass.
     */
    public OvertimeFormBinding(final Object o, final View view, final ImageView iconImage, final Button saveButton, final RelativeLayout formLayout, final TextView titleText, final TextView subtitleText, final TextView valueText, final Spinner typeSpinner, final CircleImageView avatarImage, final EditText inputEdit, final TextView labelText, final TextView hintText, final TextView captionText, final Button cancelButton, final Toolbar toolbar, final LinearLayout buttonsLayout, final RelativeLayout footerLayout) {
        super(o, view, 1);
        this.iconImage = iconImage;
        this.saveButton = saveButton;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.typeSpinner = typeSpinner;
        this.avatarImage = avatarImage;
        this.inputEdit = inputEdit;
        this.labelText = labelText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.cancelButton = cancelButton;
        this.toolbar = toolbar;
        this.buttonsLayout = buttonsLayout;
        this.footerLayout = footerLayout;
    }

    public abstract void setListViewModel(final OvertimeListViewModel viewModel);
}
