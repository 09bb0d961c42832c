package app.overtime

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.DateHelper
import java.util.Date

class StartTimeListener(
    private val owner: TimeChangeViewModel
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Calendar and the AM/PM text both derive from timeSet; clockFormatter must be non-null or
        // this throws.
        val timeSet = DateHelper.formatTime(hourOfDay, minute)
        val nt = DateHelper.getHourMinuteFormat().parse(timeSet) as Date
        owner.tempCalendar.time = nt
        owner.form.secondEndTime = owner.dateFormatAdapter.clockFormatter!!.toAmPm(timeSet)
        owner.form.notifyPropertyChanged(392)
    }
}
