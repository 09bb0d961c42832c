/*
 * Handles the start time chosen in a leave request's time picker. A new start also resets the end:
 * the shown start and end times, and the stored fromTime and toTime, all get the picked value, and
 * both hourly dates take pendingLabel. Balances are then refreshed for this zero-length range,
 * which EndTimeSetListener can later extend.
 */
package app.leave.viewmodel;

import app.util.DateHelper;
import app.util.FormatSelector;
import app.util.TimeConversion;

import kotlin.jvm.internal.Intrinsics;

public final class StartTimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {
    public final LeaveRequestViewModel f$0;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(android.widget.TimePicker timePicker, int hourOfDay, int minute) {
        LeaveRequestViewModel leaveRequestViewModel = this.f$0;
        Intrinsics.checkNotNullParameter(leaveRequestViewModel, "this$0");
        FormatSelector formatSelector = leaveRequestViewModel.dateFormatAdapter;
        TimeConversion timeConversion = formatSelector.getClockFormatter();
        Intrinsics.checkNotNull(timeConversion);
        // The form shows the time through the configured clock formatter. fromTime and toTime keep
        // the raw formatTime value of hourOfDay and minute.
        String displayTime = timeConversion.toAmPm(DateHelper.formatTime(hourOfDay, minute));
        LeaveFormBinding leaveFormBinding = leaveRequestViewModel.formState;
        leaveFormBinding.setStartTime(displayTime);
        TimeConversion timeConversion2 = formatSelector.getClockFormatter();
        Intrinsics.checkNotNull(timeConversion2);
        // The end is always reset to the new start, so an earlier end cannot outlive a later
        // start; picking 14:00 while the end is 12:00 leaves both at 14:00.
        leaveFormBinding.setEndTime(timeConversion2.toAmPm(DateHelper.formatTime(hourOfDay, minute)));
        leaveRequestViewModel.fromTime = DateHelper.formatTime(hourOfDay, minute);
        leaveRequestViewModel.toTime = DateHelper.formatTime(hourOfDay, minute);
        // pendingLabel must be non-null; if it is null, checkNotNull throws after the form and
        // both times have already been updated.
        String hourlyFromDate = leaveRequestViewModel.pendingLabel;
        Intrinsics.checkNotNull(hourlyFromDate);
        leaveRequestViewModel.hourlyFromDate = hourlyFromDate;
        String hourlyToDate = leaveRequestViewModel.pendingLabel;
        Intrinsics.checkNotNull(hourlyToDate);
        leaveRequestViewModel.hourlyToDate = hourlyToDate;
        // Runs after all four view-model fields are set, so the refresh sees a consistent start
        // and end.
        leaveRequestViewModel.refreshBalances();
    }

    public StartTimeSetListener(LeaveRequestViewModel leaveRequestViewModel) {
        this.f$0 = leaveRequestViewModel;
    }
}
