package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import app.leave.viewmodel.ApplyLeaveFormState;
import app.leave.viewmodel.ApplyLeaveWorkFlowViewModel;
import com.obladex.hcmv3.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** activity_apply_leave_work_flow bound (the leave mapper builds it): the workflow, approver and who-else count from the form state, the confirm tap to the presenter. */
public final class DetailScreenBindingImpl extends DetailScreenBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        int[] ids = {R.id.appbar, R.id.toolbar, R.id.textToolbar, R.id.topConstraintLay, R.id.topLay, R.id.leaveSummery, R.id.othersCountLay, R.id.countText,
            R.id.startDateTitle, R.id.startDate, R.id.EndDateTitle, R.id.endDate, R.id.noDaysDivider, R.id.noDaysTitle, R.id.noDays, R.id.reasonTitle, R.id.reason,
            R.id.workflowTitle, R.id.approverTitle, R.id.view9};
        for (int i = 0; i < ids.length; i++) sViewsWithIds.put(ids[i], 13 + i);
    }
    private long mDirtyFlags = -1L;

    public DetailScreenBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 33, null, sViewsWithIds));
    }

    // slots as the layout's tags and ids give them: 1 photo, 2 approver name, 3 who-else count, 5 start half, 7 end half, 8 workflow row, 9 workflow, 10 approver row, 11 approver, 12 confirm
    private DetailScreenBindingImpl(DataBindingComponent component, View root, Object[] b) {
        super(component, root, (TextView) b[11], (Button) b[12], (TextView) b[2], (TextView) b[24], (View) b[6], (TextView) b[7], (TextView) b[27],
            (View) b[25], (TextView) b[26], (LinearLayout) b[19], (CircleImageView) b[1], (TextView) b[29], (TextView) b[28], (RelativeLayout) b[10],
            (RelativeLayout) b[8], (View) b[4], (TextView) b[22], (TextView) b[5], (TextView) b[3], (Toolbar) b[14], (ScrollView) b[17], (View) b[32], (TextView) b[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(ApplyLeaveFormState viewModel) {
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setPresenter(ApplyLeaveWorkFlowViewModel presenter) {
        mPresenter = presenter;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        if (state != null) {
            footnoteText.setText(state.getFromDate());
            titleText.setText(state.getPersonDisplayName());
            subtitleText.setText(state.getPersonName());
            countText.setText(state.getLeaveCount());
            int half = Boolean.TRUE.equals(state.getHalfDay()) ? View.VISIBLE : View.GONE;
            ratingText.setVisibility(half);
            dateText.setVisibility(half);
        }
        actionButton.setOnClickListener(presenter == null ? null : presenter::onApplyLeaveConfirmBtnClick);
    }
}
