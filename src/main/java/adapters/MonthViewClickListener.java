/*
 * Click handler for one month in a selectable month list. It makes the captured position the
 * adapter's selectedPosition, rebinds all rows so the highlight moves, and then reports the
 * selection to the adapter's MonthSelectionListener.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class MonthViewClickListener implements View.OnClickListener {
    public final int position;
    public final MonthListAdapter owner;
    public final MonthListAdapter.MonthViewHolder holder;

    public MonthViewClickListener(
            MonthListAdapter owner, int position, MonthListAdapter.MonthViewHolder holder
    ) {
        this.position = position;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MonthListAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        MonthListAdapter.MonthViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$monthViewHolder");
        // The listener is later given selectedPosition as read back after this write, so it
        // matches this listener's position. For example, tapping the row built at 4 reports 4
        // together with that row's month.
        _this.selectedPosition = this.position;
        _this.notifyDataSetChanged();
        // The adapter's listener gets both the new position and the month text. Nothing is reported
        // when the holder has no month.
        MonthListAdapter.MonthSelectionListener listener = owner.listener;
        if (listener != null) {
            String it = viewHolder.month;
            if (it != null) {
                listener.onMonthSelected(_this.selectedPosition, it);
            }
        }
    }
}
