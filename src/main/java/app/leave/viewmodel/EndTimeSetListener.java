/*
 * Handles the end time chosen in a leave request's time picker. The time is shown through the view
 * model's clock formatter, stored raw in toTime, and compared with fromTime, and an end earlier
 * than the start is replaced by the start. It then sets hourlyToDate from pendingLabel and
 * refreshes balances, so it relies on fromTime having been set, as StartTimeSetListener does.
 */
package app.leave.viewmodel;

import java.util.Date;

import app.util.DateHelper;
import app.util.TimeConversion;

import kotlin.jvm.internal.Intrinsics;

public final class EndTimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {
    public final LeaveRequestViewModel f$0;

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(android.widget.TimePicker timePicker, int hourOfDay, int minute) {
        // Any exception, including a ParseException from either time, is rethrown as is, and
        // whatever was written before it fails stays written.
        try {
            LeaveRequestViewModel leaveRequestViewModel = this.f$0;
            Intrinsics.checkNotNullParameter(leaveRequestViewModel, "this$0");
            TimeConversion timeConversion = leaveRequestViewModel.dateFormatAdapter.getClockFormatter();
            // getClockFormatter must return non-null; otherwise checkNotNull throws
            // NullPointerException before the form changes.
            Intrinsics.checkNotNull(timeConversion);
            String displayTime = timeConversion.toAmPm(DateHelper.formatTime(hourOfDay, minute));
            LeaveFormBinding leaveFormBinding = leaveRequestViewModel.formState;
            leaveFormBinding.setEndTime(displayTime);
            String formatTime = DateHelper.formatTime(hourOfDay, minute);
            leaveRequestViewModel.toTime = formatTime;
            Date parse = DateHelper.getHourMinuteFormat().parse(leaveRequestViewModel.fromTime);
            Date parse2 = DateHelper.getHourMinuteFormat().parse(leaveRequestViewModel.toTime);
            Intrinsics.checkNotNull(parse);
            // Clamp: with fromTime at 10:00, picking 09:30 makes parse after parse2 true, so both
            // the shown end and toTime become 10:00 and the range is zero minutes long. An equal
            // time is not "after", so it is kept.
            if (parse.after(parse2)) {
                leaveFormBinding.setEndTime(timeConversion.toAmPm(leaveRequestViewModel.fromTime));
                leaveRequestViewModel.toTime = leaveRequestViewModel.fromTime;
                String hourlyToDate = leaveRequestViewModel.pendingLabel;
                Intrinsics.checkNotNull(hourlyToDate);
                leaveRequestViewModel.hourlyToDate = hourlyToDate;
            } else {
                String hourlyToDate = leaveRequestViewModel.pendingLabel;
                Intrinsics.checkNotNull(hourlyToDate);
                leaveRequestViewModel.hourlyToDate = hourlyToDate;
            }
            // Reached only when nothing above threw, after toTime and hourlyToDate hold their
            // final values.
            leaveRequestViewModel.refreshBalances();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception (such as a parse failure) without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public EndTimeSetListener(LeaveRequestViewModel leaveRequestViewModel) {
        this.f$0 = leaveRequestViewModel;
    }
}
