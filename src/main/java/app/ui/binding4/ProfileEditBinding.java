/*
 * Abstract binding for a form screen with a list, a sort spinner, a search field, requester and
 * approver sections and several buttons. Each view is a final public field copied once from the
 * constructor. A concrete subclass must therefore locate every view and pass it in parameter
 * order. The two model references, listModel and headerModel, are the mutable state, and the
 * abstract setters that a concrete subclass implements write them.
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
import androidx.recyclerview.widget.RecyclerView;

import app.requisition.RequisitionApprovalForm;
import app.requisition.RecruitmentRequisitionViewModel;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileEditBinding extends ViewDataBinding {

    /**
     * Starts null and is written through setListModel().
     */
    public RequisitionApprovalForm listModel;

    /**
     * Like listModel, this starts null and is written through setHeaderModel().
     */
    public RecruitmentRequisitionViewModel headerModel;

    public final TextView captionText;

    public final TextView infoText;

    public final RelativeLayout spinnerLayout;

    /**
     * No adapter is assigned in this class, so the spinner shows nothing until one is set
     * elsewhere.
     */
    public final Spinner sortSpinner;

    /**
     * actionButton, saveButton, deleteButton and submitButton are the four Buttons held. No click
     * listener is attached to them here.
     */
    public final Button actionButton;

    public final TextView emptyText;

    /**
     * RecyclerView needs an adapter and a layout manager before it shows rows, and neither is set
     * in this class.
     */
    public final RecyclerView itemsList;

    public final EditText searchInput;

    public final TextView tagText;

    public final ImageView backIcon;

    public final ImageView closeIcon;

    public final TextView roleText;

    public final TextView footerText;

    public final TextView noteText;

    public final TextView countText;

    public final TextView headerTitle;

    public final LinearLayout footerLayout;

    public final TextView headerSubtitle;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView remarkText;

    public final TextView positionText;

    public final TextView summaryText;

    /**
     * CircleImageView is an ImageView subclass, so ImageView methods such as setImageDrawable
     * apply to both avatars.
     */
    public final CircleImageView requesterAvatar;

    public final TextView requesterName;

    public final TextView requesterRole;

    public final Button saveButton;

    public final TextView approverName;

    public final TextView approverRole;

    public final CircleImageView approverAvatar;

    public final TextView approverStatus;

    public final TextView approverDate;

    public final LinearLayout approverLayout;

    public final TextView commentText;

    public final Button deleteButton;

    public final TextView descriptionText;

    public final TextView titleText;

    /**
     * Typed as the appcompat Toolbar, not android.widget.Toolbar.
     */
    public final Toolbar toolbar;

    public final ConstraintLayout contentLayout;

    /**
     * divider1 through divider8 are held as plain View, so only View methods are available on them
     * without a cast.
     */
    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final View divider7;

    public final View divider8;

    public final Button submitButton;

    public final TextView hintText;

    public final TextView extraText1;

    public final TextView extraText2;

    public final TextView extraText3;

    /**
     * Parameters follow the same order as the field assignments below. Most of them are TextView,
     * so two swapped arguments still compile and bind the wrong views. No argument is checked, and
     * a null is stored as given.
     */
    public ProfileEditBinding(Object bindingComponent, View root, TextView captionText, TextView infoText,
                              RelativeLayout spinnerLayout, Spinner sortSpinner, Button actionButton,
                              TextView emptyText, RecyclerView itemsList, EditText searchInput, TextView tagText,
                              ImageView backIcon, ImageView closeIcon, TextView roleText, TextView footerText,
                              TextView noteText, TextView countText, TextView headerTitle,
                              LinearLayout footerLayout, TextView headerSubtitle, TextView dateText,
                              TextView statusText, TextView remarkText, TextView positionText,
                              TextView summaryText, CircleImageView requesterAvatar, TextView requesterName,
                              TextView requesterRole, Button saveButton, TextView approverName,
                              TextView approverRole, CircleImageView approverAvatar, TextView approverStatus,
                              TextView approverDate, LinearLayout approverLayout, TextView commentText,
                              Button deleteButton, TextView descriptionText, TextView titleText,
                              Toolbar toolbar, ConstraintLayout contentLayout, View divider1, View divider2,
                              View divider3, View divider4, View divider5, View divider6, View divider7,
                              View divider8, Button submitButton, TextView hintText, TextView extraText1,
                              TextView extraText2, TextView extraText3) {
        // The 1 reserves one observable local field slot in ViewDataBinding. The item bindings in
        // this package pass 0 instead.
        super(bindingComponent, root, 1);
        this.captionText = captionText;
        this.infoText = infoText;
        this.spinnerLayout = spinnerLayout;
        this.sortSpinner = sortSpinner;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
        this.itemsList = itemsList;
        this.searchInput = searchInput;
        this.tagText = tagText;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.roleText = roleText;
        this.footerText = footerText;
        this.noteText = noteText;
        this.countText = countText;
        this.headerTitle = headerTitle;
        this.footerLayout = footerLayout;
        this.headerSubtitle = headerSubtitle;
        this.dateText = dateText;
        this.statusText = statusText;
        this.remarkText = remarkText;
        this.positionText = positionText;
        this.summaryText = summaryText;
        this.requesterAvatar = requesterAvatar;
        this.requesterName = requesterName;
        this.requesterRole = requesterRole;
        this.saveButton = saveButton;
        this.approverName = approverName;
        this.approverRole = approverRole;
        this.approverAvatar = approverAvatar;
        this.approverStatus = approverStatus;
        this.approverDate = approverDate;
        this.approverLayout = approverLayout;
        this.commentText = commentText;
        this.deleteButton = deleteButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.divider7 = divider7;
        this.divider8 = divider8;
        this.submitButton = submitButton;
        this.hintText = hintText;
        this.extraText1 = extraText1;
        this.extraText2 = extraText2;
        this.extraText3 = extraText3;
    }

    /**
     * Abstract, so a concrete binding defines how the header model is stored and which views
     * refresh.
     */
    public abstract void setHeaderModel(RecruitmentRequisitionViewModel headerModel);

    /**
     * The counterpart for listModel, also left to the concrete binding.
     */
    public abstract void setListModel(RequisitionApprovalForm listModel);

}
