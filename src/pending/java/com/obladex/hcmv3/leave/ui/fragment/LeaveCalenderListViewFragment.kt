/*
 * Shows one month's leave entries as a list grouped by day. onCreateView reads the leave list from
 * the fragment arguments, applies the theme colours from AuthDataHandler and attaches an empty
 * CalendarListRecyclerAdapter to a vertical RecyclerView. onActivityCreated then calls setData,
 * which groups the entries by date key in first-seen order, gives each group an ordinal-day
 * heading and hands the groups to the adapter. setData depends on the adapter and view created in
 * onCreateView, so it must run after that method.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.getYYYYMMddddTHH
import com.obladex.hcmv3.common.utils.getPageBackTopRoundCornerDrawablePlain
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.adapter.CalendarListRecyclerAdapter
import com.obladex.hcmv3.leave.ui.model.CalenderLeaveModel
import com.obladex.hcmv3.leave.ui.model.LeaveCalenderListCommonItemModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class LeaveCalenderListViewFragment : Fragment(), DIAware  {
    override val di by closestDI()

    private var year:String?=null
    private var month:String?=null

    private val authDataHandler: AuthDataHandler by instance()
    private var calendarListRecyclerAdapter: CalendarListRecyclerAdapter? = null

    /**
     * Replaced by the "objectList" argument in onCreateView and read by both passes in setData.
     */
    private var listOfLeaveItem : ArrayList<CalenderLeaveModel?> = ArrayList()
    private val listOfCalendarListCommonItem : ArrayList<LeaveCalenderListCommonItemModel> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view  = inflater.inflate(R.layout.fragment_leave_calender_list_view, container, false)

        // arguments!! throws if the fragment was created without a Bundle, and the cast below
        // fails if "objectList" holds anything other than the expected list.
        year = arguments!!.getString("year")
        month = arguments!!.getString("month")
        listOfLeaveItem = arguments!!.getSerializable("objectList") as ArrayList<CalenderLeaveModel?>


        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed.
        view.findViewById<RelativeLayout>(R.id.mainBack).setBackgroundColor(Color.parseColor(authDataHandler.getCustomColor1()))
        view.findViewById<LinearLayout>(R.id.listBack).background = getPageBackTopRoundCornerDrawablePlain(Color.parseColor(authDataHandler.getCustomColor9()))

        //setting up recycler view for calendar
        calendarListRecyclerAdapter = CalendarListRecyclerAdapter(context!!)
        val list = view.findViewById<RecyclerView>(R.id.itemList)

        val context: Context = list!!.context
        val layoutManagerTemp = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        list.layoutManager = layoutManagerTemp


        list.adapter = calendarListRecyclerAdapter


        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setData()
    }

    private fun setData() {
        // Clearing first keeps a repeated setData call from appending a second copy of every
        // group.
        listOfCalendarListCommonItem.clear()
        var leaveItemResponse: LeaveCalenderListCommonItemModel

        val tempLeaveDate: MutableList<String?> = java.util.ArrayList()
        // First pass collects each distinct date key once, in order of first appearance; leaves on
        // dates A, B, A give the keys [A, B].
        for (x in listOfLeaveItem.indices) {
            val leaveObject: CalenderLeaveModel = listOfLeaveItem.get(x)!!
            val leaveDate: String? = getYYYYMMddddTHH(leaveObject.detailLeaveDate)
            if (!tempLeaveDate.contains(leaveDate)) {
                tempLeaveDate.add(leaveDate .toString())
            }
        }

        // Second pass builds one group per key by rescanning the whole list, so the work grows
        // with entries times distinct days.
        for (i in tempLeaveDate.indices) {
            val tempListOfItem : ArrayList<CalenderLeaveModel?> = ArrayList()

            var tdt: String? = tempLeaveDate[i]

            // The key is parsed back with the yyyy/MM/dd pattern, so a key in any other form makes
            // parse throw ParseException.
            var sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            var strDate: Date? = null

            strDate = sdf.parse(tdt!!)

            val cal = Calendar.getInstance()
            cal.time = strDate!!
            // tdt is replaced by the display heading, while the untouched key in tempLeaveDate[i]
            // is still used for the matching below.
            tdt = getCurrentDateInSpecificFormat(cal)


            for (y in listOfLeaveItem.indices) {
                val obj: CalenderLeaveModel = listOfLeaveItem[y]!!
                if (tempLeaveDate[i] == getYYYYMMddddTHH(obj.detailLeaveDate)) {
                    tempListOfItem.add(listOfLeaveItem[y])
                }
            }

            leaveItemResponse = LeaveCalenderListCommonItemModel (tdt,tempListOfItem)
            listOfCalendarListCommonItem.add(leaveItemResponse)
        }

        // context!! throws if the fragment is no longer attached when this runs.
        calendarListRecyclerAdapter!!.setLeavesList(listOfCalendarListCommonItem,context!!)


        // The status text is hidden when at least one group exists and shown when the leave list
        // was empty.
        if (listOfCalendarListCommonItem.size>0){
            view!!.findViewById<TextView>(R.id.txtLCResultStatus).visibility = View.GONE
        }else{
            view!!.findViewById<TextView>(R.id.txtLCResultStatus).visibility = View.VISIBLE
        }
    }


    /**
     * Builds the group heading, for 22 March giving " 22nd March " with a leading and trailing
     * space.
     */
    private fun getCurrentDateInSpecificFormat(currentCalDate: Calendar): String {
        val dateNumberSuffix = getDayNumberSuffix(currentCalDate[Calendar.DAY_OF_MONTH])
        // The suffix sits inside single quotes so SimpleDateFormat copies it as literal text
        // rather than reading its letters as pattern fields.
        val dateFormat = SimpleDateFormat(" d'$dateNumberSuffix' MMMM ", Locale.ENGLISH)
        return dateFormat.format(currentCalDate.time)
    }

    /*
    * Convert day of the month to day of the month with «st», «nd», «rd», «th» (Ex: 1st, 3rd, 22nd, 15th, 30th)
    * */
    private fun getDayNumberSuffix(day: Int): String {
        // 11 to 13 are tested first because their last digit would otherwise select "st", "nd" or
        // "rd"; 12 gives "th" while 22 gives "nd" and 23 gives "rd".
        return if (day in (11..13)) {
            "th"
        } else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
    }

}
