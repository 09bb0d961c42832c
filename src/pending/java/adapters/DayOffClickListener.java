/*
 * Click handler that toggles the selection of one day-off row. It uses the adapter's item at the
 * captured position and acts only when that item's value exceeds 0.5. It then flips the selected
 * state, updates the row's summary text and start drawable from resource ids, and reports the
 * holder's item to the class-level selection listener.
 */
package adapters;

import android.view.View;
import android.widget.TextView;

import app.leave.viewmodel.LeaveDayItem;

import kotlin.jvm.internal.Intrinsics;

import app.adapter2.MessageHelper;

public final class DayOffClickListener implements View.OnClickListener {
    public final int position;
    public final DayOffLeaveAdapter owner;
    public final DayOffLeaveAdapter.DayOffViewHolder holder;

    public DayOffClickListener(
            DayOffLeaveAdapter owner, int position, DayOffLeaveAdapter.DayOffViewHolder holder
    ) {
        this.position = position;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DayOffLeaveAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        DayOffLeaveAdapter.DayOffViewHolder item = holder;
        Intrinsics.checkNotNullParameter(item, "$dayOffLeaveItemViewHolder");
        Intrinsics.checkNotNull(_this.items.get(position));
        // The test is strict. A value of exactly 0.5 leaves the row unchanged and reports nothing,
        // while 1.0 toggles it.
        if (((LeaveDayItem) _this.items.get(position)).value > 0.5D) {
            Intrinsics.checkNotNull(_this.items.get(position));
            // The state is read from the adapter's list but written to the holder's leaveDay. One
            // pair of resource ids is used when switching to unselected and another pair when
            // switching to selected.
            if (_this.items.get(position).selected) {
                LeaveDayItem leaveDayItem = item.leaveDay;
                if (leaveDayItem != null) {
                    leaveDayItem.selected = false;
                }
                TextView summaryText = item.binding.summaryText;
                MessageHelper.setTextFromResource(_this.context, 2131886183, summaryText);
                item.binding.summaryText.setCompoundDrawablesWithIntrinsicBounds(2131231080, 0, 0, 0);
            } else {
                LeaveDayItem leaveDayItem = item.leaveDay;
                if (leaveDayItem != null) {
                    leaveDayItem.selected = true;
                }
                TextView summaryText = item.binding.summaryText;
                MessageHelper.setTextFromResource(_this.context, 2131886182, summaryText);
                item.binding.summaryText.setCompoundDrawablesWithIntrinsicBounds(2131231081, 0, 0, 0);
            }
            // The listener is static on DayOffLeaveAdapter and is shared by all its instances.
            DayOffLeaveAdapter.OnDayOffSelectedListener listener = DayOffLeaveAdapter.listener;
            if (listener != null) {
                LeaveDayItem leaveDay = item.leaveDay;
                if (leaveDay != null) {
                    listener.onSelect(leaveDay);
                }
            }
        }
    }
}
