/*
 * Shows a leave summary screen: a horizontal option list, a stacked bar chart of leave per type,
 * and two tabs with a list page each. onViewCreated scopes the ViewModel to this fragment,
 * registers the fragment as its listener, and applies colors and the year read from the injected
 * AuthDataHandler. When the ViewModel delivers a map whose "api" key is "getallocation", setItems
 * only clears the chart while updateItems redraws it from viewModel.leaveTypes. Both then rebuild
 * the pager and tabs. selectedYear must be set before either call, because setupTabsAndPager
 * unwraps it with !!.
 */
package app.leave.summary

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ProfileActionCallback
import app.databinding2.FragmentChartBinding
import app.leave.viewmodel.LeaveSummaryCallbacks
import app.leave.viewmodel.LeaveSummaryViewModel
import app.leave.viewmodel.LeaveSummaryViewModelFactory
import app.pager.TabPagerAdapter
import app.prefs.AuthDataHandler
import app.util.ColorVariant
import app.util.NumberHelper
import app.util.gradientTopBottom
import calendar.HighlightLabelView
import calendar.WeekGroupChartXAxisRenderer
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import java.math.RoundingMode
import kotlin.math.max
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance
import requisition.LeaveSummaryChartSelectionListener

class LeaveSummaryFragment : Fragment(), DIAware, ProfileActionCallback {
    /**
     * Resolves the DI container from the nearest enclosing Kodein scope; the two injected
     * properties below are looked up through it when first read.
     */
    override val di: DI by closestDI()

    /**
     * Supplies the constructor arguments for LeaveSummaryViewModel when ViewModelProvider creates
     * it.
     */
    private val factory: LeaveSummaryViewModelFactory by instance()

    /**
     * Source of every color string and of the year used in this fragment, reached through
     * getColorConfig.
     */
    private val authDataHandler: AuthDataHandler
            by instance()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LeaveSummaryViewModel

    lateinit var binding: FragmentChartBinding

    /**
     * Holds the two tab captions, read by index 0 and 1 in setupTabsAndPager.
     */
    lateinit var tabNames: Array<String>
    /**
     * Created on the first setupTabsAndPager call and reused afterwards, so repeated events don't
     * build a new adapter each time.
     */
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Kept so the previous listener can be removed before a new one is added.
     */
    private var pageChangeListener: TabPageChangeListener? = null
    /**
     * Replaced by a freshly inflated view on each setupTabsAndPager call; null until the first
     * call.
     */
    var pendingTab: TextView? = null
    var approvedTab: TextView? = null
    /**
     * Theme color with its alpha scaled by 0.1, used for the background gradient and the right
     * tab's background.
     */
    var tabIndicatorColor: Int = 0

    /**
     * Inflates through DataBindingUtil so binding gives typed access to the chart, list, tabs and
     * pager.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_leave_summary, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Using this fragment's viewModelStore keeps one ViewModel per fragment across
        // configuration changes; the injected factory builds it the first time.
        viewModel =
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(LeaveSummaryViewModel::class.java)

        // Makes this fragment the ViewModel's listener; setItems, updateItems, refresh and setFlag
        // are its ProfileActionCallback methods.
        viewModel.listener = this

        tabNames = resources.getStringArray(R.array.leave_summary_tabs)
        binding.tabTitle.setTextColor(Color.parseColor(getColorConfig().getTextColor()))
        binding.emptyText.setTextColor(Color.parseColor(getColorConfig().getTextColor()))
        tabIndicatorColor = ColorVariant.scaleAlpha(
            Color.parseColor(getColorConfig().getThemeColor()),
            0.1f
        )
        // Background fades from the light theme tint at the top to white at the bottom.
        binding.chartContainer.setBackground(
            gradientTopBottom(
                tabIndicatorColor, ContextCompat.getColor(requireContext(), R.color.white)
            )
        )
        binding.list.let {
            // Horizontal, non-reversed layout, so the options scroll sideways in order.
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.setHasFixedSize(true)
            it.adapter = viewModel.leaveTypeAdapter
            // Selection handler gets this fragment so it can act on it when an option is picked.
            viewModel.leaveTypeAdapter.onStringSelectedListener = LeaveTypeSelectionHandler(this)
        }

        val adapter = viewModel.leaveTypeAdapter
        adapter.options = viewModel.getYearOptions()
        adapter.context = requireContext()
        // Preselects the third option from the end; with 5 options that is position 2, so at least
        // 3 options are needed to avoid a negative position.
        adapter.selectedPosition = viewModel.getYearOptions().size - 3
        adapter.notifyDataSetChanged()
        // selectedYear has to be set here, before any event reaches setupTabsAndPager, because
        // that method unwraps it with !!.
        viewModel.selectedYear = getColorConfig().getYear()
        viewModel.selectedYear = getColorConfig().getYear()
        // Registered last, after the adapter and year are in place.
        viewModel.authSettings.register(LeaveSummaryCallbacks(viewModel))
    }

    override fun setItems(event: Map<*, *>) {
        // Only the "getallocation" key is handled; any other value of "api" is ignored.
        when (event["api"]) {
            "getallocation" -> {
                if (binding.barChart != null) {
                    // Only reset the chart while attached to an activity
                    if (activity != null) {
                        // clear drops the chart data, removeAllViews drops child views, invalidate
                        // redraws empty, and fitScreen resets any zoom or pan.
                        binding.barChart.clear()
                        binding.barChart.removeAllViews()
                        binding.barChart.invalidate()
                        binding.barChart.fitScreen()
                    }
                }
                if (binding.tabLayout != null) {
                    // Tabs are rebuilt even when the chart is only cleared, so the list pages pick
                    // up the current year.
                    setupTabsAndPager()
                }
            }
        }

    }

    /**
     * Returns the injected handler; every color and the year come from it.
     */
    fun getColorConfig(): AuthDataHandler {
        return authDataHandler
    }

