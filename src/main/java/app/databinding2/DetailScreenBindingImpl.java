/*
 * Concrete binding for the apply-leave workflow screen. The constructor maps the root into 33
 * slots and hands them to DetailScreenBinding. setViewModel registers the form state for change
 * tracking and setPresenter stores the presenter; either call, or any change in the registered
 * form state, marks everything dirty. executeBindings copies the form state's texts and half-day
 * visibility to the views and wires the confirm button and the workflow and approver rows to the
 * presenter, whose row listeners open pickers built by picker.
 */
package app.databinding2;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import adapters.ApproverListAdapter;
import adapters.CoveringPersonAdapter;
import app.approval.DialogInflater;
import app.approval.ViewUtils;
import app.leave.viewmodel.ApplyLeaveFormState;
import app.leave.viewmodel.ApplyLeaveWorkFlowViewModel;
import app.leave.viewmodel.EmployeeSelectionCallback;
import app.leave.viewmodel.SelectedPersonCallback;
import com.obladex.hcmv3.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** activity_apply_leave_work_flow bound (the leave mapper builds it): the workflow, approver and who-else count from the form state, the confirm tap to the presenter,
 *  the workflow row's and the approver row's taps to their pickers (as the cancel-leave workflow binding, RequestDetailBinding2, opens its pickers). */
