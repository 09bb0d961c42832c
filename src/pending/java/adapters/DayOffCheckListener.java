/*
 * Checked-change handler for a day-off row. The new state is stored as the row's LeaveDayItem
 * checked flag, and the item is then reported through onSelect.
 */
package adapters;

import android.widget.CompoundButton;

import app.leave.viewmodel.LeaveDayItem;

import kotlin.jvm.internal.Intrinsics;

public final class DayOffCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DayOffLeaveAdapter.DayOffViewHolder holder;

    public DayOffCheckListener(DayOffLeaveAdapter.DayOffViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        DayOffLeaveAdapter.DayOffViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$dayOffLeaveItemViewHolder");
        LeaveDayItem it = viewHolder.leaveDay;
        if (it != null) {
            it.checked = checked;
        }

        // The listener is read from the DayOffLeaveAdapter class rather than an instance, so every
        // adapter shares the one registered listener. When no item is bound, nothing is stored or
        // reported.
        DayOffLeaveAdapter.OnDayOffSelectedListener listener = DayOffLeaveAdapter.listener;
        if (listener != null) {
            if (it != null) {
                listener.onSelect(it);
            }
        }
    }
}