    /**
     * Builds two list pages that differ only in their "type" argument, "P" and "C", then wires the
     * tab bar to them with custom tab views and a fresh page listener.
     */
    fun setupTabsAndPager() {
        binding.tabLayout.setTabTextColors(
            Color.parseColor(getColorConfig().getTabTextColor()),
            Color.parseColor(getColorConfig().getTabSelectedTextColor())
        )
        binding.viewPager.setPagingEnabled(true)
        if (pagerAdapter == null)
            // The pager adapter uses the activity's fragment manager; on later calls its old
            // fragments are cleared so pages don't pile up.
            pagerAdapter = TabPagerAdapter(requireActivity().supportFragmentManager)
        else
            pagerAdapter?.clearFragments()


        val approvePageFragment = LeaveSummaryListFragment()
        var args = Bundle()
        args.putString("type", "P")
        args.putInt("leaveType", viewModel.retryCount)
        // Throws NullPointerException if selectedYear is still null.
        args.putInt("year", viewModel.selectedYear!!)
        approvePageFragment.arguments = args
        pagerAdapter!!.addFragment(approvePageFragment, "PendingSummery")

        val newPageFragment = LeaveSummaryListFragment()
        args = Bundle()
        args.putString("type", "C")
        args.putInt("leaveType", viewModel.retryCount)
        args.putInt("year", viewModel.selectedYear!!)
        newPageFragment.arguments = args
        pagerAdapter!!.addFragment(newPageFragment, "ApprovedSummery")
        // With only two pages, a limit of 1 keeps the page that isn't shown alive.
        binding.viewPager.setOffscreenPageLimit(1)
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()


        val viewPager = binding.viewPager
        // setupWithViewPager creates one tab per adapter page, so getTabAt(0) and getTabAt(1)
        // exist only after both fragments were added above; !! throws otherwise.
        binding.tabLayout.setupWithViewPager(viewPager)

        pendingTab = LayoutInflater.from(context)
            .inflate(R.layout.tab_layout_item, null) as TextView
        pendingTab!!.text = tabNames[0]

        // The pending tab uses the tab text color, while the approved tab below uses the general
        // text color.
        pendingTab!!.setTextColor(Color.parseColor(getColorConfig().getTabTextColor()))
        // Custom TextViews replace the default tab labels so their colors can be set directly.
        binding.tabLayout.getTabAt(0)!!.setCustomView(pendingTab)


        approvedTab = LayoutInflater.from(context)
            .inflate(R.layout.tab_layout_item, null) as TextView
        approvedTab!!.text = tabNames[1]

        approvedTab!!.setTextColor(Color.parseColor(getColorConfig().getTextColor()))
        binding.tabLayout.getTabAt(1)!!.setCustomView(approvedTab)

        // The tab layout's first child holds the tab views
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        // Index 0 of the strip is the first tab's view.
        val leftTab = tabStrip.getChildAt(0)

        val tabStripRight = binding.tabLayout.getChildAt(0) as ViewGroup
        val rightTab = tabStripRight.getChildAt(1)

        leftTab.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.window_status_bar))
        // The left tab gets the status bar color and the right tab the light theme tint.
        rightTab.setBackgroundColor(tabIndicatorColor)

        // Removes the listener from the previous call first, so only one page listener stays
        // attached however often tabs are rebuilt.
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = TabPageChangeListener(this)
        binding.viewPager.addOnPageChangeListener(pageChangeListener!!)
    }

    /**
     * Rebuilds the stacked bar chart from viewModel.leaveTypes. Each leave type gives one bar of
     * three segments in percent: utilized, balance, and what remains of the total. It also gives
     * three label lists used by the value formatter and the marker view.
     */
    override fun updateItems(event: Map<*, *>) {
        when (event["api"]) {
            "getallocation" -> {
                if (binding.barChart != null) {
                    // Only rebuild the chart while attached to an activity
                    if (activity != null) {
                        binding.barChart.clear()
                        binding.barChart.removeAllViews()
                        binding.barChart.invalidate()
                        binding.barChart.fitScreen()
                        // Passing null removes any earlier highlight, so the marker doesn't point
                        // at an entry that no longer exists.
                        binding.barChart.highlightValues(null)

                        // Ceiling rounding is set on the formatter before any value is formatted
                        // below.
                        NumberHelper.getOptionalTwoDecimalFormat().roundingMode =
                            RoundingMode.CEILING

                        // Segment colors: utilized is the theme color and balance the accent
                        // color, both with alpha scaled by 0.6, and total is the accent color
                        // scaled by 0.2.
                        val leaveUtilized = ColorVariant.scaleAlpha(
                            Color.parseColor(getColorConfig().getThemeColor()),
                            0.6f
                        )
                        val leaveBalance = ColorVariant.scaleAlpha(
                            Color.parseColor(getColorConfig().getAccentColor()),
                            0.6f
                        )
                        val leaveTotal = ColorVariant.scaleAlpha(
                            Color.parseColor(getColorConfig().getAccentColor()),
                            0.2f
                        )

                        // These lists, and the three value lists below, are filled in parallel,
                        // one element per leave type per pass.
                        val labels = ArrayList<String>()
                        val balanceDetails = ArrayList<String>()
                        val utilizedDetails = ArrayList<String>()
                        val totalDetails = ArrayList<String>()

                        val values = ArrayList<Double>()
                        val values1 = ArrayList<Double>()
                        val values2 = ArrayList<Double>()

                        for (i in viewModel.leaveTypes.indices) {
                            // Names longer than 14 characters are cut to their first 10 plus
                            // "..."; "Compensatory Off Leave" becomes "Compensato...", while a
                            // 14-character name stays whole.
                            val label =
                                if (viewModel.leaveTypes[i]!!.leaveType.length > 14) viewModel.leaveTypes[i]!!.leaveType.substring(
                                    0,
                                    10
                                ) + "..." else viewModel.leaveTypes[i]!!.leaveType
                            val utilized =
                                NumberHelper.getOptionalTwoDecimalFormat()
                                    .format(viewModel.leaveTypes[i]!!.days)
                            val Balance =
                                NumberHelper.getOptionalTwoDecimalFormat()
                                    .format(viewModel.leaveTypes[i]!!.balance)
                            // Remaining days not yet counted as utilized or balance: total 20,
                            // days 5, balance 10 gives "5".
                            val bal = NumberHelper.getOptionalTwoDecimalFormat().format(
                                (viewModel.leaveTypes[i]!!.total -
                                        (viewModel.leaveTypes[i]!!.days +
                                            viewModel.leaveTypes[i]!!.balance))
                            )
                            val total = NumberHelper.getOptionalTwoDecimalFormat()
                                .format(viewModel.leaveTypes[i]!!.total)

                            // Half-day types show bare numbers; other types show them over the
                            // total, as "5/20".
                            if (viewModel.leaveTypes[i]!!.halfDay) {
                                labels.add(label)
                                // A formatted "0" becomes an empty string so zero segments carry
                                // no label.
                                balanceDetails.add(if (Balance == "0") "" else Balance)
                                utilizedDetails.add(if (utilized == "0") "" else utilized)
                                // A negative remainder formats with a "-" and is hidden the same
                                // way as zero.
                                totalDetails.add(if (bal == "0") "" else if(bal.contains("-")) "" else bal)
                            } else {
                                labels.add(label)
                                balanceDetails.add(if (Balance == "0") "" else "$Balance/$total")
                                utilizedDetails.add(if (utilized == "0") "" else "$utilized/$total")
                                totalDetails.add(if (bal == "0") "" else if(bal.contains("-")) "" else "$bal/$total")
                            }
                            // Half-day types are shared between days and balance, others are relative to the total
                            val percentLeaveUtilized = if (viewModel.leaveTypes[i]!!.halfDay) {
                                // Half-day example: days 1.5 and balance 0.5 give 1.5 / 2 * 100 =
                                // 75.
                                if (viewModel.leaveTypes[i]!!.days > 0) {
                                    (viewModel.leaveTypes[i]!!.days) /
                                            (viewModel.leaveTypes[i]!!.days +
                                                viewModel.leaveTypes[i]!!.balance) * 100
                                } else {
                                    0.0
                                }
                            } else if (viewModel.leaveTypes[i]!!.days > 0 && viewModel.leaveTypes[i]!!.total > 0) {
                                // Non-half-day example: days 5 of total 20 gives 25; a zero total
                                // gives 0.0 and avoids dividing by zero.
                                viewModel.leaveTypes[i]!!.days / viewModel.leaveTypes[i]!!.total * 100
                            } else {
                                0.0
                            }

                            val percentLeaveBalance = if (viewModel.leaveTypes[i]!!.halfDay) {
                                if (viewModel.leaveTypes[i]!!.balance > 0) {
                                    (viewModel.leaveTypes[i]!!.balance) /
                                            (viewModel.leaveTypes[i]!!.days +
                                                viewModel.leaveTypes[i]!!.balance) * 100
                                } else {
                                    0.0
                                }
                            } else if (viewModel.leaveTypes[i]!!.balance > 0 && viewModel.leaveTypes[i]!!.total > 0) {
                                // Balance 10 of total 20 gives 50.
                                viewModel.leaveTypes[i]!!.balance / viewModel.leaveTypes[i]!!.total * 100
                            } else {
                                0.0
                            }



                            // Non-half-day bars get a third segment for the remainder; half-day
                            // bars set it to zero in the else branch.
                            if (!viewModel.leaveTypes[i]!!.halfDay) {
                                // Scale the two segments down when together they exceed 100%
                                if (percentLeaveUtilized + percentLeaveBalance > 100) {
                                    // A tie between the two shares takes this utilized branch.
                                    if (
                                        (max(
                                            percentLeaveUtilized,
                                            percentLeaveBalance
                                        ) == percentLeaveUtilized)
                                    ) {
                                        if (percentLeaveUtilized > 100) {
                                            if (percentLeaveBalance > 100) {
                                                // Both shares are above 100, so their shares of the
                                                // sum set the split. Utilized 150 and balance 120
                                                // give utilized about 56 and balance about 44.
                                                val difference =
                                                    (percentLeaveBalance / (percentLeaveUtilized + percentLeaveBalance)) * 100
                                                values2.add(100 - difference)
                                                values1.add(difference)
                                            } else {
                                                // Utilized over 100 with balance at most 100:
                                                // balance keeps its share and utilized fills the
                                                // rest, so utilized 120 and balance 30 give 70 and
                                                // 30.
                                                values2.add(100 - percentLeaveBalance)
                                                values1.add(percentLeaveBalance)
                                            }

                                        } else {

                                            if (percentLeaveBalance <= 100) {
                                                // Both at most 100 but summing past 100, each takes
                                                // its share of the sum: utilized 70 and balance 60
                                                // give about 53.85 and 46.15.
                                                val difference =
                                                    (percentLeaveBalance / (percentLeaveUtilized + percentLeaveBalance)) * 100
                                                values2.add(100 - difference)
                                                values1.add(difference)
                                            }
                                        }
                                    } else {
                                        // Mirror of the branch above, with balance as the larger
                                        // share. Utilized 40 and balance 80 give utilized about 33
                                        // and balance about 67.
                                        if (percentLeaveBalance > 100) {
                                            if (percentLeaveUtilized > 100) {
                                                val difference =
                                                    (percentLeaveUtilized / (percentLeaveUtilized + percentLeaveBalance)) * 100
                                                values2.add(difference)
                                                values1.add(100 - difference)
                                            } else {
                                                // Balance over 100 with utilized at most 100:
                                                // utilized keeps its share and balance fills the
                                                // rest, so utilized 30 and balance 110 give 30 and
                                                // 70.
                                                values2.add(percentLeaveUtilized)
                                                values1.add(100 - percentLeaveUtilized)
                                            }

                                        } else {

                                            if (percentLeaveUtilized < 100) {
                                                val difference =
                                                    (percentLeaveUtilized / (percentLeaveUtilized + percentLeaveBalance)) * 100
                                                values2.add(difference)
                                                values1.add(100 - difference)
                                            }
                                        }
                                    }
                                } else {
                                    // Sum at most 100, so both shares are used unchanged.
                                    values2.add(percentLeaveUtilized)
                                    values1.add(percentLeaveBalance)
                                }



                                // Remaining days in absolute terms, turned into a percent of the
                                // total below.
                                val percentLeaveTotal =
                                    ((viewModel.leaveTypes[i]!!.total - (viewModel.leaveTypes[i]!!.days +
                                            viewModel.leaveTypes[i]!!.balance)))

                                // Total 20, days 5, balance 10 leaves 5, which is 25 percent, so
                                // the stack reads 25, 50 and 25 and fills 100.
                                val percentTotal = if (percentLeaveTotal > 0 && viewModel.leaveTypes[i]!!.total > 0) {
                                    (percentLeaveTotal / viewModel.leaveTypes[i]!!.total * 100)
                                } else {
                                    0.0
                                }

                                if (percentTotal < 0) {
                                    values.add(0.0)
                                } else {
                                    values.add(percentTotal)
                                }
                            } else { //for half day
                                // Half-day bars hold only utilized and balance, whose shares of
                                // days plus balance already add to 100 when either is positive.
                                values2.add(percentLeaveUtilized)
                                values1.add(percentLeaveBalance)

                                values.add(0.0)
                            }
                        }
                        // Hides the description, grid and both Y axes, so only bars, X labels and
                        // the legend show.
                        binding.barChart.description.isEnabled = false
                        binding.barChart.setDrawGridBackground(false)
                        val xAxis = binding.barChart.xAxis
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.setDrawGridLines(false)
                        val leftAxis = binding.barChart.axisLeft
                        leftAxis.setDrawGridLines(false)
                        binding.barChart.axisRight.setDrawAxisLine(false)
                        binding.barChart.axisRight.isEnabled = false
                        binding.barChart.axisLeft.isEnabled = false


                        // Custom legend entries follow the stack order and colors used for set1,
                        // so each legend circle matches its segment.
                        val colors = kotlin.collections.listOf(
                            LegendEntry(
                                requireActivity().resources.getString(R.string.btn_lblLeaveUtilizesd),
                                Legend.LegendForm.CIRCLE,
                                11f,
                                Float.NaN,
                                null,
                                leaveUtilized
                            ),
                            LegendEntry(
                                requireActivity().resources.getString(R.string.btn_lblLeaveBalance),
                                Legend.LegendForm.CIRCLE,
                                11f,
                                Float.NaN,
                                null,
                                leaveBalance
                            ),
                            LegendEntry(
                                requireActivity().resources.getString(R.string.btn_Total),
                                Legend.LegendForm.CIRCLE,
                                11f,
                                Float.NaN,
                                null,
                                leaveTotal
                            )
                        )

                        // Set legend properties
                        val legend = binding.barChart.legend
                        legend.setCustom(colors)
                        legend.verticalAlignment =
                            Legend.LegendVerticalAlignment.BOTTOM
                        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                        // Drawn outside the plot area, centred at the bottom.
                        legend.setDrawInside(false)

                        legend.typeface = Typeface.DEFAULT_BOLD


                        binding.barChart.legend.isEnabled = true


                        binding.barChart.setDrawBarShadow(false)
                        binding.barChart.setPinchZoom(false)
                        binding.barChart.setScaleEnabled(false)
                        // Touch stays on for value selection while zoom and scaling are off.
                        binding.barChart.setTouchEnabled(true)
                        // Extra bottom offset of 15 leaves room below the bars; the other offsets
                        // are zero.
                        binding.barChart.setExtraOffsets(0f, 0f, 0f, 15f)
                        // Value labels are drawn inside the segments rather than above the bar.
                        binding.barChart.setDrawValueAboveBar(false)
                        // The selection listener gets this fragment so it can react to a tapped
                        // bar.
                        binding.barChart.setOnChartValueSelectedListener(
                            LeaveSummaryChartSelectionListener(
                                this
                            )
                        )

                        val axisLeft1 = binding.barChart.axisLeft
                        // Fixed at 0 to 100 because every segment is a percentage.
                        axisLeft1.axisMaximum = 100f
                        binding.barChart.axisLeft.axisMinimum = 0f

                        val xAxis2 =
                            binding.barChart.xAxis
                        // Granularity 1 matches the bar positions at whole numbers 0, 1, 2, and so
                        // on, so each label index lines up with its bar.
                        xAxis2.granularity = 1f
                        xAxis2.setCenterAxisLabels(false)
                        xAxis2.setLabelCount(labels.size + 1)
                        // Turns each X value into the matching entry of labels.
                        xAxis2.valueFormatter = MonthAxisFormatter(labels)


                        val entries = ArrayList<BarEntry>()
                        // Reads values2, values1 and values at the same index, so the three lists
                        // must have the same length.
                        for (i in values1.indices) {

                            // Stack values are drawn from the baseline in array order: utilized at
                            // the bottom, then balance, then the remainder.
                            val vals = floatArrayOf(
                                values2[i].toFloat(),
                                values1[i].toFloat(),
                                values[i].toFloat()

                            )

                            // X value i places this bar under labels[i].
                            entries.add(BarEntry(i.toFloat(), vals))
                        }
                        val set1 = BarDataSet(entries, "")
                        // The library applies these colors to the stack segments in the same order
                        // as the values array.
                        set1.colors = kotlin.collections.arrayListOf(
                            leaveUtilized,
                            leaveBalance,
                            leaveTotal
                        )
                        set1.valueTextColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.total_text_color
                        )
                        set1.valueTextSize = 10f
                        set1.valueTypeface = Typeface.DEFAULT_BOLD
                        // The formatter gets the three detail lists in total, balance, utilized
                        // order, the same order the marker view gets them.
                        set1.valueFormatter = ChartLabelFormatter(
                            totalDetails,
                            balanceDetails,
                            utilizedDetails
                        )

                        val markerView = HighlightLabelView(
                            requireActivity(),
                            totalDetails,
                            balanceDetails,
                            utilizedDetails
                        )

                        // The marker view shows the same detail strings as the value labels when a
                        // bar is highlighted.
                        binding.barChart.setMarkerView(markerView)

                        val data = BarData()
                        data.addDataSet(set1)

                        // Bar width depends on the number of bars
                        if (entries.size == 1) {
                            // One bar gets 0.9, two bars 0.4, three bars 0.6, and four or more go
                            // back to 0.9.
                            data.barWidth = 0.9f
                        } else if (entries.size == 2) {
                            data.barWidth = 0.4f
                        } else if (entries.size == 3) {
                            data.barWidth = 0.6f
                        } else {
                            data.barWidth = 0.9f
                        }
                        binding.barChart.setData(data)
                        // Resets the viewport offsets after the new data is set, so they are
                        // worked out again for it.
                        binding.barChart.resetViewPortOffsets()

                        val viewPortHandler = binding.barChart.getViewPortHandler()
                        // Replaces the default X axis drawing, built from this chart's viewport
                        // handler, X axis and left-axis transformer.
                        binding.barChart.setXAxisRenderer(
                            WeekGroupChartXAxisRenderer(
                                viewPortHandler,
                                binding.barChart.getXAxis(),
                                binding.barChart.getTransformer(YAxis.AxisDependency.LEFT)
                            )
                        )
                        binding.barChart.invalidate()
                        // Redraws and then tells the chart its data changed, so it recomputes from
                        // the new data set.
                        binding.barChart.notifyDataSetChanged()
                    }
                }
                if (binding.tabLayout != null) {
                    // As in setItems, the tabs and pages are rebuilt after every allocation
                    // update.
                    setupTabsAndPager()
                }
            }

        else -> {}
    }
    }

    /**
     * refresh and setFlag take no action here; the chart and tabs change only through setItems and
     * updateItems.
     */
    override fun refresh() {
    }

    override fun setFlag(key: String, value: Boolean) {
    }

}
