/*
 * Draws a month calendar that marks the days on which team members are on leave. onCreateView
 * reads the year, the month and a serialized list of leave entries from the arguments. It turns
 * each entry into an EventDate that carries the entry's date and the number of entries on that
 * same day. It then hands the month, the year and the resulting set to CalendarView.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.dateFormatYYYYMMDDTHHMMSS
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.EventDate
import com.obladex.hcmv3.leave.ui.model.TeamLeaveSummaryCalenderModel
import com.obladex.hcmv3.leave.utils.views.CalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class TeamLeaveSummaryCalenderFragment: Fragment(), DIAware {
    override val di by closestDI()
    private val authDataHandler: AuthDataHandler by instance()
    private var listOfLeaveItem = ArrayList<TeamLeaveSummaryCalenderModel>()

    private var year:Int?=null
    private var month:Int?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View? = inflater.inflate(R.layout.fragment_team_leave_summary_calender, container, false)

        year = requireArguments().getInt("year")
        // Subtracts one from the month argument, so a "month" of 3 is passed to the calendar as
        // "2".
        month = requireArguments().getInt("month") - 1
        // The unchecked cast throws if "objectList" is missing or holds another type.
        listOfLeaveItem = requireArguments().getSerializable("objectList") as ArrayList<TeamLeaveSummaryCalenderModel>

        val events: HashSet<EventDate> = HashSet<EventDate>()
        var date:String
        var d: Date? = null
        var count:Int
        // The nested scan is quadratic in the number of entries. For example, with three entries
        // where two share a day, each of those two gets a count of 2 and the third gets a count of
        // 1.
        for (obj in listOfLeaveItem) {
            // Throws ParseException when leaveDate does not match the shared format, and throws
            // NullPointerException if that formatter is null.
            d = dateFormatYYYYMMDDTHHMMSS!!.parse(obj.leaveDate)
            val cal: Calendar = Calendar.getInstance()
            cal.time = d!!
            count = 0
            date = getYYYYMMddddTHH(obj.leaveDate)
            // count all leave entries that fall on the same day
            for (obj2 in listOfLeaveItem){
                // Entries are grouped by the string from getYYYYMMddddTHH, not by the parsed Date,
                // so two entries share a count only when those strings are equal.
                if (date.equals(getYYYYMMddddTHH(obj2.leaveDate))){
                    count++
                }
            }
            val eventDate = EventDate(cal.time, count)
            events.add(eventDate)
        }
        val cv: CalendarView = view!!.findViewById<View>(R.id.calendarView) as CalendarView
        // Year and month reach the calendar as decimal strings, with the month already reduced by
        // one.
        cv.updateFullyCalendar(month!!.toString(), year!!.toString(), events)
        cv.setEventHandler(object : CalendarView.EventHandler {
            override fun onDayLongPress(date: Date?) {
                val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
                dateFormat.format(date)
            }
        })

        return view
    }


}
