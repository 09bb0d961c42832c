/*
 * Shows one month of team leave in a CalendarView and lists a day's leave records in a popup when
 * that day is tapped. onCreateView reads the year, month and serialized leave list from the
 * arguments. It sums the amounts of leaves falling on the same day, rounds each sum to one decimal
 * and hands the totals to showMonth as DateAmount events. The tap listener filters the same leaves
 * list by day into selectedLeaves, which the popup's adapter then displays.
 */
package app.leave.summary

import org.kodein.di.instance
import adapters.TeamLeaveCalendarAdapter
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.kodein.di.android.x.closestDI
import app.leave.viewmodel.DateAmount
import app.leave.viewmodel.dayMonthYearFormat
import app.leave.viewmodel.TeamLeaveSummaryCalenderModel
import app.prefs.AuthDataHandler
import app.support.setupStatusAndNavigationBarColors
import app.util.DateHelper
import app.util.JsonCalendarUtil
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.leave.utils.views.CalendarView
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.DIContext
import org.kodein.type.generic
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

class TeamLeaveCalendarFragment : Fragment(), DIAware {

    private val authDataHandler: AuthDataHandler by instance()
    var leaves = ArrayList<TeamLeaveSummaryCalenderModel?>()
    /**
     * Reused for every tap: it is cleared and refilled each time a date is selected.
     */
    private val selectedLeaves = ArrayList<TeamLeaveSummaryCalenderModel?>()
    override val di: DI by closestDI()
    private var month : Int? = null
    private var year: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_team_leave_calendar, container, false)

        val leaveCalendarView = view.findViewById<CalendarView>(R.id.teamLeaveCalendarView)
        year = requireArguments().getInt("year")
        // The month argument is lowered by one before it reaches showMonth, so 3 becomes 2.
        month = requireArguments().getInt("month")-1
        // The cast fails if objectList is absent, and any null element makes the !! accesses below
        // throw.
        leaves =  requireArguments().getSerializable("objectList") as ArrayList<TeamLeaveSummaryCalenderModel?>

        val jLinkedEvent = HashSet<DateAmount>()

        // Totals per day, keyed by the day-month-year string, so leaves at different times of the
        // same day share one entry; amounts 0.5 and 1.0 on one day give 1.5.
        val map = HashMap<String,Double>()

        for(i in leaves.indices){
            val dayMonthYearDate = DateHelper.isoToDayMonthYear(leaves[i]!!.date)
            if(map.containsKey(dayMonthYearDate))
                map[dayMonthYearDate!!] = map[dayMonthYearDate]!! + leaves[i]!!.amount
            else
                map[dayMonthYearDate!!] = leaves[i]!!.amount
        }

        for((key,value) in map){
            val date = DateHelper.dayMonthYearFormat.parse(key)
            val calendar = JsonCalendarUtil.toCalendar(date,date)

            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            val df = DecimalFormat("#.#",symbols)
            val quotation = df.format(value).toDouble()

            val event = DateAmount();
            event.date = calendar.time
            event.amount = quotation
            jLinkedEvent.add(event)
        }
        leaveCalendarView.showMonth(month!!.toString(), year!!.toString(), jLinkedEvent)
        leaveCalendarView.eventHandler = (object : CalendarView.OnDateSelectedListener {
            override fun onDateSelected(date: Date) {

                selectedLeaves.clear()
                for(i in leaves.indices){
                    val dayMonthYearDate = DateHelper.isoToDayMonthYear(leaves[i]!!.date)
                    // The tapped date is formatted with the same dayMonthYearFormat used to build
                    // the map keys, so a match means the same calendar day.
                    if(DateHelper.dayMonthYearFormat.format(date) == dayMonthYearDate)
                        selectedLeaves.add(leaves[i])
                }

                // Days without leave open no dialog.
                if(selectedLeaves.size > 0) {
                    val dialog = Dialog(view.context, R.style.DialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // A transparent window background leaves only the layout's own background
                    // visible.
                    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.popup_approve_leave)
                    // Touching outside the popup dismisses it.
                    dialog.setCanceledOnTouchOutside(true)

                    val popupLinearLayout : RelativeLayout = dialog.findViewById(R.id.popupLinearLayout)
                    val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerView)
                    // The primary and secondary colors from AuthDataHandler must be strings that
                    // Color.parseColor accepts, or it throws.
                    val sharedPrefs = authDataHandler

                    popupLinearLayout.background = topCornersThickOutlined(
                        Color.parseColor(sharedPrefs.getPrimaryColor()),
                        Color.parseColor(sharedPrefs.getSecondaryColor())
                    )

                    val reportListAdapter = TeamLeaveCalendarAdapter(view.context)
                    val layoutManager = LinearLayoutManager(
                        view.context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    with(recyclerView) {
                        this.layoutManager = layoutManager
                        adapter = reportListAdapter
                    }

                    reportListAdapter.reports = selectedLeaves

                    reportListAdapter.context = view.context


                    // notifyDataSetChanged makes the adapter redraw with the newly assigned
                    // reports.
                    reportListAdapter.notifyDataSetChanged()
                    dialog.show()

                    dialog.window!!.setupStatusAndNavigationBarColors(
                        ColorDrawable(
                            view.context.getColor(
                                R.color.gradient_top
                            )
                        ), dialog, Int.MIN_VALUE
                    ).statusBarColor = view.context.getColor(R.color.gradient_top)
                }
            }
        })

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
}
