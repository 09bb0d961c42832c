/*
 * Connects a RequestFormData and a TimeChangeWorkflowViewModel to the time change form's views.
 * Setters and form property changes set bits in mDirtyFlags; executeBindings takes and clears
 * those bits and rewrites only the views whose bit, or the whole-form bit 0x1, is set. The form is
 * observed through slot 0, so its notified property ids arrive in onFieldChange; the view model is
 * not observed and only wires the click listeners when set. The pickers and send button read the
 * view model's selected workflow and approver ids, where -1 means nothing chosen.
 */
package app.approval;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter2.ApproverListAdapter;
import app.adapter2.CoveringPersonAdapter;
import app.overtime.ApproverPickListener;
import app.overtime.RequestFormData;
import app.overtime.SelectionDialogListener;
import app.overtime.SubmitRequestCallback;
import app.overtime.TimeChangeWorkflowViewModel;
import com.google.gson.JsonParser;
import com.obladex.hcmv3.BR;
import com.obladex.hcmv3.R;
import com.squareup.picasso.Picasso;
import de.hdodenhof.circleimageview.CircleImageView;
import org.json.JSONObject;

/**
 * The time change workflow screen's binding (activity_time_change), as the data-binding compiler writes it: the form's
 * texts by their property ids (the tcr* ids the form's writers notify), the second in/out pair shown by BR.show, and the
 * workflow and approver pickers and the send button wired as the prior overtime workflow binding wires its own.
 */
