/*
 * Holds the form state for a short-leave request: the chosen day, an IN/OUT type and the length of
 * the time range. shiftDate parses currentDate, moves it by one day, and writes the result two
 * ways: back to currentDate in the internal format and to uiState.date in the display format from
 * dateFormatAdapter. After each write to uiState it raises a binding change so the view redraws.
 * calculateDuration turns two Dates into an hh:mm label and a fractional hour count, or pulls the
 * end back to the start when the range is reversed. currentDate is lateinit, so it must be
 * assigned before shiftDate runs.
 */
package app.leave.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.util.DateHelper
import app.util.FormatSelector
import app.util.JsonCalendarUtil
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import leave.repository.ApplyLeaveRepository
import org.json.JSONObject
import java.util.Calendar
import java.util.Date

/** ApplyShortLeaveViewModel @property repository A ApplyLeaveRepository @property context A Context @property authSettings A AuthSessionManager */
class ApplyShortLeaveViewModel(
    val dateFormatAdapter: FormatSelector,
    val repository: ApplyLeaveRepository,
    val context: Context,
    val authSettings: AuthSessionManager
) : ViewModel() {

    /**
     * Bindable state the view observes; a setter here is followed by notifyPropertyChanged with
     * the matching BR id, or the UI keeps showing the old value.
     */
    val uiState: LeaveTimeFormState = LeaveTimeFormState()

    /**
     * View-side callbacks stay null until the view attaches them; calls through them use ?., so
     * nothing happens while none is set.
     */
    var viewCallback: ProfileActionCallback? = null
    var datePickerCallback: ValueCallback? = null
    var timePickerCallback: PairCallback? = null

    /**
     * Start and end times of the leave; calculateDuration copies the start into the end when the
     * range is reversed.
     */
    val startCalendar: Calendar
    val endCalendar: Calendar
    /**
     * Kept in DateHelper.dayMonthYearFormat, not the display format, so shiftDate can parse it
     * back; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentDate: String
    var selectedType: String = "IN"
    /**
     * Hours with the minutes as a fraction, so 1:30 is stored as 1.5; seconds are dropped.
     */
    var durationHours: Double = 0.0
    var formData: JSONObject? = null
    /** formData as Base64 (NO_WRAP), the value the validate request sends. */
    @JvmField var encodedFormData: String = ""
    var timeText: String = ""

    init {
        startCalendar = Calendar.getInstance()
        endCalendar = Calendar.getInstance()
    }


    /**
     * "-" moves one day back and any other value moves one day forward; both branches update
     * currentDate and uiState.date together so they stay on the same day.
     */
    fun shiftDate(type: String) {
        val dateValue = DateHelper.dayMonthYearFormat.parse(currentDate)
        val calendar = JsonCalendarUtil.toCalendar(dateValue, dateValue)
        val formatter = dateFormatAdapter.dateFormatter
        when (type) {
            "-" -> {
                // Calendar.add rolls over month and year, so stepping back from the first of a
                // month lands on the last day of the previous month.
                calendar.add(Calendar.DATE, -1)
                currentDate = DateHelper.dayMonthYearFormat.format(calendar.time)
                uiState.date =
                    formatter!!.dateFormat.format(calendar.time)
                uiState.notifyPropertyChanged(BR.date)

            }
            else -> {
                calendar.add(Calendar.DATE, 1)
                currentDate = DateHelper.dayMonthYearFormat.format(calendar.time)
                uiState.date =
                    formatter!!.dateFormat.format(calendar.time)
                uiState.notifyPropertyChanged(BR.date)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setInOutType(type: String) {
        // "-" selects IN and any other value OUT; the label in uiState.endDate switches with the
        // type.
        when (type) {
            "-" -> {
                selectedType = "IN"
                uiState.endDate = context.resources.getString(R.string.start_time)
            }
            else -> {
                selectedType = "OUT"
                uiState.endDate = context.resources.getString(R.string.end_time)
            }
        }
        uiState.notifyPropertyChanged(BR.endDate)
    }

    /** Shows the time between [first] and [second] as hh:mm; when [first] is after [second] the end is reset to the start. */
    fun calculateDuration(first: Date, second: Date) {
        val afterCheckPredicate = first.after(second)
        if (!afterCheckPredicate) {
            val durationMillis = (second.time - first.time)
            // Integer division gives whole hours: a 5,400,000 ms range is 1 hour, its remainder
            // 1,800,000 ms is 30 minutes, so the label is "01:30" and durationHours is 1.5. Equal
            // times are not "after", so they give "00:00".
            val durationHoursCalculation = durationMillis / (1000 * 60 * 60)
            val minute = (durationMillis % (1000 * 60 * 60)) / (1000 * 60)
            val seconds = ((durationMillis % (1000 * 60 * 60)) % (1000 * 60)) / 1000
            val hours = String.format("%02d", durationHoursCalculation)
            val minutes = String.format("%02d", minute)
            uiState.duration =
                StringBuilder().append(hours).append(":").append(minutes).toString()
            uiState.notifyPropertyChanged(BR.duration)
            durationHours =
                durationHoursCalculation.toDouble() + ((minute.toDouble() / 60))
        } else {
            // For a reversed range the end is reset to the start both in the shown text and in
            // endCalendar, so the label and the calendar agree.
            uiState.toTime = uiState.fromTime
            uiState.notifyPropertyChanged(BR.toTime)
            endCalendar.time = startCalendar.time
            uiState.duration = "00:00"
            uiState.notifyPropertyChanged(BR.duration)
            durationHours = 0.0
        }
        // hourString follows the duration label on both branches.
        uiState.hourString = uiState.duration
    }

}
