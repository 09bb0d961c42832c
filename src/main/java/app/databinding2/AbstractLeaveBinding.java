/*
 * Abstract data binding for a leave detail screen: the views from toolbar to remarks, plus two
 * bindable variables. Subclasses implement the two setters, which store item and entry and
 * schedule a rebind. The constructor only receives views that were already found and keeps them in
 * final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import app.leave.viewmodel.CancelLeaveWorkflowViewModel;
import app.leave.viewmodel.RequestDetailState;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLeaveBinding extends ViewDataBinding {
    /**
     * Each of these two variables is written by its abstract setter below. Both stay null until
     * that setter runs, so binding code reading them must handle null.
     */
    public CancelLeaveWorkflowViewModel item;
    public RequestDetailState entry;
    public final TextView titleText;
    public final Button submitButton;
    public final TextView nameText;
    public final CircleImageView avatarImage;
    public final TextView codeText;
    public final TextView designationText;
    /**
     * Plain View, not a TextView; it takes no text.
     */
    public final View headerDivider;
    public final TextView leaveTypeText;
    public final TextView dateText;
    public final RelativeLayout infoLayout;
    public final RelativeLayout actionLayout;
    public final TextView statusText;
    public final Toolbar toolbar;
    public final ScrollView scrollView;
    public final View footerDivider;
    public final TextView remarksText;

    public AbstractLeaveBinding(Object obj, View view, TextView titleText, Button submitButton, TextView nameText, CircleImageView avatarImage, TextView codeText, TextView designationText, View headerDivider, TextView leaveTypeText, TextView dateText, RelativeLayout infoLayout, RelativeLayout actionLayout, TextView statusText, Toolbar toolbar, ScrollView scrollView, View footerDivider, TextView remarksText) {
        // The 1 reserves one observable slot, which a subclass can register with
        // updateRegistration(0, ...) so that object's changes reach onFieldChange().
        super(obj, view, 1);
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.codeText = codeText;
        this.designationText = designationText;
        this.headerDivider = headerDivider;
        this.leaveTypeText = leaveTypeText;
        this.dateText = dateText;
        this.infoLayout = infoLayout;
        this.actionLayout = actionLayout;
        this.statusText = statusText;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.footerDivider = footerDivider;
        this.remarksText = remarksText;
    }

    /**
     * Implementations are expected to store the state in entry and request a rebind.
     */
    public abstract void setEntry(RequestDetailState requestDetailState);

    /**
     * Implementations are expected to store the view model in item and request a rebind.
     */
    public abstract void setItem(CancelLeaveWorkflowViewModel cancelLeaveWorkflowViewModel);
}
