/*
 * Click handler for one row of a single-choice leave-type list. A tap stores the row's position as
 * the adapter's selectedPosition, rebinds every row so that the old and new selection redraw, and
 * then reports the holder's LeaveType to the adapter's click listener.
 */
package adapters;

import android.view.View;

import app.leave.viewmodel.LeaveType;

import kotlin.jvm.internal.Intrinsics;

public final class LeaveTypeClickListener implements View.OnClickListener {
    public final int position;
    public final SingleSelectAdapter owner;
    public final SingleSelectAdapter.ItemViewHolder holder;

    public LeaveTypeClickListener(
            SingleSelectAdapter owner, int position, SingleSelectAdapter.ItemViewHolder holder
    ) {
        this.position = position;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        SingleSelectAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        SingleSelectAdapter.ItemViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$leaveTypeViewHolder");
        // The position written is the one captured when this listener was built. For example, a
        // listener made for row 3 writes 3 on every tap.
        _this.selectedPosition = this.position;
        _this.notifyDataSetChanged();
        // The adapter's listener receives the holder's item rather than the position. A null item or
        // listener means nothing is reported.
        SingleSelectAdapter.OnItemClickListener listener = owner.clickListener;
        if (listener != null) {
            LeaveType it = viewHolder.item;
            if (it != null) {
                listener.onItemClick(it);
            }
        }
    }
}
