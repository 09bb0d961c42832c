/*
 * Opens an end-time picker for the leave day at the captured position, seeded from the supplied
 * Calendar. The result goes to DatePeriodAdapter.EndDateListener from the 24-hour date-and-time
 * dialog, or to EndTimeSetListener from the plain time dialog. Each receives the holder, adapter
 * and position, so the chosen value is written back to the same row.
 */
package adapters;

import android.app.TimePickerDialog;
import android.view.View;

import calendar.DateTimePickerDialog;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

/* Listener for end time click of a leave day:
*  opens a date and time picker or a time picker, depending on the item
* */
public final class EndTimeClickListener implements View.OnClickListener {
    public final int position;
    public final DatePeriodAdapter owner;
    public final Calendar calendar;
    public final DatePeriodAdapter.DateViewHolder holder;

    public EndTimeClickListener(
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
        Calendar toCalendar = calendar;
        Intrinsics.checkNotNullParameter(toCalendar, "$calHrToDate");
        DatePeriodAdapter.DateViewHolder viewHolder = holder;
        Intrinsics.checkNotNullParameter(viewHolder, "$modifyLeaveTimeItemViewHolder");
        // The item must be present. checkNotNull fails before any dialog opens if the list holds
        // null at this position.
        Intrinsics.checkNotNull(_this.items.get(this.position));
        if (_this.items.get(this.position).showDatePicker) {
            DateTimePickerDialog dialog = new DateTimePickerDialog(
                    view.getContext(),
                    new DatePeriodAdapter.EndDateListener(viewHolder, _this, this.position)
            );
            dialog.is24Hour = true;
            dialog.selectedDate = toCalendar;
            dialog.show();
        } else {
            // Only the hour and minute are taken from the calendar. For example, a calendar at
            // 14:30 opens the picker on 14:30, and the final true makes it a 24-hour view.
            int toHour = toCalendar.get(Calendar.HOUR_OF_DAY);
            int toMinute = toCalendar.get(Calendar.MINUTE);
            TimePickerDialog timePicker = new TimePickerDialog(
                    view.getContext(), new EndTimeSetListener(viewHolder, _this, this.position), toHour, toMinute, true
            );
            timePicker.show();
        }
    }
}
