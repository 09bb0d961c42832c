/*
 * Binds the leave dashboard's five cards. Four cards start activities and the first opens the view
 * model's apply dialog. The constructor maps seventeen slots, wires the clicks and schedules a
 * first pass. Only the presenter is observed: setPresenter and its field changes set dirty bits,
 * and executeBindings rewrites the fifth card's visibility whenever those bits or the first-pass
 * bit are set. setActivity and setViewModel only store their values, so they must be called before
 * a card is tapped.
 */
package app.databinding2;

import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.obladex.hcmv3.BR;
import com.obladex.hcmv3.R;
import com.obladex.hcmv3.leave.ui.activity.ApplyShortLeaveActivity;
import com.obladex.hcmv3.leave.ui.activity.CancelLeaveActivity;
import com.obladex.hcmv3.leave.ui.activity.LeaveCalenderActivity;
import com.obladex.hcmv3.leave.ui.activity.LeaveDashboardActivity;
import com.obladex.hcmv3.leave.ui.activity.LeaveSummeryActivity;

import app.leave.viewmodel.ApproverViewModel;
import app.leave.viewmodel.SubmitButtonState;

/**
 * activity_leave_dashboard bound (the leave mapper builds it): the fifth card shows while presenter.visible is true.
 * The cards: apply (the view model's day / half-day dialog), calendar, cancel, summary (the older dashboard's four), short leave.
 */
public final class LeaveDashboardBinding extends BaseDetailBinding {

    /**
     * Slot numbers follow the layout order: the toolbar is in 1, then each card with its icon and
     * label takes three consecutive slots, from 2 to 4 for the first card up to 14 to 16 for the
     * fifth. Slot 0 is the root layout, so 17 slots are needed.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.cardFirst, 2);
        sViewsWithIds.put(R.id.iconFirst, 3);
        sViewsWithIds.put(R.id.labelFirst, 4);
        sViewsWithIds.put(R.id.cardSecond, 5);
        sViewsWithIds.put(R.id.iconSecond, 6);
        sViewsWithIds.put(R.id.labelSecond, 7);
        sViewsWithIds.put(R.id.cardThird, 8);
        sViewsWithIds.put(R.id.iconThird, 9);
        sViewsWithIds.put(R.id.labelThird, 10);
        sViewsWithIds.put(R.id.cardFourth, 11);
        sViewsWithIds.put(R.id.iconFourth, 12);
        sViewsWithIds.put(R.id.labelFourth, 13);
        sViewsWithIds.put(R.id.cardFifth, 14);
        sViewsWithIds.put(R.id.iconFifth, 15);
        sViewsWithIds.put(R.id.labelFifth, 16);
    }

    // 0x1 presenter, 0x2 presenter.visible, 0x4 viewModel, 0x8 activity, 0x10 first pass
    public long mDirtyFlags = -1L;

    public LeaveDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private LeaveDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views grouped by type (icons, then cards, then labels),
        // each group in the order fifth, first, fourth, second, third. This argument order differs
        // from the table, so keep both in step when a card changes.
        super(bindingComponent, root, (ImageView) bindings[15], (ImageView) bindings[3], (ImageView) bindings[12],
                (ImageView) bindings[6], (ImageView) bindings[9], (CardView) bindings[14], (CardView) bindings[2],
                (CardView) bindings[11], (CardView) bindings[5], (CardView) bindings[8], (TextView) bindings[16],
                (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[10],
                (Toolbar) bindings[1], (RelativeLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        // invalidateAll sets only the first-pass bit 0x10, which alone satisfies the 0x13 mask.
        // The fifth card's visibility is therefore written on the first pass even with no
        // presenter, and it is hidden then because a null visible unboxes to false.
        invalidateAll();
        // The lambdas read mActivity and mViewModel when the click happens, not now, so they use
        // values set later through setVariable.
        this.cardFirst.setOnClickListener(v -> mViewModel.showApplyLeaveDialog(mActivity));
        this.cardSecond.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, LeaveCalenderActivity.class)));
        this.cardThird.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, CancelLeaveActivity.class)));
        this.cardFourth.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, LeaveSummeryActivity.class)));
        this.cardFifth.setOnClickListener(v -> mActivity.startActivity(new Intent(mActivity, ApplyShortLeaveActivity.class)));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the three declared variables to their setters and returns true. Any other id
        // returns false so the caller knows it was not handled.
        if (BR.activity == variableId) {
            setActivity((LeaveDashboardActivity) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ApproverViewModel) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((SubmitButtonState) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setActivity(LeaveDashboardActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public void setViewModel(ApproverViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void setPresenter(SubmitButtonState presenter) {
        // Observes the new presenter in local field 0 so its property changes arrive through
        // onFieldChange.
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 makes the next pass read visible from the new presenter, and
        // notifyPropertyChanged tells observers of this binding that the presenter variable
        // changed.
        notifyPropertyChanged(BR.presenter);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes from the presenter (local field 0) count, and of those only a whole-object
        // change or the visible property. Anything else leaves the flags alone and returns false.
        if (localFieldId != 0 || (fieldId != BR._all && fieldId != BR.visible)) {
            return false;
        }
        synchronized (this) {
            // Example: a visible change sets 0x2 and a whole-object change sets 0x1; both fall
            // inside the 0x13 mask that executeBindings checks.
            mDirtyFlags |= fieldId == BR.visible ? 0x2L : 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitButtonState presenter = mPresenter;
        if ((dirtyFlags & 0x13L) != 0) {
            // safeUnbox turns a null Boolean, or the null left by a missing presenter, into false,
            // so the card stays GONE unless visible is true.
            boolean visible = safeUnbox(presenter != null ? presenter.getVisible() : null);
            this.cardFifth.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
