/*
 * Binds each Date in the list to a calendar grid cell inflated from item_calendar_list, drawing
 * the day number, an optional event badge and a highlight for the current day. getView looks in
 * events for the first DateAmount on the same day, month and year and, if one is found, shows its
 * amount and a dot coloured from AppPreferences, which is resolved through Kodein. Two notions of
 * today are used: the constructor's today only decides which month counts as the shown one, while
 * the actual current day comes from a fresh Date on each call. Only a variant of 1 changes the
 * look.
 */
package calendar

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
import app.leave.viewmodel.DateAmount
import app.prefs.AppPreferences
import app.theme.setTint
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.di.DITrigger
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet

/**
 * dayWrappers holds the cells in grid order; a null _events leaves every cell without a badge.
 */
class CalendarDayAdapter(
        _context: Context,
        dayWrappers: ArrayList<Date>,
        _events: HashSet<DateAmount>?,
        _today: Calendar,
        _variant: Int?,
) : ArrayAdapter<Date>(_context, R.layout.item_calendar_list, dayWrappers), DIAware {
    /**
     * Kodein container found from the given context; authDataHandler is resolved from it through
     * the instance() delegate.
     */
    override val di: DI by closestDI(_context)
    override val diContext: DIContext<*>
            get() = super.diContext
    override val diTrigger: DITrigger?
            get() = super.diTrigger
    /**
     * Its colour strings go through Color.parseColor, which throws IllegalArgumentException on a
     * string it cannot parse.
     */
    private val authDataHandler: AppPreferences by instance()

    private val events: HashSet<DateAmount>?
    private val inflater: LayoutInflater

    private val today: Calendar
    /**
     * Only the value 1 is tested for, so null and every other number take the same branches.
     */
    private val variant: Int?
    init {
        this.inflater = LayoutInflater.from(_context)
        this.events = _events
        this.today = _today
        this.variant = _variant
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View?
        // day in question
        val date = getItem(position)!!
        // The cell's date is split into fields in the default time zone so that events and the
        // current day are matched by calendar day rather than by exact instant.
        val dateCal = Calendar.getInstance()
        dateCal.time = date
        val day = dateCal[Calendar.DATE]
        val month = dateCal[Calendar.MONTH]
        val year = dateCal[Calendar.YEAR]

        // today
        val today = Date()
        // A cell counts as the current day only when its fields match this clock reading, not the
        // today field.
        val todayCal = Calendar.getInstance()
        todayCal.time = today

        // inflate item if it does not exist yet
        if (convertView == null) view = inflater.inflate(R.layout.item_calendar_list, parent, false)
        else view = convertView

        // Further down, llList is cast to TextView, so the layout must give that id a TextView or
        // getView throws ClassCastException.
        val list = view.findViewById<View>(R.id.llList)
        val holidayLay = view.findViewById<LinearLayout>(R.id.holidayLay)
        val eventNumber = view.findViewById<TextView>(R.id.eventNumber)
        var eventDot = view.findViewById<TextView>(R.id.eventDot)
        var rowlay = view.findViewById<LinearLayout>(R.id.rowlay)

        // When variant is not 1, every cell gets the outofmonth background, whether or not its
        // date lies in the shown month.
        if (variant == null || variant != 1
                        ) rowlay.setBackgroundResource(R.drawable.outofmonth)

        // clear styling
        list.setBackgroundResource(0)

        // if this day has an event, highlight it and show its amount

        val finEvent =
                events?.firstOrNull {
                    // This is a linear scan that builds one Calendar per event until the first
                    // match; if several events fall on one day, the HashSet iteration order
                    // decides whose amount is shown.
                    val calEvent = Calendar.getInstance()
                    calEvent.time = it.date
                    calEvent[Calendar.DATE] == day &&
                            calEvent[Calendar.MONTH] == month &&
                            calEvent[Calendar.YEAR] == year
                }

        if (finEvent != null) {
            // An event on the current day gets circle_view; other event days get circle_company
            // for variant 1 and currentdate otherwise.
            if (month == todayCal[Calendar.MONTH] &&
                            year == todayCal[Calendar.YEAR] &&
                            day == todayCal[Calendar.DATE]
            ) {

                holidayLay.setBackgroundResource(R.drawable.circle_view)
            } else {
                if (variant != null && variant == 1
                        ) {
                    holidayLay.setBackgroundResource(R.drawable.circle_company)
                } else {
                    holidayLay.setBackgroundResource(R.drawable.currentdate)
                }
            }

            eventNumber.setTextColor(Color.parseColor(authDataHandler.getTextColor()))

            setTint(authDataHandler, eventDot)
            eventNumber.text = finEvent.amount.toString()
            eventNumber.visibility = View.VISIBLE
            eventDot.visibility = View.VISIBLE
        } else {
            // Cleared explicitly because a recycled convertView may still carry the badge of the
            // day it showed before.
            holidayLay.setBackgroundResource(0)
            eventNumber.visibility = View.GONE
            eventDot.visibility = View.GONE
        }

        // Typeface and colour are reset first so that a recycled cell that was the current day
        // does not stay bold and white; the oval background was already cleared through list
        // above.
        val textView = list as TextView
        textView.setTypeface(null, Typeface.NORMAL)
        textView.setTextColor(Color.BLACK)

        // within the shown month, make today bold on a filled circle
        if (month == this.today[Calendar.MONTH] && year == this.today[Calendar.YEAR]) {
            // The oval appears only when the shown month is also the current month, so a current
            // day visible among the spill-over days of another month's grid stays plain.
            if (month == todayCal[Calendar.MONTH] &&
                            year == todayCal[Calendar.YEAR] &&
                            day == todayCal[Calendar.DATE]
            ) {
                textView.setTypeface(null, Typeface.BOLD)

                textView.setTextColor(ContextCompat.getColor(context, R.color.white))

                val shape = GradientDrawable()
                shape.shape = GradientDrawable.OVAL
                shape.setCornerRadii(
                        floatArrayOf(
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                                0.0f,
                        )
                )
                shape.setColor(Color.parseColor(authDataHandler.getHighlightColor()))
                textView.background = shape
            }
        } else {
            // Days outside the shown month use colorPrimaryDark text, or black for variant 1.
            if (variant != 1) {
                textView.setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimaryDark))
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        }

        // Only the day of the month is shown, for example 7 for the seventh.
        textView.text = dateCal[Calendar.DATE].toString()
        return view
    }
}
