/*
 * Holds typed references to the views of a request detail screen and lets subclasses bind them to
 * a shift change detail model and an approval form. A subclass supplies the views through the
 * constructor in its fixed parameter order. The constructor stores each view once, then stores
 * eight of them again under second field names, so both names reach the same widget. The two model
 * fields and the two abstract setters are what a concrete binding must complete.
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.requisition.ApprovalForm;
import app.requisition.ShiftChangeRequestDetailViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindingBase extends ViewDataBinding {
    public final TextView amountText;
    public final EditText commentEditText;
    public final TextView approvalText;
    public final TextView categoryText;
    public final TextView dateText;
    public final Button submitButton;
    public final TextView titleText;
    public final TextView statusText;
    public final Button cancelButton;
    public final TextView purposeText;
    public final TextView travelerText;
    public final TextView noteText;
    public final TextView receiptImage;
    public final TextView vendorText;
    public final LinearLayout actionContainer;
    public final ImageView imageView;
    public final RelativeLayout rootLayout;
    public final Spinner spinner;
    public final ConstraintLayout contentLayout;
    public final LinearLayout footerContainer;
    public final Toolbar toolbar;
    public final LinearLayout detailsContainer;
    public final CircleImageView avatarImage;
    public final RelativeLayout cardLayout;
    public final View rootView;
    // DetailBinding4's names for the approver row, the action buttons and the form's texts above.
    public final RelativeLayout approverLayout;
    public final Spinner approverSpinner;
    public final Button nextButton;
    public final Button prevButton;
    public final EditText commentEdit;
    public final TextView approverLabel;
    public final TextView authorText;
    public final TextView codeText;
    /**
     * Unlike the view fields, both model fields are public and mutable. Neither is assigned in
     * this class, so each stays null until a subclass or caller sets it.
     */
    public ApprovalForm travelViewModel;
    public ShiftChangeRequestDetailViewModel detailViewModel;

    /**
     * Arguments match by position in this parameter list, which differs from the field order
     * above. Swapping two views of the same type would still compile but would bind the wrong
     * widget.
     */
    public ActivityBindingBase(
            Object obj,
            View view,
            RelativeLayout rootLayout,
            Spinner spinner,
            Button submitButton,
            EditText commentEditText,
            TextView titleText,
            LinearLayout detailsContainer,
            TextView statusText,
            TextView dateText,
            LinearLayout footerContainer,
            TextView amountText,
            TextView receiptImage,
            ImageView imageView,
            RelativeLayout cardLayout,
            TextView approvalText,
            LinearLayout actionContainer,
            TextView categoryText,
            TextView vendorText,
            CircleImageView avatarImage,
            TextView travelerText,
            TextView purposeText,
            Button cancelButton,
            TextView noteText,
            Toolbar toolbar,
            ConstraintLayout contentLayout,
            View view2
    ) {
        // The 1 reserves one local observable-field slot in ViewDataBinding for the registrations
        // a subclass makes.
        super(obj, view, 1);
        this.rootLayout = rootLayout;
        this.spinner = spinner;
        this.submitButton = submitButton;
        this.commentEditText = commentEditText;
        this.titleText = titleText;
        this.detailsContainer = detailsContainer;
        this.statusText = statusText;
        this.dateText = dateText;
        this.footerContainer = footerContainer;
        this.amountText = amountText;
        this.receiptImage = receiptImage;
        this.imageView = imageView;
        this.cardLayout = cardLayout;
        this.approvalText = approvalText;
        this.actionContainer = actionContainer;
        this.categoryText = categoryText;
        this.vendorText = vendorText;
        this.avatarImage = avatarImage;
        this.travelerText = travelerText;
        this.purposeText = purposeText;
        this.cancelButton = cancelButton;
        this.noteText = noteText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        // rootView takes view2, the last argument, not view. view is the binding root handed to
        // the superclass, and the two need not be the same view.
        rootView = view2;
        // Each alias copies a final reference already stored above, so a pair can never point at
        // different views; for example, prevButton and cancelButton are one Button.
        approverLayout = rootLayout;
        approverSpinner = spinner;
        nextButton = submitButton;
        prevButton = cancelButton;
        commentEdit = commentEditText;
        approverLabel = approvalText;
        authorText = travelerText;
        codeText = receiptImage;
    }

    /**
     * Implementations receive the shift change detail model, the same type as detailViewModel.
     */
    public abstract void setHeaderViewModel(ShiftChangeRequestDetailViewModel viewModel);

    public abstract void setListViewModel(ApprovalForm viewModel);
}
