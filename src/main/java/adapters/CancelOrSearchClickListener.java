/*
 * The adapter and holder arrive under their general RecyclerView types and are cast to
 * LeaveCancelAdapter and LeaveCancelHolder on each tap. Building it with any other adapter or
 * holder type therefore ends in a ClassCastException on the first click.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.leave.viewmodel.LeaveTypeItem;

import kotlin.jvm.internal.Intrinsics;

/** A tap on a LeaveCancelAdapter row (kind 0): the holder's leave goes to onDetailClick. */
public final class CancelOrSearchClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final RecyclerView.Adapter owner;
    public final int kind;

    public CancelOrSearchClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View _view) {

                LeaveCancelAdapter _this = (LeaveCancelAdapter) owner;
                Intrinsics.checkNotNullParameter(_this, "this$0");
                LeaveCancelAdapter.LeaveCancelHolder viewHolder = (LeaveCancelAdapter.LeaveCancelHolder) holder;
                Intrinsics.checkNotNullParameter(viewHolder, "$cancelLeaveViewHolder");
                // All rows are rebound before the detail callback. The callback is skipped when
                // either the adapter's listener or the holder's leave is null.
                _this.notifyDataSetChanged();
                LeaveCancelAdapter.OnLeaveActionListener listener = _this.listener;
                if (listener != null) {
                    LeaveTypeItem it = viewHolder.leave;
                    if (it != null) {
                        listener.onDetailClick(it);
                    }
                }

    }
}
