/*
 * Declares the views of a form layout as final fields, and the two bound models, leaving how they
 * are bound to a subclass. FormBinding supplies the views through the constructor and implements
 * both setters.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.requisition.ShortLeaveRemarksHolder;
import app.requisition.ShortLeaveDetailViewModel;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase extends ViewDataBinding {
    public final View footerView;
    public final TextView statusText;
    public final Toolbar toolbar;
    /**
     * Written by the setViewModel() implementation. FormBinding reads it at the start of
     * executeBindings() and in selectItem().
     */
    public ShortLeaveDetailViewModel viewModel;
    /**
     * Written by setDetailModel(). FormBinding's watchers write edits into it and store nothing
     * while it is null.
     */
    public ShortLeaveRemarksHolder detailModel;
    public final TextView roleText;
    public final TextView nameLabel;
    public final TextView emailText;
    public final TextView titleInput;
    public final Button plusButton;
    public final TextView phoneText;
    public final CircleImageView avatarView;
    public final TextView noteLabel;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final Button minusButton;
    public final TextView noteInput;
    public final ConstraintLayout contentLayout;
    public final RelativeLayout memberLayout;
    /**
     * nameInput is the only field typed EditText; the other watched text fields are typed
     * TextView.
     */
    public final EditText nameInput;
    public final TextView companyInput;
    public final RelativeLayout rootLayout;
    public final TextView addressText;
    public final LinearLayout addressLayout;
    public final Spinner spinner;
    public final TextView companyText;
    public final LinearLayout companyLayout;
    public final LinearLayout noteLayout;
    public final TextView dateText;

    /**
     * The parameter order differs from the field order. FormBinding passes its mapped slots in
     * this order, so any reordering here must be matched there.
     */
    public FormBindingBase(Object bindingComponent, View root, RelativeLayout rootLayout, Spinner spinner, Button minusButton, EditText nameInput, TextView emailText, TextView titleText, TextView phoneText, TextView addressText, LinearLayout addressLayout, TextView companyText, ImageView avatarImage, RelativeLayout memberLayout, TextView nameLabel, TextView companyInput, LinearLayout companyLayout, TextView roleText, CircleImageView avatarView, TextView titleInput, TextView noteLabel, Button plusButton, TextView statusText, TextView noteInput, LinearLayout noteLayout, TextView dateText, Toolbar toolbar, ConstraintLayout contentLayout, View footerView) {
        // The 1 reserves one observed-object slot in ViewDataBinding; FormBinding registers
        // detailModel in that slot as slot 0.
        super(bindingComponent, root, 1);
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.minusButton = minusButton;
        this.nameInput = nameInput;
        this.emailText = emailText;
        this.titleText = titleText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.addressLayout = addressLayout;
        this.companyText = companyText;
        this.avatarImage = avatarImage;
        this.memberLayout = memberLayout;
        this.nameLabel = nameLabel;
        this.companyInput = companyInput;
        this.companyLayout = companyLayout;
        this.roleText = roleText;
        this.avatarView = avatarView;
        this.titleInput = titleInput;
        this.noteLabel = noteLabel;
        this.plusButton = plusButton;
        this.statusText = statusText;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.dateText = dateText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.footerView = footerView;
    }

    /**
     * In FormBinding, setting the detail marks dirty bit 1, which every detail-derived view in executeBindings()
     * checks.
     */
    public abstract void setDetailModel(ShortLeaveRemarksHolder detailModel);

    /**
     * FormBinding's implementation sets only bit 2, which refreshes the button listeners and
     * nothing else.
     */
    public abstract void setViewModel(ShortLeaveDetailViewModel viewModel);
}
