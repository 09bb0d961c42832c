package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.requisition.ApprovalRequest;

/**
 * Sends a row tap to its LeaveRecordAdapter's listener with the bound request and the
 * position fixed when this listener was built.
 */
public final class CancelLeaveRequestClickListener implements View.OnClickListener {
    public final LeaveRecordAdapter.LeaveRecordViewHolder holder;
    public final int position;

    public CancelLeaveRequestClickListener(LeaveRecordAdapter.LeaveRecordViewHolder leaveRecordViewHolder, int position) {
        this.holder = leaveRecordViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LeaveRecordAdapter.LeaveRecordViewHolder leaveRecordViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(leaveRecordViewHolder, "$cancelLeaveRequestItemViewHolder");
        // The listener is its adapter's and may be unset; with no listener or no bound item the tap is
        // ignored.
        LeaveRecordAdapter adapter = (LeaveRecordAdapter) leaveRecordViewHolder.getBindingAdapter();
        LeaveRecordAdapter.OnItemClickListener onItemClickListener = adapter != null ? adapter.listener : null;
        if (onItemClickListener != null) {
            ApprovalRequest approvalRequest = leaveRecordViewHolder.item;
            if (approvalRequest != null) {
                onItemClickListener.onItemClick(approvalRequest, this.position);
            }
        }
    }
}
