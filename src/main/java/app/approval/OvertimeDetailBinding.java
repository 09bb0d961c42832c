/*
 * Declares the abstract data-binding holder for an overtime request detail screen. It keeps final
 * references to the screen's views, supplied once through the constructor, and two bindable
 * variables: a PriorOverTimeRequestViewModel and an ApprovalModel. A generated subclass implements
 * the two abstract setters, which store a variable and refresh the views that read it. The view
 * references never change after construction, so callers can reach any of them directly through
 * the public fields.
 */
package app.approval;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.overtime.ApprovalModel;
import app.overtime.PriorOverTimeRequestViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class OvertimeDetailBinding extends ViewDataBinding {
    public final TextView nameText;
    public final Button actionButton;
    public final TextView timeFromText;
    public final TextView timeToText;
    public final TextView timeFromDivider;
    public final TextView dateFromText;
    public final View dateToDivider;
    public final TextView dateToText;
    public final CircleImageView profileImage;
    public final TextView statusText;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final View bottomDivider;
    public final TextView hoursText;
    public final TextView remarksText;
    public final Toolbar toolbar;
    public final ScrollView scrollView;
    public final View footerDivider;
    public final TextView approverText;
    /**
     * Bound variables read by the subclass's binding code; like any Java reference field they are
     * null until something assigns them.
     */
    public PriorOverTimeRequestViewModel viewModelDetail;
    public ApprovalModel viewModelRequest;

    public abstract void setDetailData(final PriorOverTimeRequestViewModel viewModel);

    /**
     * Takes the binding component and the root view first, then each child view in the same order
     * as the fields. The 1 given to ViewDataBinding is the number of observable local fields it
     * tracks, so a subclass can register one observed object.
     */
    public OvertimeDetailBinding(final Object o, final View view, final TextView nameText, final Button actionButton, final TextView timeFromText, final TextView timeToText, final TextView timeFromDivider, final TextView dateFromText, final View dateToDivider, final TextView dateToText, final CircleImageView profileImage, final TextView statusText, final RelativeLayout headerLayout, final RelativeLayout contentLayout, final View bottomDivider, final TextView hoursText, final TextView remarksText, final Toolbar toolbar, final ScrollView scrollView, final View footerDivider, final TextView approverText) {
        super(o, view, 1);
        this.nameText = nameText;
        this.actionButton = actionButton;
        this.timeFromText = timeFromText;
        this.timeToText = timeToText;
        this.timeFromDivider = timeFromDivider;
        this.dateFromText = dateFromText;
        this.dateToDivider = dateToDivider;
        this.dateToText = dateToText;
        this.profileImage = profileImage;
        this.statusText = statusText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.bottomDivider = bottomDivider;
        this.hoursText = hoursText;
        this.remarksText = remarksText;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.footerDivider = footerDivider;
        this.approverText = approverText;
    }

    public abstract void setDetailViewModel(final ApprovalModel model);
}
