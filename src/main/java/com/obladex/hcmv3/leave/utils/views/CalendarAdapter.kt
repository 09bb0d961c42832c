/*
 * Renders one cell of a month grid for each date in the adapter, reusing recycled cells from
 * control_calendar_day. getView first clears the cell, then scans eventDays for an entry on the
 * same calendar day and, if one is found, shows its count and a row background. It then styles the
 * day number: grey for days outside the month held in currentcal, and bold white on an oval for
 * today when today falls in that month. headerColor decides whether the full or the summary
 * drawables and colors are used, and AuthDataHandler supplies the custom color strings.
 */
package com.obladex.hcmv3.leave.utils.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.model.EventDate

import java.util.Calendar
import java.util.Date
import java.util.HashSet

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * days must be non-null because it is asserted with !!. A headerColor of exactly 1 selects the
 * full calendar styling, and any other value, null included, selects the summary styling.
 */
class CalendarAdapter(context: Context, days: ArrayList<Date>?, private val eventDays: HashSet<EventDate>?, calendar: Calendar, private val headerColor: Int?)
    : ArrayAdapter<Date>(context, R.layout.control_calendar_day, days!!), DIAware {

    override val di by closestDI(context)
    /**
     * Resolved lazily from the closest DI container. It provides the three custom color strings
     * used below.
     */
    private val authDataHandler by instance<AuthDataHandler>()
    private val inflater: LayoutInflater
    /**
     * Holds the month being shown. Only its MONTH and YEAR fields are read, to tell leading and
     * trailing padding days apart from days of the month.
     */
    private val currentcal: Calendar = calendar

    init {
        this.inflater = LayoutInflater.from(context)
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var view = view

        // A recycled view is reused as is and only inflated when none is offered.
        if (view == null) {
            view = inflater.inflate(R.layout.control_calendar_day, parent, false)
        }

        val date = getItem(position)!!

        val cal = Calendar.getInstance()
        cal.time = date
        val day = cal.get(Calendar.DAY_OF_MONTH)  // day of the item's date
        val month = cal.get(Calendar.MONTH)       // month of the item's date
        val year = cal.get(Calendar.YEAR)         // year of the item's date

        //Get Current Date
        val today = Date()
        val caltoday = Calendar.getInstance()
        caltoday.time = today

        //Get Calendar Views
        val viewDay: TextView = view!!.findViewById(R.id.date_txt)
        val viewDayMainlay = view.findViewById<View>(R.id.main_lay)
        val viewDayLeaveCount = view.findViewById<TextView>(R.id.leave_count_txt)
        val viewDayLeaveText = view.findViewById<TextView>(R.id.leave_txt)
        val rootLayout = view.findViewById<View>(R.id.rootLayout)

        //Set calendar Row back color
        if (headerColor != 1) {
            (rootLayout as LinearLayout).setBackgroundResource(R.drawable.draw_summary_calendar_normal_row_back)
        }

        //Initialize View Values
        viewDay.setBackgroundResource(0)
        // Recycled cells keep the previous date's background, count and visibility, so these are
        // cleared before the event scan can set them again.
        viewDayMainlay.setBackgroundResource(0)
        viewDayLeaveCount.text = ""
        viewDayLeaveCount.visibility = View.INVISIBLE
        viewDayLeaveText.visibility = View.INVISIBLE

        if (eventDays != null) {
            for (eventDate in eventDays) {

                val calevent = Calendar.getInstance()
                calevent.time = eventDate.date

                // Comparing fields rather than Date values ignores the time of day, so an event at
                // 15:00 matches a cell holding midnight of the same day in the default time zone.
                if (calevent.get(Calendar.DAY_OF_MONTH) == day &&
                        calevent.get(Calendar.MONTH) == month &&
                        calevent.get(Calendar.YEAR) == year) {


                    // The today background takes priority over the row background whenever an
                    // event falls on today.
                    if (month == caltoday.get(Calendar.MONTH)
                            && year == caltoday.get(Calendar.YEAR)
                            && day == caltoday.get(Calendar.DAY_OF_MONTH)) {
                        (viewDayMainlay as LinearLayout).setBackgroundResource(R.drawable.draw_calendar_row_today_back)
                    } else {
                        if (headerColor != 1) {
                            (viewDayMainlay as LinearLayout).setBackgroundResource(R.drawable.draw_summary_calendar_row_back)
                        } else {
                            (viewDayMainlay as LinearLayout).setBackgroundResource(R.drawable.draw_calendar_row_back)
                        }
                    }

                    //Set Records Values
                    viewDayLeaveCount.setTextColor(Color.parseColor(authDataHandler.getCustomColor2()))
                    viewDayLeaveText.setTextColor(Color.parseColor(authDataHandler.getCustomColor1()))
                    viewDayLeaveCount.text = eventDate.count.toString()
                    viewDayLeaveCount.visibility = View.VISIBLE
                    // After the first match the loop breaks, so when several entries share a day
                    // only one count is shown.
                    viewDayLeaveText.visibility = View.VISIBLE

                    //Move the Loop out
                    break
                }

            }
        }


        //Set the Day Values
        viewDay.setTypeface(null, Typeface.NORMAL)
        viewDay.setTextColor(Color.BLACK)

        // Padding days from the neighbouring months get a muted color, grey or deactive depending
        // on headerColor.
        if (month != currentcal.get(Calendar.MONTH)
                || year != currentcal.get(Calendar.YEAR)) {

            if (headerColor != 1) {
                viewDay.setTextColor(ContextCompat.getColor(context, R.color.text_color_gray))
            } else {
                viewDay.setTextColor(ContextCompat.getColor(context, R.color.clr_lc_day_text_deactive))
            }

        } else { //Current Month

            // Set current day color and background
            if (month == caltoday.get(Calendar.MONTH)
                    && year == caltoday.get(Calendar.YEAR)
                    && day == caltoday.get(Calendar.DAY_OF_MONTH)) {

                // Only today inside the shown month gets the oval. Today drawn as a padding day
                // stays muted.
                viewDay.setTypeface(null, Typeface.BOLD)
                viewDay.setTextColor(ContextCompat.getColor(context, R.color.text_color_white))


                val selectedDayBack = GradientDrawable()
                selectedDayBack.shape = GradientDrawable.OVAL
                selectedDayBack.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                selectedDayBack.setColor(Color.parseColor(authDataHandler.getCustomColor3()))
                viewDay.background = selectedDayBack

            }

        }

        // Only the day of the month is shown, taken from the item's own Calendar.
        viewDay.text = cal.get(Calendar.DAY_OF_MONTH).toString()

        return view
    }

}
