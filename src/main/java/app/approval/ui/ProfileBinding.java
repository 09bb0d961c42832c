/*
 * Abstract binding that keeps eleven views in final fields and exposes two public variables,
 * userModel and profileModel, whose setters are left abstract for a subclass. The base is told
 * about one observable local field, so a subclass can register one observable to watch.
 */
package app.approval.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.recruitment.requisition.RecruitmentWorkflowViewModel;
import app.recruitment.requisition.WorkflowFormState;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileBinding extends ViewDataBinding {
    public final TextView nameText;

    public final Button editButton;

    public final TextView emailText;

    public final TextView phoneText;

    public final CircleImageView avatarImage;

    public final RelativeLayout headerLayout;

    public final RelativeLayout infoLayout;

    public final Toolbar toolbar;

    public final ScrollView scrollView;

    /**
     * Typed as plain View, so only View methods apply without a cast.
     */
    public final View divider;

    public final TextView titleText;

    /**
     * Public and non-final, so any caller can replace it without going through setUserModel.
     */
    public WorkflowFormState userModel;

    public RecruitmentWorkflowViewModel profileModel;

    public ProfileBinding(Object _bindingComponent, View _root, TextView nameText, Button editButton, TextView emailText, TextView phoneText, CircleImageView avatarImage, RelativeLayout headerLayout, RelativeLayout infoLayout, Toolbar toolbar, ScrollView scrollView, View divider, TextView titleText) {
        // The 1 is the number of observable local fields the base tracks; most bindings here pass
        // 0.
        super(_bindingComponent, _root, 1);
        this.nameText = nameText;
        this.editButton = editButton;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.avatarImage = avatarImage;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleText = titleText;
    }

    public abstract void setUserModel(WorkflowFormState v);

    public abstract void setProfileModel(RecruitmentWorkflowViewModel v);
}
