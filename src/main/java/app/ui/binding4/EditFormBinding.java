/*
 * Declares the field layout of a form binding that a subclass fills and updates. The constructor
 * stores the given views in public final fields, so callers reach each view directly. The two
 * abstract setters are how a row and a view model get in. The subclass also stores them in the
 * non-final formViewModel and timeViewModel fields and reads them back when it binds. Passing 1 to
 * ViewDataBinding reserves one observed local field, which the subclass uses for the row.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.requisition.PriorOTRequestDetailRow;
import app.requisition.PriorOTRequestDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class EditFormBinding extends ViewDataBinding {
    /**
     * Subclasses have to pass views in exactly this parameter order. Two views of the same type in
     * swapped positions would still compile and cast, but the wrong view would then get that text
     * or listener.
     */
    public EditFormBinding(Object component, View root, RelativeLayout containerLayout, Spinner spinner, Button actionButton, EditText titleEditText, View dividerView, TextView subtitleText, TextView startTimeText, TextView labelText, TextView endTimeText, TextView dateText, TextView descriptionText, TextView noteText, TextView summaryText, ImageView primaryIcon, ImageView secondaryIcon, ImageView tertiaryIcon, View overlayView, TextView helperText, CircleImageView profileImage, TextView detailText, Button confirmButton, TextView infoText, TextView startValueText, TextView endValueText,
                                     Toolbar toolbar, ConstraintLayout rootLayout, RelativeLayout contentLayout, View bottomDivider) {
        // The last argument sets how many local fields the base can observe. One slot is enough
        // here because only the row is registered with updateRegistration().
        super(component, root, 1);
        this.containerLayout = containerLayout;
        this.spinner = spinner;
        this.actionButton = actionButton;
        this.titleEditText = titleEditText;
        this.dividerView = dividerView;
        this.subtitleText = subtitleText;
        this.startTimeText = startTimeText;
        this.labelText = labelText;
        this.endTimeText = endTimeText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.noteText = noteText;
        this.summaryText = summaryText;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.tertiaryIcon = tertiaryIcon;
        this.overlayView = overlayView;
        this.helperText = helperText;
        this.profileImage = profileImage;
        this.detailText = detailText;
        this.confirmButton = confirmButton;
        this.infoText = infoText;
        this.startValueText = startValueText;
        this.endValueText = endValueText;
        this.toolbar = toolbar;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Implementations are expected to register the row for change events as well as store it.
     * Otherwise edits made in the row would never reach the views.
     */
    public abstract void setFormViewModel(PriorOTRequestDetailRow formViewModel);

    /**
     * Implementations store the view model for their click and spinner handlers. Whether it is
     * observed depends on the subclass.
     */
    public abstract void setTimeViewModel(PriorOTRequestDetailViewModel timeViewModel);

    public final RelativeLayout containerLayout;
    /**
     * Not final, unlike the views. The subclass reads it from its text listeners and from executeBindings(), so
     * it must be assigned before those run.
     */
    public PriorOTRequestDetailRow formViewModel;
    public final Button actionButton;
    public final View dividerView;
    public final TextView subtitleText;
    public final TextView startTimeText;
    public final TextView labelText;
    public final TextView endTimeText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView noteText;
    public final TextView summaryText;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final ImageView tertiaryIcon;
    public final View overlayView;
    public final TextView helperText;
    public final CircleImageView profileImage;
    public final TextView detailText;
    public final Button confirmButton;
    public final TextView infoText;
    public final TextView startValueText;
    public final TextView endValueText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final EditText titleEditText;
    public final View bottomDivider;
    public final Toolbar toolbar;
    public final Spinner spinner;

    /**
     * Left null until setTimeViewModel() runs. While it is null, the subclass attaches no click
     * listeners and ignores spinner selections.
     */
    public PriorOTRequestDetailViewModel timeViewModel;
}
