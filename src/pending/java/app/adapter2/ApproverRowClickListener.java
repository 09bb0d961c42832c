/*
 * Forwards a tap on an approver row: the adapter and view holder stored at construction are cast
 * back on each click, the whole list is rebound, and the holder's ShiftItem goes to the adapter's
 * ApproverClickListener when both exist.
 */
package app.adapter2;

import app.overtime.ShiftItem;

import kotlin.jvm.internal.Intrinsics;

/** A tap on an ApproverListAdapter row: redraws the list and reports the row's approver. */
public final class ApproverRowClickListener implements android.view.View.OnClickListener {
    public final Object f$0;
    public final Object f$1;

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
                ApproverListAdapter approverListAdapter = (ApproverListAdapter) this.f$0;
                // A null adapter throws NullPointerException here before any row is rebound; an
                // object of another type in f$0 has already failed at the cast above with
                // ClassCastException.
                Intrinsics.checkNotNullParameter(approverListAdapter, "this$0");
                ApproverListAdapter.ApproverViewHolder approverViewHolder = (ApproverListAdapter.ApproverViewHolder) this.f$1;
                Intrinsics.checkNotNullParameter(approverViewHolder, "$approverViewHolder");
                // Rebinding runs before the callback, so the list redraws even when no listener is
                // set or the row holds no approver.
                approverListAdapter.notifyDataSetChanged();
                ApproverListAdapter.ApproverClickListener approverClickListener = approverListAdapter.getApproverListener();
                if (approverClickListener != null) {
                    ShiftItem shiftItem = approverViewHolder.approver;
                    if (shiftItem != null) {
                        approverClickListener.onApproverClick(shiftItem);
                        return;
                    }
                    return;
                }
                return;
    }

    /** f$0 and f$1 hold an adapter and its view holder. */
    public ApproverRowClickListener(Object obj, Object obj2) {
        this.f$0 = obj;
        this.f$1 = obj2;
    }
}
