/*
 * Declares the typed view fields of the approval form and the two model slots that FormBinding2
 * fills. The constructor only stores the views it is given, in its own parameter order, and passes
 * 1 as the observed field count. That count gives subclasses one updateRegistration slot, slot 0,
 * which FormBinding2 uses for the item. bindItem and bindList are how callers attach models, and
 * FormBinding2 keeps those models in itemModel and listModel.
 */
package app.ui.binding4;

import app.requisition.RemarksState;
import app.requisition.TravelRequestDetailViewModel;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FormBindingBase2 extends ViewDataBinding {

    public final Button actionButton;

    public final TextView amountViewLabel;

    public final CircleImageView approvalIcon;

    public final View approvalViewBottomMargin;

    public final View approvalViewLeftMargin;

    public final View approvalViewRightMargin;

    public final TextView approvalViewTitle;

    public final TextView categoryView;

    public final TextView categoryViewLabel;

    public final ConstraintLayout clMainNestedScroll;

    public final Button confirmButton;

    public final TextView dateView;

    public final TextView dateViewLabel;

    public final RelativeLayout detailView;

    public final RelativeLayout detailViewHeader;

    public final TextView firstLabel;

    public final RelativeLayout llCategoryParent;

    public final TableLayout llDropdown;

    public final EditText nameViewLabel;

    public final TextView nameViewTitle;

    public final TextView noteView;

    public final TextView noteViewLabel;

    public final Spinner spinnerField;

    public final TextView statusView;

    public final TextView statusViewLabel;

    public final Toolbar toolbar;

    public final View topMargin;

    public final RelativeLayout topSpinner;
    /**
     * Written by bindList in FormBinding2 and read directly at click and selection time. It is not
     * registered, so its own property changes do not refresh the views.
     */
    public TravelRequestDetailViewModel listModel;
    /**
     * Written by bindItem in FormBinding2. The text listeners write edits into it and drop the
     * edits while it is null.
     */
    public RemarksState itemModel;

    public FormBindingBase2(
            Object obj, View view, TextView textView, View view2, RelativeLayout relativeLayout,
            Spinner spinner, Button button, EditText editText, TextView textView2, TextView textView3,
            TextView textView4, TextView textView5, CircleImageView circleImageView, View view3,
            View view4, TextView textView6, RelativeLayout relativeLayout2, Button button2,
            TableLayout tableLayout, TextView textView7, TextView textView8, TextView textView9,
            TextView textView10, TextView textView11, Toolbar toolbar,
            ConstraintLayout constraintLayout, RelativeLayout relativeLayout3, TextView textView12,
            RelativeLayout relativeLayout4, View view5) {
        // 1 is the number of observable fields this binding can track, matching slot 0 in
        // updateRegistration.
        super(obj, view, 1);
        this.approvalViewTitle = textView;
        this.approvalViewBottomMargin = view2;
        this.topSpinner = relativeLayout;
        this.spinnerField = spinner;
        this.actionButton = button;
        this.nameViewLabel = editText;
        this.firstLabel = textView2;
        this.categoryViewLabel = textView3;
        this.noteViewLabel = textView4;
        this.dateView = textView5;
        this.approvalIcon = circleImageView;
        this.approvalViewLeftMargin = view3;
        this.approvalViewRightMargin = view4;
        this.dateViewLabel = textView6;
        this.llCategoryParent = relativeLayout2;
        this.confirmButton = button2;
        this.llDropdown = tableLayout;
        this.nameViewTitle = textView7;
        this.amountViewLabel = textView8;
        this.statusView = textView9;
        this.statusViewLabel = textView10;
        this.noteView = textView11;
        this.toolbar = toolbar;
        this.clMainNestedScroll = constraintLayout;
        this.detailView = relativeLayout3;
        this.categoryView = textView12;
        this.detailViewHeader = relativeLayout4;
        this.topMargin = view5;
    }

    /**
     * In FormBinding2 this registers the item in slot 0, stores it and schedules a refresh of
     * every item view.
     */
    public abstract void bindItem(RemarksState remarksState);

    /**
     * In FormBinding2 this stores the list model and schedules a refresh of the two button
     * listeners only.
     */
    public abstract void bindList(TravelRequestDetailViewModel travelRequestDetailViewModel);
}
