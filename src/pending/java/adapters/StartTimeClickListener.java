/*
 * Opens a start-time picker for the leave day at the captured position, seeded from the supplied
 * Calendar. When the item's showDatePicker flag is set, a 24-hour DateTimePickerDialog with the
 * calendar preselected reports to DatePeriodAdapter.StartDateListener; otherwise a
 * TimePickerDialog reports to StartTimeSetListener. Both receive the holder, adapter and position,
 * so the result is written back to the same row.
 */
package adapters;

import android.app.TimePickerDialog;
import android.view.View;

import calendar.DateTimePickerDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class StartTimeClickListener implements View.OnClickListener {

    public final int position;
    public final DatePeriodAdapter owner;
    public final Calendar calendar;
    public final DatePeriodAdapter.DateViewHolder holder;

    public StartTimeClickListener(
            DatePeriodAdapter owner, int position, Calendar calendar, DatePeriodAdapter.DateViewHolder holder
    ) {
        this.position = position;
        this.owner = owner;
        this.calendar = calendar;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DatePeriodAdapter _this = owner;
        Intrinsics.checkNotNullParameter(_this, "this$0");
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullParameter(calendar, "$calHrFromDate");
        DatePeriodAdapter.DateViewHolder modifyLeaveTimeItemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(modifyLeaveTimeItemViewHolder, "$modifyLeaveTimeItemViewHolder");
        // checkNotNull fails before any dialog opens if the adapter holds null at this position.
        Intrinsics.checkNotNull(_this.items.get(this.position));
        if (_this.items.get(this.position).showDatePicker) {
            DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(
                    view.getContext(),
                    new DatePeriodAdapter.StartDateListener(modifyLeaveTimeItemViewHolder, _this, this.position)
            );
            dateTimePickerDialog.is24Hour = true;
            dateTimePickerDialog.selectedDate = calendar;
            dateTimePickerDialog.show();
        } else {
            // Only the hour and minute seed the time dialog. For example, a calendar at 08:15
            // opens it at 08:15 in 24-hour mode, whatever its date.
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    view.getContext(),
                    new StartTimeSetListener(modifyLeaveTimeItemViewHolder, _this, this.position),
                    hourOfDay, minute, true
            );
            timePickerDialog.show();
        }
    }
}
