package app.adapter2;

import android.app.Dialog;

import app.overtime.ShiftItem;
import claim.viewmodel.ReimbursementSummaryViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener with two behaviours chosen by $r8$classId: 0 handles an approver row, and any other
 * value refetches reimbursement items.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        switch (this.$r8$classId) {
            case 0:
                // The list is redrawn on every click, even when no listener is registered or the
                // row holds no approver. The click is reported only when both are present.
                ApproverListAdapter approverListAdapter = (ApproverListAdapter) this.f$0;
                Intrinsics.checkNotNullParameter(approverListAdapter, "this$0");
                ApproverListAdapter.ApproverViewHolder approverViewHolder = (ApproverListAdapter.ApproverViewHolder) this.f$1;
                Intrinsics.checkNotNullParameter(approverViewHolder, "$approverViewHolder");
                approverListAdapter.notifyDataSetChanged();
                ApproverListAdapter.ApproverClickListener approverClickListener = ApproverListAdapter.approverListener;
                if (approverClickListener != null) {
                    ShiftItem shiftItem = approverViewHolder.approver;
                    if (shiftItem != null) {
                        approverClickListener.onApproverClick(shiftItem);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Starts a new fetch of the reimbursement items, then closes the dialog.
                ReimbursementSummaryViewModel reimbursementSummaryViewModel = (ReimbursementSummaryViewModel) this.f$0;
                Intrinsics.checkNotNullParameter(reimbursementSummaryViewModel, "this$0");
                Dialog dialog = (Dialog) this.f$1;
                Intrinsics.checkNotNullParameter(dialog, "$d");
                reimbursementSummaryViewModel.fetchReimbursementItems();
                dialog.dismiss();
                return;
        }
    }

    /**
     * What f$0 and f$1 hold depends on i. For 0 they are an adapter and its view holder, otherwise
     * a view model and a dialog.
     */
    public ActionClickListener(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }
}
