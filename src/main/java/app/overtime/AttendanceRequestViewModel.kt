/*
 * Holds the state for a time request screen: its collaborators, optional view callbacks, form
 * JSON, four calendars and a binding object. updateDuration turns a start and end time into a
 * padded hours-and-minutes string and a decimal hour count. It writes both results in the same
 * call, so the displayed text and durationHours stay in step.
 */
package app.overtime

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.prefs.AppPreferences
import app.util.FormatSelector
import attendance.timesheet.requests.TimeSheetRepository
import com.obladex.hcmv3.BR
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

class AttendanceRequestViewModel(
    @JvmField val dateFormatAdapter: FormatSelector,
    @JvmField val context: Context,
    val repository: TimeSheetRepository,
    @JvmField val authSettings: AuthSessionManager,
    authDataHandler: AppPreferences
) : ViewModel() {

    var view: ProfileActionCallback? = null
    @JvmField var pickerView: PairCallback? = null
    @JvmField var dialogView: ValueCallback? = null
    @JvmField var durationHours: Double = 0.0
    @JvmField var formData: JSONObject? = null
    @JvmField val bindingState = TimeChangeFormData()
    @JvmField var selectedValue: String = ""
    @JvmField val startCalendar: Calendar = Calendar.getInstance()
    @JvmField val endCalendar: Calendar = Calendar.getInstance()
    @JvmField val currentCalendar: Calendar = Calendar.getInstance()
    @JvmField val selectedCalendar: Calendar = Calendar.getInstance()

    fun updateDuration(startTime: Date, endTime: Date) {
        // A start after the end resets both the text and the hour count to zero instead of
        // producing a negative duration. Equal times take the else branch and also give "00:00"
        // and 0.0.
        if (startTime.after(endTime)) {
            bindingState.extraTime = "00:00"
            bindingState.notifyPropertyChanged(BR.hours)
            durationHours = 0.0 }
        else {
            val duration = endTime.time - startTime.time
            // Example: 09:00 to 11:45 is 9,900,000 ms, which gives 2 hours and 45 minutes, so the
            // text is "02:45" and the count is 2.75. Leftover seconds are dropped, and %02d only
            // pads, so 100 hours shows as "100".
            val diffHours = duration / (60 * 60 * 1000)
            val diffMin = duration % (60 * 60 * 1000) / (60 * 1000)
            val remainderMillis = duration % (60 * 60 * 1000) % (60 * 1000)
            bindingState.extraTime =
                "${String.format("%02d", diffHours)}:${String.format("%02d", diffMin)}"
            bindingState.notifyPropertyChanged(BR.hours)
            durationHours = diffHours.toString().toDouble() + (diffMin.toString().toDouble()/60) } }
}
