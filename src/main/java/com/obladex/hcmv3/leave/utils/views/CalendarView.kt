/*
 * Renders one month as a fixed grid of 42 day cells, with a title and seven weekday labels, styled
 * from the colors in the injected authDataHandler. The constructor inflates the layout, reads the
 * title pattern and mode from XML attributes, wires the grid's click listener and draws the
 * current month with no events. showMonth moves the stored calendar to another year and month and
 * redraws. updateCalendar rebuilds the cells from that calendar and passes them, the events and
 * the mode to CalendarDayAdapter.
 */
package com.obladex.hcmv3.leave.utils.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.colorWithAlpha
import calendar.CalendarDayAdapter
import calendar.CalendarItemClickListener
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import app.leave.viewmodel.DateAmount
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import theme.textColors
import app.util.topCornersLargeOutlined
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet

class CalendarView : LinearLayout, DIAware {

    interface OnDateSelectedListener {
        fun onDateSelected(date: Date)
    }

    var eventHandler: OnDateSelectedListener? = null

    override val di: DI by closestDI(context)
    private val authDataHandler: AuthDataHandler by instance()

    /**
     * The month on display. updateCalendar reads it only through a clone, and only showMonth
     * changes it.
     */
    private val calendar: Calendar = Calendar.getInstance()

    var monthSeason: IntArray = intArrayOf(2, 2, 3, 3, 3, 0, 0, 0, 1, 1, 1, 2)

    private val dateFormat: String
    private val mode: Int?

    private lateinit var headerLayout: LinearLayout
    private lateinit var titleLayout: LinearLayout
    private lateinit var monthTitle: TextView
    private lateinit var dayGrid: GridView

    private lateinit var weekdayLabel1: TextView
    private lateinit var weekdayLabel2: TextView
    private lateinit var weekdayLabel3: TextView
    private lateinit var weekdayLabel4: TextView
    private lateinit var weekdayLabel5: TextView
    private lateinit var weekdayLabel6: TextView
    private lateinit var weekdayLabel7: TextView

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.widget_date_picker, this)

        // Attributes are read by index: 0 is the title date pattern (default "MMM yyyy"), 2 is the
        // mode, and 1 is read but its value discarded. The recycle in finally returns the array
        // even if a read throws.
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarView)
        try {
            dateFormat = typedArray.getString(0) ?: "MMM yyyy"
            mode = typedArray.getInt(2, 0)
            typedArray.getInt(1, 0)
        } finally {
            typedArray.recycle()
        }

        headerLayout = findViewById(R.id.date_picker_header)
        titleLayout = findViewById(R.id.date_picker_title)
        monthTitle = findViewById(R.id.date_picker_title_month)

        weekdayLabel1 = findViewById(R.id.date_picker_weekday_1)
        weekdayLabel2 = findViewById(R.id.date_picker_weekday_2)
        weekdayLabel3 = findViewById(R.id.date_picker_weekday_3)
        weekdayLabel4 = findViewById(R.id.date_picker_weekday_4)
        weekdayLabel5 = findViewById(R.id.date_picker_weekday_5)
        weekdayLabel6 = findViewById(R.id.date_picker_weekday_6)
        weekdayLabel7 = findViewById(R.id.date_picker_weekday_7)

        dayGrid = findViewById(R.id.date_picker_grid)
        dayGrid.onItemClickListener = CalendarItemClickListener(this)

        // Draws the month held by calendar, which starts at the current date, with no events.
        updateCalendar(null)
    }

    @SuppressLint("SimpleDateFormat")
    fun updateCalendar(events: HashSet<DateAmount>?) {
        val cells = ArrayList<Date>()
        // Works on a copy so the loop can move through dates without shifting this.calendar. The
        // adapter and the title still need this.calendar as the displayed month.
        val calendar = calendar.clone() as Calendar
        // Start the grid on the first day of the week that contains the 1st of the month
        calendar[Calendar.DAY_OF_MONTH] = 1
        // DAY_OF_WEEK runs from 1 for Sunday, so this counts the cells before the 1st. For
        // example, a month starting on a Wednesday gives 4 - 1 = 3 and steps back to the preceding
        // Sunday; a Sunday start gives 0.
        val monthBeginningCell = calendar[Calendar.DAY_OF_WEEK] - 1
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell)
        // 42 cells are six weeks, which is enough for any month: the worst case of 6 leading cells
        // plus 31 days needs 37.
        while (cells.size < DAYS_COUNT) {
            cells.add(calendar.time)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        dayGrid.adapter =
            CalendarDayAdapter(context, cells, events, this.calendar, mode)

        // The pattern comes from the view attribute and is formatted in the default locale.
        val sdf: DateFormat = SimpleDateFormat(dateFormat)
        monthTitle.text = sdf.format(this.calendar.time)
        // Mode 1 uses solid primary-colored headers and a tertiary outlined grid and leaves the
        // weekday label colors unchanged. Any other mode uses the neutral settings background and
        // recolors all seven labels.
        if (mode == 1) {
            titleLayout.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
            headerLayout.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
            dayGrid.background = topCornersLargeOutlined(
                Color.parseColor(authDataHandler.tertiaryColor)
            )
        } else {
            titleLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.setting_background)
            )
            headerLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.setting_background)
            )

            val color = colorWithAlpha(authDataHandler, 0.05f)
            dayGrid.background = topCornersLargeOutlined(color)

            textColors(authDataHandler, weekdayLabel1)
            textColors(authDataHandler, weekdayLabel2)
            textColors(authDataHandler, weekdayLabel3)
            textColors(authDataHandler, weekdayLabel4)
            textColors(authDataHandler, weekdayLabel5)
            textColors(authDataHandler, weekdayLabel6)
            textColors(authDataHandler, weekdayLabel7)
        }

    }

    fun showMonth(month: String, year: String, events: HashSet<DateAmount>?) {
        // clear resets every field, so the result is the first day of the given month at midnight
        // rather than keeping the old day or time.
        calendar.clear()
        calendar[Calendar.YEAR] = year.toInt()
        // Calendar.MONTH is zero-based, so month "0" means January. A non-numeric year or month
        // string makes toInt throw NumberFormatException.
        calendar[Calendar.MONTH] = month.toInt()
        updateCalendar(events)
    }

    companion object {
        private const val DAYS_COUNT = 42
    }
}
