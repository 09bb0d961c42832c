/*
 * Exposes the meal request workflow screen's views as final fields and declares the two model
 * setters its subclass implements. setApprover takes one approval's details, and setWorkflow takes
 * the screen's view model. The protected approver and workflow fields hold what those setters
 * provide, for the subclass's bindings to read. The views are found through mapBindings and handed
 * to the constructor, which only stores them.
 */
package app.ui.form;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import app.meal.workflow.ApprovalDetails;
import app.meal.workflow.MealRequestWorkflowViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/** Binding of activity_meal_request_workflow; MealRequestDetailBinding implements it. */
public abstract class ActivityMealRequestWorkflowBinding extends ViewDataBinding {
    public final TextView statusTextView;
    public final Button approveButton;
    public final TextView approverStatusView;
    public final TextView changedDateView;
    public final TextView changedReasonView;
    public final View bottomSheet;
    public final CircleImageView imageView;
    public final RelativeLayout editApproverLayout;
    public final RelativeLayout selectWorkflowLayout;
    public final Toolbar toolbar;
    public final ScrollView scrollView;
    public final View divider;
    public final TextView titleView;
    public final TextView cancelButton;
    public final TextView clearButton;
    public final TextView approversButton;
    /**
     * Null until a subclass setter stores approval details; read when the subclass binds the
     * approver views.
     */
    protected ApprovalDetails approver;
    /**
     * Likewise null until a view model is supplied through setWorkflow.
     */
    protected MealRequestWorkflowViewModel workflow;

    protected ActivityMealRequestWorkflowBinding(Object component, View root, TextView statusTextView, Button approveButton,
            TextView approverStatusView, TextView changedDateView, TextView changedReasonView, View bottomSheet,
            CircleImageView imageView, RelativeLayout editApproverLayout, RelativeLayout selectWorkflowLayout,
            Toolbar toolbar, ScrollView scrollView, View divider, TextView titleView, TextView cancelButton,
            TextView clearButton, TextView approversButton) {
        // One local observable field, so the subclass can register exactly one observable source.
        super(component, root, 1);
        this.statusTextView = statusTextView;
        this.approveButton = approveButton;
        this.approverStatusView = approverStatusView;
        this.changedDateView = changedDateView;
        this.changedReasonView = changedReasonView;
        this.bottomSheet = bottomSheet;
        this.imageView = imageView;
        this.editApproverLayout = editApproverLayout;
        this.selectWorkflowLayout = selectWorkflowLayout;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.divider = divider;
        this.titleView = titleView;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.approversButton = approversButton;
    }

    /** The module's mapper and the subclass look the views up through here. */
    public static Object[] mapBindings(View root, int count, SparseIntArray ids) {
        // Passes null for the component and the includes, so the count slots are filled only from
        // the tagged views and the ids map.
        return mapBindings(null, root, count, null, ids);
    }

    /**
     * The subclass decides how the approval details reach the status, date and reason views.
     */
    public abstract void setApprover(ApprovalDetails approver);

    /**
     * Implemented by the subclass; it is the only declared way to give the binding its view model.
     */
    public abstract void setWorkflow(MealRequestWorkflowViewModel workflow);
}
