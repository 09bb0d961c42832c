/*
 * Keeps references to the views of a workflow page, such as name, avatar, email, phone and address
 * texts, and declares how two models bind to it. The constructor stores each view once in a final
 * field. setViewModel and setFormState are thin entry points that forward to the abstract bind
 * methods, so all model-to-view wiring happens in a concrete subclass.
 */
package app.databinding4;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import claim.viewmodel.FormState;
import claim.viewmodel.ReimbursementRequestWorkFlowViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class PageBinding extends ViewDataBinding {

    public final TextView titleText;
    public final View divider;
    public final TextView subtitleText;
    public final Button actionButton;
    public final TextView nameText;
    public final CircleImageView avatarImage;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView addressText;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;
    public final Toolbar toolbar;
    public final ScrollView scrollView;
    public final View overlay;
    public final TextView footerText;

    /**
     * After the root come fifteen views in a fixed order, several of them TextViews, so a swapped
     * argument compiles but binds the wrong view.
     */
    public PageBinding(Object _bindingComponent, View _root, TextView titleText, View divider, TextView subtitleText, Button actionButton, TextView nameText, CircleImageView avatarImage, TextView emailText, TextView phoneText, TextView addressText, RelativeLayout headerLayout, RelativeLayout contentLayout, Toolbar toolbar, ScrollView scrollView, View overlay, TextView footerText) {
        // One observable local field slot is reserved, as in the form binding.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.divider = divider;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.overlay = overlay;
        this.footerText = footerText;
    }

    /**
     * Public and mutable, null until assigned; this class never writes them itself.
     */
    public ReimbursementRequestWorkFlowViewModel listViewModel;
    public FormState pageViewModel;

    public abstract void bindPageModel(FormState pageViewModel);
    public abstract void bindListModel(ReimbursementRequestWorkFlowViewModel listViewModel);

    /** The names the workflow screen binds its models by. */
    public void setViewModel(ReimbursementRequestWorkFlowViewModel viewModel) {
        // Only forwards the call, so listViewModel changes only if the subclass's bindListModel
        // assigns it.
        bindListModel(viewModel);
    }

    public void setFormState(FormState formState) {
        // Likewise forwards only, leaving any update of pageViewModel to the subclass's
        // bindPageModel.
        bindPageModel(formState);
    }
}