public final class DetailScreenBindingImpl extends DetailScreenBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Twenty views that are found by id; the loop gives them slots 13 to 32 in this order, so
        // appbar is 13 and view9 is 32.
        int[] ids = {R.id.appbar, R.id.toolbar, R.id.textToolbar, R.id.topConstraintLay, R.id.topLay, R.id.leaveSummery, R.id.othersCountLay, R.id.countText,
            R.id.startDateTitle, R.id.startDate, R.id.EndDateTitle, R.id.endDate, R.id.noDaysDivider, R.id.noDaysTitle, R.id.noDays, R.id.reasonTitle, R.id.reason,
            R.id.workflowTitle, R.id.approverTitle, R.id.view9};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], 13 + i);
    }
    /**
     * -1 sets every bit, so a bind is pending from construction on.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created on the first bind that has a presenter and then reused; each later bind only updates
     * its request.
     */
    private WorkflowClickListener workflowListener;
    private ApproverClickListener approverListener;

    public DetailScreenBindingImpl(DataBindingComponent component, View root) {
        // 33 slots cover 0 to 32: the tagged views in 0 to 12 and the listed ids after them.
        this(component, root, mapBindings(component, root, 33, null, sViewsWithIds));
    }

    // slots as the layout's tags and ids give them: 1 photo, 2 approver name, 3 who-else count, 5 start half, 7 end half, 8 workflow row, 9 workflow, 10 approver row, 11 approver, 12 confirm
    private DetailScreenBindingImpl(DataBindingComponent component, View root, Object[] b) {
        // Each cast must fit its slot; a layout change that moves a view to another slot throws
        // ClassCastException here.
        super(component, root, (TextView) b[11], (Button) b[12], (TextView) b[2], (TextView) b[24], (View) b[6], (TextView) b[7], (TextView) b[27],
            (View) b[25], (TextView) b[26], (LinearLayout) b[19], (CircleImageView) b[1], (TextView) b[29], (TextView) b[28], (RelativeLayout) b[10],
            (RelativeLayout) b[8], (View) b[4], (TextView) b[22], (TextView) b[5], (TextView) b[3], (Toolbar) b[14], (ScrollView) b[17], (View) b[32], (TextView) b[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ApplyLeaveFormState viewModel) {
        // Registers the form state as local field 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setPresenter(ApplyLeaveWorkFlowViewModel presenter) {
        // The presenter is not registered, so only another setPresenter call rebinds for it.
        mPresenter = presenter;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in the form state redraws everything rather than only the affected views.
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = -1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        ApplyLeaveFormState state = mViewModel;
        ApplyLeaveWorkFlowViewModel presenter = mPresenter;
        // With no form state, the texts and visibilities keep whatever they held before.
        if (state != null) {
            footnoteText.setText(state.getFromDate());
            titleText.setText(state.getPersonDisplayName());
            subtitleText.setText(state.getPersonName());
            countText.setText(state.getLeaveCount());
            // Only Boolean.TRUE shows the two half-day views; false or null gives GONE, so
            // getHalfDay() returning null hides both.
            int half = Boolean.TRUE.equals(state.getHalfDay()) ? View.VISIBLE : View.GONE;
            ratingText.setVisibility(half);
            dateText.setVisibility(half);
        }
        // A null presenter clears the confirm click; otherwise the method reference calls the
        // presenter held at this bind.
        actionButton.setOnClickListener(presenter == null ? null : presenter::onApplyLeaveConfirmBtnClick);
        WorkflowClickListener workflowClick = null;
        ApproverClickListener approverClick = null;
        if (presenter != null) {
            if (workflowListener == null) workflowListener = new WorkflowClickListener();
            workflowListener.request = presenter;
            workflowClick = workflowListener;
            if (approverListener == null) approverListener = new ApproverClickListener();
            approverListener.request = presenter;
            approverClick = approverListener;
        }
        // Both listeners are null when there is no presenter, which also removes any earlier ones.
        footerLayout.setOnClickListener(workflowClick);
        headerLayout.setOnClickListener(approverClick);
    }

    /** The workflow row (slot 8): the workflows' picker; a row answers through EmployeeSelectionCallback. */
    public static class WorkflowClickListener implements View.OnClickListener {
        /**
         * executeBindings sets this before attaching the listener, so it is non-null whenever a
         * click can reach it.
         */
        ApplyLeaveWorkFlowViewModel request;

        @Override
        public void onClick(View v) {
            Dialog dialog = picker(v, request, request.getWorkflowsAdapter(), R.string.apply_leave_wf_dia_workflow_subtitle, R.string.apply_leave_wf_dia_workflow_title);
            // Loading starts after the adapter is on the dialog's list, with true passed through
            // to loadWorkflows.
            request.loadWorkflows(true);
            // Each click puts a new callback on the shared workflows adapter, tied to this click's
            // dialog.
            request.getWorkflowsAdapter().setListener(new EmployeeSelectionCallback(request, dialog));
            dialog.show();
        }
    }

    /** The approver row (slot 10): once a workflow is chosen, its approvers' picker; a row answers through SelectedPersonCallback. */
    public static class ApproverClickListener implements View.OnClickListener {
        ApplyLeaveWorkFlowViewModel request;

        @Override
        public void onClick(View v) {
            // -1 means no workflow has been chosen yet; in that case the user gets a warning
            // instead of the approver picker.
            if (request.getSelectedWorkflowId() != -1) {
                Dialog dialog = picker(v, request, request.getApproversAdapter(), R.string.apply_leave_wf_dia_approver_subtitle, R.string.apply_leave_wf_dia_approver_title);
                request.loadApprovers(true);
                request.getApproversAdapter().clickListener = new SelectedPersonCallback(request, dialog);
                // Dismissing removes the callback, so the approvers adapter holds no listener tied
                // to a closed dialog.
                dialog.setOnDismissListener(d -> request.getApproversAdapter().clickListener = null);
                dialog.show();
            } else {
                // The warning goes to the presenter's action with type "w" and a message from
                // resources.
                request.getAction().onPair("w", request.getContext().getString(R.string.apply_leave_wf_msg_war_first_select_workflow));
            }
        }
    }

    /** A picker on dialog_approver_1 as the cancel-leave workflow step builds it: no search, the list, its empty view and title. */
    static Dialog picker(View v, ApplyLeaveWorkFlowViewModel request, RecyclerView.Adapter<?> adapter, int subtitle, int title) {
        // A Dialog on the clicked view's context with the platform's no-title theme.
        Dialog dialog = new Dialog(v.getContext(), android.R.style.Theme_NoTitleBar);
        // The helper lays out dialog_approver_1 in the dialog; the view it returns is cast to
        // EditText and used as the search field.
        EditText editText = (EditText) DialogInflater.inflate(dialog.getWindow(), 0, dialog, R.layout.dialog_approver_1, R.id.search_edit_text);
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        // The placeholder is stored on the presenter before setVisibilityAndText reads it back.
        request.setPlaceholderView(dialog.findViewById(R.id.error));
        TextView textView2 = dialog.findViewById(R.id.error_body);
        TextView textView3 = dialog.findViewById(R.id.error_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(request.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        editText.clearFocus();
        // The search field loses focus and is hidden, so the picker shows only the list.
        editText.setVisibility(View.GONE);
        // setVisibilityAndText receives the placeholder, 0, the clicked view, the subtitle id and
        // the body view, and getString on its result gives the title text.
        textView3.setText(ViewUtils.setVisibilityAndText(request.getPlaceholderView(), 0, v, subtitle, textView2).getString(title));
        return dialog;
    }
}
