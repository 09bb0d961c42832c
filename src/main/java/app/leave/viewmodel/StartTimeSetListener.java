package app.leave.viewmodel;

import app.util.DateHelper;
import app.util.FormatSelector;
import app.util.TimeConversion;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picking a start time also sets the end time to the same value, so the range is empty until an
 * end is chosen.
 */
public final class StartTimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {
    public final LeaveRequestViewModel f$0;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(android.widget.TimePicker timePicker, int i, int i2) {
        LeaveRequestViewModel leaveRequestViewModel = this.f$0;
        Intrinsics.checkNotNullParameter(leaveRequestViewModel, "this$0");
        FormatSelector formatSelector = leaveRequestViewModel.dateFormatAdapter;
        TimeConversion timeConversion = formatSelector.getClockFormatter();
        Intrinsics.checkNotNull(timeConversion);
        // The form shows the time through the configured clock formatter. fromTime and toTime keep
        // the raw formatTime value of hour i and minute i2.
        String displayTime = timeConversion.toAmPm(DateHelper.formatTime(i, i2));
        LeaveFormBinding leaveFormBinding = leaveRequestViewModel.formState;
        leaveFormBinding.setStartTime(displayTime);
        TimeConversion timeConversion2 = formatSelector.getClockFormatter();
        Intrinsics.checkNotNull(timeConversion2);
        leaveFormBinding.setEndTime(timeConversion2.toAmPm(DateHelper.formatTime(i, i2)));
        leaveRequestViewModel.fromTime = DateHelper.formatTime(i, i2);
        leaveRequestViewModel.toTime = DateHelper.formatTime(i, i2);
        // Both hourly dates take pendingLabel, keeping the range within one day. A null
        // pendingLabel fails the check.
        String str = leaveRequestViewModel.pendingLabel;
        Intrinsics.checkNotNull(str);
        leaveRequestViewModel.hourlyFromDate = str;
        String str2 = leaveRequestViewModel.pendingLabel;
        Intrinsics.checkNotNull(str2);
        leaveRequestViewModel.hourlyToDate = str2;
        leaveRequestViewModel.refreshBalances();
    }

    public StartTimeSetListener(LeaveRequestViewModel leaveRequestViewModel) {
        this.f$0 = leaveRequestViewModel;
    }
}
