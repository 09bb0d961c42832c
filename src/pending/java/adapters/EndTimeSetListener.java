/*
 * Receives the time chosen in the end-time picker and applies it to one leave day. The row's
 * end-time text shows the time through the configured AM/PM formatter, the item's toDateTime is
 * rebuilt from its date and the new time, and the class-level item listener is told which item and
 * position changed.
 */
package adapters;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.leave.viewmodel.HourlyLeaveDay;

import app.util.DateHelper;

import kotlin.jvm.internal.Intrinsics;

public final class EndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final DatePeriodAdapter.DateViewHolder holder;
    public final DatePeriodAdapter owner;
    public final int position;

    public EndTimeSetListener(
            DatePeriodAdapter.DateViewHolder holder, DatePeriodAdapter owner, int position
    ) {
        this.holder = holder;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        DatePeriodAdapter.DateViewHolder viewHolder = this.holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$modifyLeaveTimeItemViewHolder");
        DatePeriodAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        viewHolder.binding.toTimeText.setText(_this.getConfig().timeFormatter.toAmPm(DateHelper.formatTime(hour, minute)));
        Intrinsics.checkNotNull(_this.items.get(this.position));
        // The stored value is the date passed through isoToIsoDate, then a literal T, the
        // formatTime text and fixed :00 seconds. The stored form can therefore differ from the
        // AM/PM text shown in the row.
        _this.items.get(this.position).toDateTime =
                DateHelper.isoToIsoDate(_this.items.get(this.position).date)
                        + "T" + DateHelper.formatTime(hour, minute) + ":00";
        DatePeriodAdapter.OnItemClickListener listener = DatePeriodAdapter.onItemClickListener;
        if (listener != null) {
            HourlyLeaveDay item = viewHolder.boundItem;
            if (item != null) {
                listener.onItemClick(item, this.position);
            }
        }
    }
}
