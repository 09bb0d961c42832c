/*
 * Renders one month of leave records on a CalendarView with a total per day, and opens a
 * full-screen list of a day's records when that date is tapped. Year, month and an ArrayList of
 * CalenderLeaveModel come in through the arguments. Records are matched to days by comparing their
 * dates in day-month-year form. leaveRecords feeds both the totals built in onCreateView and the
 * tap handler, while dayLeaves is refilled on each tap and handed to a HistoryAdapter.
 */
package app.leave.summary

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.leave.viewmodel.CalenderLeaveModel
import app.leave.viewmodel.DateAmount
import app.leave.viewmodel.dayMonthYearFormat
import app.prefs.AuthDataHandler
import app.util.DateHelper
import app.util.gradientTopBottom
import app.util.isoToDayMonthYear
import app.util.toCalendar
import app.support.WindowStyler
import com.obladex.hcmv3.leave.utils.views.CalendarView
import adapters.HistoryAdapter
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

class LeaveCalendarDialogFragment : Fragment(), DIAware {
    override val di by closestDI()

    private val authDataHandler: AuthDataHandler by instance()

    var year: String? = null
    var month: String? = null
    var leaveRecords = ArrayList<CalenderLeaveModel?>()
    val dayLeaves = ArrayList<CalenderLeaveModel?>()

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.leave_calender, viewGroup, false)

        year = requireArguments().getString("year")
        month = requireArguments().getString("month")
        // Unchecked cast: the "objectList" argument must be an ArrayList of CalenderLeaveModel,
        // and every element is later dereferenced with !!, so null entries throw.
        leaveRecords =
            requireArguments().getSerializable("objectList") as ArrayList<CalenderLeaveModel?>

        // Create a HashSet to store the unique dates and their corresponding leave amounts
        // Using a custom object DateAmount to store both the date and the amount
        val dateAmounts = HashSet<DateAmount>()

        // Each record adds one DateAmount carrying the total for its whole day, found by
        // rescanning all records; with two records of 0.5 on one day, both add an amount of 1.0.
        for (i in leaveRecords.indices) {
            val dateString = leaveRecords[i]!!.leaveDate
            // leaveDate must parse with DateHelper.isoFormat; a parse failure or null result stops
            // the view from being built.
            val date = DateHelper.isoFormat.parse(dateString)!!
            val calendar: Calendar = date.toCalendar()

            // Calculate the sum of leave amounts for each day
            val dateString2 = dateString.isoToDayMonthYear()
            var sum = 0.0
            for (j in leaveRecords.indices) {
                if (dateString2 == leaveRecords[j]!!.leaveDate.isoToDayMonthYear()) {
                    sum += leaveRecords[j]!!.leaveCount
                }
            }

            val dF = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
            val formattedSum = dF.format(sum)
            val doubleSum = formattedSum.toDouble()

            dateAmounts.add(DateAmount().apply {
                this.date = calendar.time
                this.amount = doubleSum
            })
        }

        val calendarView = view.findViewById<View>(R.id.calendarView) as CalendarView

        // month and year are the raw argument strings; a missing one throws here.
        calendarView.showMonth(month!!, year!!, dateAmounts)
        calendarView.eventHandler = (object : CalendarView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {
                // Cleared first so that a tap shows only the tapped day, not records left from an
                // earlier tap.
                dayLeaves.clear()
                for (i in leaveRecords.indices) {
                    val dateString = leaveRecords[i]!!.leaveDate
                    val dateString2 = dateString.isoToDayMonthYear()
                    if (DateHelper.dayMonthYearFormat.format(date) == dateString2) {
                        dayLeaves.add(leaveRecords[i])
                    }
                }

                // Days without records open nothing.
                if (dayLeaves.size > 0) {
                    val dialog = Dialog(view.context, R.style.FullScreenDialog)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.history_record)
                    dialog.setCanceledOnTouchOutside(true)
                    val headerLayout = dialog.findViewById<View>(R.id.HeaderLayout) as RelativeLayout
                    val list = dialog.findViewById<View>(R.id.recyclerView) as RecyclerView
                    // The header gradient runs from the secondary to the primary color; an
                    // unparseable color string throws IllegalArgumentException.
                    headerLayout.background = gradientTopBottom(Color.parseColor(authDataHandler.secondaryColor), Color.parseColor(authDataHandler.primaryColor))
                    val adapter = HistoryAdapter(view.context)
                    list.layoutManager = LinearLayoutManager(view.context)
                    list.adapter = adapter
                    adapter.setItems(dayLeaves, view.context)

                    dialog.show()
                    WindowStyler.apply(
                        window = dialog.window!!,
                        fullScreenBackground = ColorDrawable(ContextCompat.getColor(view.context, R.color.FullScreenDialogBackground)),
                        dialog = dialog,
                        flags = Int.MIN_VALUE
                    ).setStatusBarColor(ContextCompat.getColor(view.context, R.color.FullScreenDialogBackground))
                }
            }
        })

        return view
    }
}
