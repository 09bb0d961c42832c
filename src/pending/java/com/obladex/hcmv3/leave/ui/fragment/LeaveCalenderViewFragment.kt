/*
 * Shows one month's leave entries on a CalendarView and opens a dialog listing the leaves of a
 * long-pressed day. onCreateView reads the leave list from the fragment arguments, turns each
 * entry into an EventDate carrying its parsed timestamp and the number of leaves sharing its date
 * key, and passes month, year and these events to the calendar. The registered EventHandler
 * refills listOfCalendarItem with the pressed day's leaves and, if any were found, calls
 * leaveListDialog. That dialog reads the shared list, so the list must be filled before it is
 * called.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.common.utils.getBackCardViewRoundCornerDrawablePlain
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.adapter.CalendarViewListItemRecyclerAdapter
import com.obladex.hcmv3.leave.ui.model.CalenderLeaveModel
import com.obladex.hcmv3.leave.ui.model.EventDate
import com.obladex.hcmv3.leave.utils.views.CalendarView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class LeaveCalenderViewFragment : Fragment(), DIAware  {

    override val di by closestDI()
    private var year:String?=null
    private var month:String?=null

    private val authDataHandler: AuthDataHandler by instance()
    private var listOfLeaveItem : ArrayList<CalenderLeaveModel?> = ArrayList()
    /**
     * Shared between the long-press handler, which refills it, and leaveListDialog, which displays
     * it.
     */
    private val listOfCalendarItem : ArrayList<CalenderLeaveModel?> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view  = inflater.inflate(R.layout.fragment_leave_calender_view, container, false)

        year = arguments!!.getString("year")
        month = arguments!!.getString("month")
        // arguments!! throws if no Bundle was supplied; the cast fails if "objectList" is not the
        // expected list.
        listOfLeaveItem = arguments!!.getSerializable("objectList") as ArrayList<CalenderLeaveModel?>

        // Each entry keeps its full timestamp, so whether two leaves of the same day end up as one
        // set element depends on EventDate's equality.
        val events = HashSet<EventDate>()
        for (i in listOfLeaveItem.indices) {

            val temp: CalenderLeaveModel = listOfLeaveItem[i]!!
            var strDate: Date? = null

            // detailLeaveDate must match yyyy-MM-dd'T'HH:mm:ss exactly, otherwise parse throws
            // ParseException.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

            strDate = sdf.parse(temp.detailLeaveDate)

            val cal1 = Calendar.getInstance()
            cal1.time = strDate!!

            // Counts every entry sharing this entry's date key, including itself; three leaves on
            // one day each get the count 3.
            var temCount = 0
            for (y in listOfLeaveItem.indices) {
                val obj: CalenderLeaveModel = listOfLeaveItem[y]!!
                if (getYYYYMMddddTHH(temp.detailLeaveDate) == getYYYYMMddddTHH(obj.detailLeaveDate)) {
                    temCount++
                }
            }

            events.add(EventDate(cal1.time, temCount))
        }

        val cv = view.findViewById(R.id.calendar_view) as CalendarView
        // month!! and year!! throw if either argument is missing.
        cv.updateFullyCalendar(month!!,year!!,events)


        cv.setEventHandler(object : CalendarView.EventHandler {
            override fun onDayLongPress(date: Date?) {
                // Formats the pressed day as yyyy/MM/dd so it can be compared with each entry's
                // date key.
                val s = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(date)

                // Cleared on every press so the dialog shows only the day just pressed.
                listOfCalendarItem.clear()
                for (i in listOfLeaveItem.indices) {
                    val obj: CalenderLeaveModel = listOfLeaveItem[i]!!
                    val s2: String? = getYYYYMMddddTHH(obj.detailLeaveDate)
                    // s holds only digits and slashes, with no format specifiers, so String.format
                    // returns it unchanged and s3 equals s.
                    val s3 = String.format(s, date)

                    if (s3 == s2) {
                        listOfCalendarItem.add(listOfLeaveItem[i])
                    }
                }

                // Days without leaves open no dialog.
                if (listOfCalendarItem.size>0){
                    leaveListDialog(view)
                }

            }
        })

        return view

    }


    private fun leaveListDialog(view: View) {
        val dialog = Dialog(view.context,R.style.LeaveCalendarDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the rounded corners drawn on backLay show through.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_leave_calendar_item_list)
        dialog.setCanceledOnTouchOutside(true)

        val backLay = dialog.findViewById<View>(R.id.backLay) as RelativeLayout
        val listView = dialog.findViewById(R.id.recyclerView) as RecyclerView
        backLay.background = getBackCardViewRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor9()), Color.parseColor(authDataHandler.getCustomColor1()))

        //setting up recycler view for calendar
        val calendarListRecyclerAdapter = CalendarViewListItemRecyclerAdapter(view.context)

        listView!!.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        listView.adapter = calendarListRecyclerAdapter
        // The adapter receives the list just filled by the long-press handler.
        calendarListRecyclerAdapter.setLeavesList(listOfCalendarItem,view.context)

        dialog.show()
        // Once the dialog is shown, the window background is set again, this time from the
        // transparent_color resource.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(view.context, com.obladex.hcmv3.common.R.color.transparent_color)))

        // making the status bar transparent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect, and
            // both were added in Lollipop, hence the version check.
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window!!.statusBarColor = ContextCompat.getColor(view.context, com.obladex.hcmv3.common.R.color.transparent_color)
        }
    }


}