public class ActivityTimeChangeBindingImpl extends ActivityTimeChangeBinding {
    /**
     * Views found by id instead of by binding tag go to slots 18 to 30 of the bindings array,
     * which the base constructor receives as its toolbar, header and labels.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.headerLayout, 19);
        sViewsWithIds.put(R.id.employeeName, 20);
        sViewsWithIds.put(R.id.employeeCode, 21);
        sViewsWithIds.put(R.id.newTimeHeader, 22);
        sViewsWithIds.put(R.id.existingTimeHeader, 23);
        sViewsWithIds.put(R.id.remarksHeader, 24);
        sViewsWithIds.put(R.id.inDateLabel, 25);
        sViewsWithIds.put(R.id.outDateLabel, 26);
        sViewsWithIds.put(R.id.inTimeLabel, 27);
        sViewsWithIds.put(R.id.outTimeLabel, 28);
        sViewsWithIds.put(R.id.in1Label, 29);
        sViewsWithIds.put(R.id.in2Label, 30);
    }
    private final CircleImageView profileImage;
    private final TextView approverText, approverTitleText, workflowText, remarksText;
    private final RelativeLayout approverLayout, workflowLayout;
    private final TextView inDate, inTime, outDate, outTime, inDate2, inTime2, outDate2, outTime2;
    private final LinearLayout secondPair;
    @Nullable private TimeChangeWorkflowViewModel mViewModel;
    @Nullable private RequestFormData mForm;
    /**
     * Starts with every bit set so the first pass writes everything. Bits: 0x1 whole form, 0x2
     * view model, 0x4 image, 0x8 approver text, 0x10 approver title, 0x20 workflow, 0x40 remarks,
     * 0x80 first in/out pair, 0x100 second pair and its visibility.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTimeChangeBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 31 slots from the layout: tagged views in 0 to 17 and the
        // sViewsWithIds views in 18 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }

    private ActivityTimeChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8, a tagged view, becomes the base class's sendButton; the 1 reserves one observed
        // slot, used by the form.
        super(bindingComponent, root, 1, (Toolbar) bindings[18], (ConstraintLayout) bindings[19], (TextView) bindings[20],
            (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24],
            (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28],
            (TextView) bindings[29], (TextView) bindings[30], (Button) bindings[8]);
        profileImage = (CircleImageView) bindings[1];
        approverText = (TextView) bindings[2];
        approverTitleText = (TextView) bindings[3];
        approverLayout = (RelativeLayout) bindings[4];
        workflowText = (TextView) bindings[5];
        workflowLayout = (RelativeLayout) bindings[6];
        remarksText = (TextView) bindings[7];
        inDate = (TextView) bindings[9];
        inTime = (TextView) bindings[10];
        outDate = (TextView) bindings[11];
        outTime = (TextView) bindings[12];
        secondPair = (LinearLayout) bindings[13];
        inDate2 = (TextView) bindings[14];
        inTime2 = (TextView) bindings[15];
        outDate2 = (TextView) bindings[16];
        outTime2 = (TextView) bindings[17];
        // Clears the binding tags on slots 0 to 17 once their views are held in fields.
        for (int i = 0; i < 18; i++) if (bindings[i] != null) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which writes whatever form and view model have been set
        // by the time it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 0xffffffffffffffffL; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, telling the caller this binding has no such variable.
        if (BR.viewmodel == variableId) setViewModel((TimeChangeWorkflowViewModel) variable);
        else if (BR.model == variableId) setForm((RequestFormData) variable);
        else return false;
        return true;
    }

    @Override
    public void setViewModel(@Nullable TimeChangeWorkflowViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) { mDirtyFlags |= 0x2L; }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setForm(@Nullable RequestFormData form) {
        // Registers the form in slot 0, replacing any earlier form's registration, so the new
        // form's property notifications reach onFieldChange; the view model gets no registration,
        // so its own changes never trigger a rebind.
        updateRegistration(0, form);
        mForm = form;
        synchronized (this) { mDirtyFlags |= 0x1L; }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the form, is watched. Each property id maps to the bit of the views it
        // feeds; a change to tcrsndfrom sets 0x100 and redraws the whole second pair and its
        // visibility. Returning false for any other id leaves no pending work.
        if (localFieldId != 0) return false;
        long bit;
        if (fieldId == BR._all) bit = 0x1L;
        else if (fieldId == BR.tcrimageUrl) bit = 0x4L;
        else if (fieldId == BR.tcrapprover) bit = 0x8L;
        else if (fieldId == BR.tcrapproverName) bit = 0x10L;
        else if (fieldId == BR.tcrworkflow) bit = 0x20L;
        else if (fieldId == BR.tcrreason) bit = 0x40L;
        else if (fieldId == BR.tcrfrom || fieldId == BR.tcrfromtime || fieldId == BR.tcrto || fieldId == BR.tcrtotime) bit = 0x80L;
        else if (fieldId == BR.show || fieldId == BR.tcrsndfrom || fieldId == BR.tcrsndfromtime || fieldId == BR.tcrsndto
            || fieldId == BR.tcrsndtotime) bit = 0x100L;
        else return false;
        synchronized (this) { mDirtyFlags |= bit; }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags in one locked step, so a change notified while the views are
        // being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) { dirtyFlags = mDirtyFlags; mDirtyFlags = 0; }
        RequestFormData form = mForm;
        TimeChangeWorkflowViewModel viewModel = mViewModel;
        // With no form, none of the form's views are written and they keep what they showed
        // before.
        if (form != null) {
            // Each mask adds 0x1 to a field bit, so setForm or BR._all redraws every text; 0x9,
            // for example, fires on 0x1 or on 0x8 from tcrapprover. A null or empty image URL
            // skips the load and leaves the current picture.
            if ((dirtyFlags & 0x5L) != 0 && form.getImageUrl() != null && !form.getImageUrl().isEmpty())
                Picasso.get().load(form.getImageUrl()).placeholder(2131231178).error(2131231178).noFade().into(profileImage);
            if ((dirtyFlags & 0x9L) != 0) TextViewBindingAdapter.setText(approverText, form.getApproverName());
            if ((dirtyFlags & 0x11L) != 0) TextViewBindingAdapter.setText(approverTitleText, form.getApproverTitle());
            if ((dirtyFlags & 0x21L) != 0) TextViewBindingAdapter.setText(workflowText, form.getWorkflowName());
            if ((dirtyFlags & 0x41L) != 0) TextViewBindingAdapter.setText(remarksText, form.getRemarks());
            if ((dirtyFlags & 0x81L) != 0) {
                TextViewBindingAdapter.setText(inDate, form.getNewInDate());
                TextViewBindingAdapter.setText(inTime, form.getNewInTime());
                TextViewBindingAdapter.setText(outDate, form.getNewOutDate());
                TextViewBindingAdapter.setText(outTime, form.getNewOutTime());
            }
            if ((dirtyFlags & 0x101L) != 0) {
                // GONE removes the second in/out row from the layout entirely, freeing its space,
                // when is2nEnable is false.
                secondPair.setVisibility(form.is2nEnable() ? View.VISIBLE : View.GONE);
                TextViewBindingAdapter.setText(inDate2, form.getNewInDate2());
                TextViewBindingAdapter.setText(inTime2, form.getNewInTime2());
                TextViewBindingAdapter.setText(outDate2, form.getNewOutDate2());
                TextViewBindingAdapter.setText(outTime2, form.getNewOutTime2());
            }
        }
        // The listeners capture the view model current at this pass; setting another view model
        // sets 0x2 again and rewires all three.
        if ((dirtyFlags & 0x2L) != 0 && viewModel != null) {
            workflowLayout.setOnClickListener(v -> openPicker(v, viewModel, false));
            approverLayout.setOnClickListener(v -> openPicker(v, viewModel, true));
            sendButton.setOnClickListener(v -> submit(v, viewModel));
        }
    }

    /** The workflow list, or (once a workflow is chosen) the approver list, in a search dialog. */
    private static void openPicker(View view, TimeChangeWorkflowViewModel viewModel, boolean approvers) {
        // -1 means no workflow chosen; approvers can be listed only after a workflow is picked, so
        // the user gets a warning and no dialog opens.
        if (approvers && viewModel.getSelectedWorkflowId() == -1) {
            MessageHelper.INSTANCE.showString(R.string.time_change_wf_msg_war_first_select_workflow, viewModel.getNavigator(),
                view.getContext(), "getString(...)", "w");
            return;
        }
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_NoTitleBar);
        EditText searchInput = (EditText) DialogInflater.INSTANCE.inflateAndFind(dialog.getWindow(), 0, dialog,
            R.layout.dialog_item_search, R.id.searchInput);
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        // The dialog's resultView becomes the view model's progress view before either list is
        // fetched.
        viewModel.setProgressView(dialog.findViewById(R.id.resultView));
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        list.setAdapter(approvers ? viewModel.getApproverAdapter() : viewModel.getWorkflowAdapter());
        searchInput.clearFocus();
        // The picker dialog shows no search field.
        searchInput.setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.messageText)).setText(ViewUtils.setVisibilityAndText(viewModel.getProgressView(), View.VISIBLE,
            view, approvers ? R.string.time_change_wf_dia_approver_subtitle : R.string.time_change_wf_dia_workflow_subtitle,
            dialog.findViewById(R.id.titleText)).getString(approvers ? R.string.time_change_wf_dia_approver_title
            : R.string.time_change_wf_dia_workflow_title));
        // Both pickers use adapters owned by the view model, so the pick listener is set for this
        // dialog and cleared on dismiss, leaving no listener tied to a closed dialog.
        if (approvers) {
            viewModel.fetchApprovers(true);
            viewModel.getApproverAdapter().setApproverListener(new ApproverPickListener(viewModel, dialog));
            dialog.setOnDismissListener(d -> viewModel.getApproverAdapter().setApproverListener(null));
        } else {
            viewModel.fetchWorkflows(true);
            viewModel.getWorkflowAdapter().listener = new SelectionDialogListener(viewModel, dialog);
            dialog.setOnDismissListener(d -> viewModel.getWorkflowAdapter().listener = null);
        }
        dialog.show();
    }

    /** Sends the form to the chosen workflow and approver (POST /workflow/request), or says which is missing. */
    private static void submit(View view, TimeChangeWorkflowViewModel viewModel) {
        // Workflow is checked first: with neither chosen the user is asked for a workflow, while
        // workflow 5 with approver -1 asks for an approver.
        if (viewModel.getSelectedWorkflowId() == -1 || viewModel.getSelectedApproverId() == -1) {
            MessageHelper.INSTANCE.showString(viewModel.getSelectedWorkflowId() == -1 ? R.string.time_change_wf_msg_war_select_workflow
                : R.string.time_change_wf_msg_war_select_approver, viewModel.getNavigator(), view.getContext(), "getString(...)", "w");
            return;
        }
        try {
            // String.valueOf turns a null request form into the text "null", which, like a form
            // without an integer ModuleId or ObjectId, throws JSONException and ends in the
            // IllegalStateException below.
            JSONObject form = new JSONObject(String.valueOf(viewModel.getRequestForm()));
            JSONObject request = new JSONObject();
            request.put("moduleId", form.getInt("ModuleId"));
            request.put("objectId", form.getInt("ObjectId"));
            // requestForm carries the whole form as a JSON string inside the request, not as a
            // nested object.
            request.put("requestForm", form.toString());
            request.put("workflowId", viewModel.getSelectedWorkflowId());
            // requestId 0 and levelId 1 are fixed for every request sent from this screen.
            request.put("requestId", 0);
            JsonHelper.INSTANCE.putWithIpAddress(request, "approverCode", viewModel.getSelectedApproverId(), "reqIpAddress");
            request.put("noOfLevels", viewModel.getNoOfLevels());
            request.put("authType", viewModel.getAuthType());
            request.put("levelId", 1);
            request.put("approvalType", viewModel.getLevelType());
            // The org.json request is re-parsed into a Gson JsonObject for SubmitRequestCallback,
            // which is handed to refreshAccessToken rather than called here.
            viewModel.getAuthSettings().refreshAccessToken(
                new SubmitRequestCallback(viewModel, JsonParser.parseString(request.toString()).getAsJsonObject()));
        } catch (org.json.JSONException e) {
            // A JSON failure is not handled in this method; it leaves the click listener as an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
