/*
 * Abstract binding for a screen with a toolbar, a scroll view, a circular avatar image and many
 * text views. It also holds two bound values: an ApplyLeaveFormState in mViewModel and an
 * ApplyLeaveWorkFlowViewModel in mPresenter. The constructor only stores the views it is given,
 * and the concrete subclass decides, through the abstract setters, how the two values reach those
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.leave.viewmodel.ApplyLeaveFormState;
import app.leave.viewmodel.ApplyLeaveWorkFlowViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScreenBinding  extends ViewDataBinding {
    /**
     * Starts null and stays so until something assigns it, for example a subclass's setPresenter,
     * so readers must allow for null before that.
     */
    public ApplyLeaveWorkFlowViewModel mPresenter;
    /**
     * Same rule as mPresenter: null until a form state is assigned, for example through
     * setViewModel.
     */
    public ApplyLeaveFormState mViewModel;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final View topDivider;
    public final TextView dateText;
    public final TextView timeText;
    public final View bottomDivider;
    public final TextView locationText;
    public final LinearLayout contentLayout;
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final TextView roleText;
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final View separatorView;
    public final TextView starText;
    public final TextView ratingText;
    public final TextView countText;
    public final Toolbar toolbar;
    public final ScrollView scrollView;
    public final View shadowView;
    public final TextView footnoteText;

    /**
     * All 23 views arrive positionally, and neighbouring parameters often share a type, such as
     * the runs of TextView. A swapped pair compiles and only shows up as the wrong view in a
     * field.
     */
    public DetailScreenBinding(Object bindingComponent, View root, TextView titleText, Button actionButton, TextView subtitleText, TextView descriptionText, View topDivider,
            TextView dateText, TextView timeText, View bottomDivider, TextView locationText, LinearLayout contentLayout, CircleImageView avatarImage, TextView nameText, TextView roleText, RelativeLayout headerLayout, 
            RelativeLayout footerLayout, View separatorView, TextView starText, TextView ratingText, TextView countText, Toolbar toolbar,
             ScrollView scrollView, View shadowView, TextView footnoteText) {
        // The 1 reserves one local observable field slot, unlike the row bindings that pass 0, so
        // one observed object can be tracked for this screen.
        super(bindingComponent, root, 1);
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.topDivider = topDivider;
        this.dateText = dateText;
        this.timeText = timeText;
        this.bottomDivider = bottomDivider;
        this.locationText = locationText;
        this.contentLayout = contentLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.roleText = roleText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.separatorView = separatorView;
        this.starText = starText;
        this.ratingText = ratingText;
        this.countText = countText;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.shadowView = shadowView;
        this.footnoteText = footnoteText;
    }

    /**
     * Abstract: the concrete binding receives the form state here, and mViewModel is the field
     * declared to hold it.
     */
    public abstract void setViewModel(ApplyLeaveFormState viewModel);

    public abstract void setPresenter(ApplyLeaveWorkFlowViewModel presenter);
}
