package app.team.ui

import androidx.databinding.BaseObservable
import app.util.DateHelper

class CalendarState : BaseObservable() {
    var noData: Boolean? = null
    var monthName: String? = null
    /** The month name under the name TeamAttendanceActivity sets it by. */
    var toolbartitle by ::monthName
    /**
     * Kept as text; the view model parses it with toInt, so it must stay numeric.
     */
    var year = DateHelper.getCurrentYear().toString()
}
