package app.overtime

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.util.DateHelper
import java.util.Date

class EndTimeListener(
    private val owner: TimeChangeViewModel
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val timeSet = DateHelper.formatTime(hourOfDay, minute)
        val nt = DateHelper.getHourMinuteFormat().parse(timeSet) as Date
        // Unlike StartTimeListener, the end time goes into newIn2Calendar; clockFormatter must be
        // non-null or this throws.
        owner.newIn2Calendar.time = nt
        owner.form.endTime = owner.dateFormatAdapter.clockFormatter!!.toAmPm(timeSet)
        owner.form.notifyPropertyChanged(173)
    }
}
