/*
 * Click handler for the delete action on a leave-cancel row. After rebinding all rows, it hands
 * the row's leave and that row's action layout to the adapter's OnLeaveActionListener through
 * onCancelClick, so the listener gets the actual view of the tapped row.
 */
package adapters;

import android.view.View;
import android.widget.RelativeLayout;

import app.leave.viewmodel.LeaveTypeItem;

import kotlin.jvm.internal.Intrinsics;

public final class CancelDeleteClickListener implements View.OnClickListener {
    public final LeaveCancelAdapter owner;
    public final LeaveCancelAdapter.LeaveCancelHolder holder;

    public CancelDeleteClickListener(
            LeaveCancelAdapter owner, LeaveCancelAdapter.LeaveCancelHolder holder
    ) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View _view) {
        LeaveCancelAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        LeaveCancelAdapter.LeaveCancelHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$cancelLeaveViewHolder");
        // All rows are rebound before reporting. Nothing is reported unless both the adapter's
        // listener and a bound leave exist.
        _this.notifyDataSetChanged();
        LeaveCancelAdapter.OnLeaveActionListener listener = _this.listener;
        if (listener != null) {
            LeaveTypeItem leave = viewHolder.leave;
            if (leave != null) {
                // The layout comes from the holder's own binding, so it belongs to the tapped row.
                // checkNotNullExpressionValue fails at once if the binding has no such view.
                RelativeLayout deleteLay = viewHolder.bindingA.actionLayout;
                Intrinsics.checkNotNullExpressionValue(deleteLay, "deleteLay");
                listener.onCancelClick(leave, deleteLay);
            }
        }
    }
}
