package adapters;

import android.view.View;

import app.leave.viewmodel.LeaveTypeItem;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final LeaveCancelAdapter owner;
    public final LeaveCancelAdapter.LeaveCancelHolder holder;

    public CancelClickListener(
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
        // All rows are rebound, then the holder's leave is reported as an item click. This happens
        // only when both the adapter's listener and the leave are present.
        _this.notifyDataSetChanged();
        LeaveCancelAdapter.OnLeaveActionListener listener = _this.listener;
        if (listener != null) {
            LeaveTypeItem it = viewHolder.leave;
            if (it != null) {
                listener.onItemClick(it);
            }
        }
    }
}
