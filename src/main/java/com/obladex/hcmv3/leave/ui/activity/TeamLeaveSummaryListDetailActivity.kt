/*
 * Shows one team member's leave allocation as a stacked percentage bar chart, one bar per leave
 * type, above a two-tab pager of pending and approved leave details. onCreate reads the employee
 * from the intent, fills a horizontal year list and starts the leave-types request for the current
 * year. Results tagged with api "getteamallocation" come back through setItems, which only clears
 * the chart and rebuilds the tabs, or updateItems, which turns viewModel.leaveTypes into parallel
 * percentage series and label lists and draws them. Both end in setupTabs, which reads
 * selectedIndex, selectedMonth and holder from the view model, so onCreate must have set those
 * first.
 */
package com.obladex.hcmv3.leave.ui.activity

import adapters.SelectableListAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.HighlightLabelView
import calendar.MultiLineLabelRenderer
import app.leave.summary.ChartLabelFormatter as BarValueFormatter
import app.ui.callbacks.TeamLeaveYearClickListener
import app.leave.callbacks.TeamLeaveDetailPageListener
import app.leave.summary.MonthAxisFormatter as XAxisLabelFormatter
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.Utils
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.leave.viewmodel.LeaveTypesCallback
import app.leave.viewmodel.TeamLeaveSummaryCalenderModel
import app.leave.viewmodel.TeamLeaveSummaryListDetailViewModel
import app.leave.viewmodel.TeamLeaveSummaryViewModelFactory
import app.databinding2.ChartDashboardBinding
import app.leave.summary.TeamLeaveSummaryDetailFragment
import app.callbacks.ProfileActionCallback
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.max
import listeners.ChartValueSelectedListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.pager.TabPagerAdapter
import app.util.NumberHelper
import app.util.TextFormatter
import app.util.gradientTopBottom
import app.util.ColorVariant.Companion.scaleAlpha

class TeamLeaveSummaryListDetailActivity : BaseActivity(), ProfileActionCallback {

	/**
	 * The factory below is resolved from this container on first access, which happens in
	 * onCreate.
	 */
	override val di: DI by closestDI()

	private val factory: TeamLeaveSummaryViewModelFactory by instance()


	/**
	 * Set in onCreate before anything else uses it; it also carries holder, selectedIndex,
	 * selectedMonth and leaveTypes, which the chart and tabs read.
	 */
	lateinit var viewModel: TeamLeaveSummaryListDetailViewModel

	lateinit var binding: ChartDashboardBinding

	/**
	 * Tab titles loaded in onCreate; setupTabs reads indexes 0 and 1, so the array must hold at
	 * least two items.
	 */
	private lateinit var tabName: Array<String>

	/**
	 * Created on the first setupTabs call and cleared, not replaced, on later calls.
	 */
	private lateinit var pagerAdapter: TabPagerAdapter
	lateinit var firstTabView: TextView
	lateinit var secondTabView: TextView

	/**
	 * Kept so setupTabs can remove the previous listener before adding a new one; without that,
	 * each rebuild would add one more listener to the pager.
	 */
	private var pageChangeListener: TeamLeaveDetailPageListener? = null

	/**
	 * Theme color with alpha scaled by 0.1, set in onCreate and 0 until then; used for the header
	 * gradients, the third bar segment, its legend entry and the second tab's background.
	 */
	var accentColor: Int = 0

	/**
	 * Rebuilds the whole chart from viewModel.leaveTypes, then rebuilds the tabs; any other api
	 * value leaves the screen untouched.
	 */
	override fun updateItems(map: Map<*, *>) {
		if (map["api"] == "getteamallocation") {
			// Resets data, zoom and highlights so a marker or highlight from the previous data set
			// cannot point at bars that no longer exist.
			binding.chart.clear()
			binding.chart.removeAllViews()
			binding.chart.invalidate()
			binding.chart.fitScreen()
			binding.chart.highlightValues(null)
			binding.chart.setLastHighlighted(null)
			binding.chart.invalidate()

			// Rounding is set on the format returned here before the day counts below are
			// formatted.
			NumberHelper.getOptionalTwoDecimalFormat().roundingMode = RoundingMode.CEILING

			// First and second stack segments use the theme and pending colors at 0.7 alpha; the
			// third uses the accent color.
			val allLeaveColors = scaleAlpha(Color.parseColor(authDataHandler.getThemeColor()), 0.7f)
			val allPendingLeaveColors = scaleAlpha(Color.parseColor(authDataHandler.getPendingColor()), 0.7f)
			val color3 = accentColor

			// Every loop pass appends exactly one item to each of these lists, so they stay
			// parallel with leaveTypes and with each other.
			val xValuesChart = ArrayList<String>()
			val textList = ArrayList<String>()
			val list = ArrayList<String>()
			val topTitleList = ArrayList<String>()
			val pendingPercentages = ArrayList<Double>()
			val approvedPercentages = ArrayList<Double>()
			val restPercentages = ArrayList<Double>()

			for (i in 0 until viewModel.leaveTypes.size) {
				// A name longer than 14 characters keeps only its first 10 plus "...", so a
				// 15-character name becomes 13 characters; names of 11 to 14 characters are kept
				// whole.
				if (viewModel.leaveTypes[i]!!.leaveName.length > 14) {
					xValuesChart.add(viewModel.leaveTypes[i]!!.leaveName.substring(0, 10) + "...")
				} else {
					xValuesChart.add(viewModel.leaveTypes[i]!!.leaveName)
				}
				val approveDays = NumberHelper.getOptionalTwoDecimalFormat().format(viewModel.leaveTypes[i]!!.approvedDays).toString()
				val pendingDays = NumberHelper.getOptionalTwoDecimalFormat().format(viewModel.leaveTypes[i]!!.pendingDays).toString()
				// Available days are total minus approved and pending; a negative result means the
				// allocation is overdrawn and is shown as a blank label below.
				val availDays = NumberHelper.getOptionalTwoDecimalFormat().format(viewModel.leaveTypes[i]!!
						.totalDays - (viewModel.leaveTypes[i]!!.approvedDays + viewModel.leaveTypes[i]!!.pendingDays))
						.toString()
				val totalDays = NumberHelper.getOptionalTwoDecimalFormat().format(viewModel.leaveTypes[i]!!.totalDays).toString()
				// With no fixed total, the bar splits 100% between approved and pending only;
				// labels show bare day counts.
				if (viewModel.leaveTypes[i]!!.isUnlimited) {
					// A count formatted as "0" gives an empty label so no text is drawn on an
					// empty segment.
					textList.add(if (pendingDays == "0") "" else pendingDays + "")
					list.add(if (approveDays == "0") "" else approveDays + "")
					val availableDays = if (availDays == "0") "" else if (availDays.startsWith("-")) "" else "" + availDays
					topTitleList.add(availableDays)
					// Example: approved 3 and pending 1 give 75 and 25. The > 0 checks keep a type
					// with no days at 0 instead of dividing 0 by 0.
					val value: Double = if (viewModel.leaveTypes[i]!!.approvedDays > 0) {
						viewModel.leaveTypes[i]!!.approvedDays.div((viewModel.leaveTypes[i]!!.approvedDays + viewModel.leaveTypes[i]!!.pendingDays)) * 100
					} else {
						0.0
					}
					val value1: Double = if (viewModel.leaveTypes[i]!!.pendingDays > 0) {
						viewModel.leaveTypes[i]!!.pendingDays.div((viewModel.leaveTypes[i]!!.approvedDays + viewModel.leaveTypes[i]!!.pendingDays)) * 100
					} else {
						0.0
					}
					approvedPercentages.add(value)
					pendingPercentages.add(value1)
					restPercentages.add(0.0)

				} else {

					// Limited types label each segment as used over total, e.g. "8/10".
					textList.add(if (pendingDays == "0") "" else "$pendingDays/$totalDays")
					list.add(if (approveDays == "0") "" else "$approveDays/$totalDays")
					val availableDays = if (availDays == "0") "" else "" + if (!availDays.startsWith("-")) "$availDays/$totalDays" else ""
					topTitleList.add(availableDays)
					// Shares are of the allocated total; a total of 0 leaves both at 0, giving an
					// empty bar.
					val value: Double = if (viewModel.leaveTypes[i]!!.approvedDays > 0 && viewModel.leaveTypes[i]!!.totalDays > 0) {
						viewModel.leaveTypes[i]!!.approvedDays.div(viewModel.leaveTypes[i]!!.totalDays) * 100
					} else {
						0.0
					}
					val value1: Double = if (viewModel.leaveTypes[i]!!.pendingDays > 0 && viewModel.leaveTypes[i]!!.totalDays > 0) {
						viewModel.leaveTypes[i]!!.pendingDays.div(viewModel.leaveTypes[i]!!.totalDays) * 100
					} else {
						0.0
					}
					// Example with total 10, approved 8 and pending 4: the shares are 80 and 40,
					// summing to 120. Approved is the larger and is not over 100, so pending
					// becomes 40/120*100 = 33.3 and approved becomes 100 - 33.3 = 66.7.
					val yTotal = value + value1
					// Rescale approved and pending shares so the stacked bar does not go past 100%
					if (yTotal > 100) {
						// Ties count as approved being the larger. If approved alone is over 100
						// and pending is not, pending keeps its share and approved gets the rest.
						if (max(value, value1) == value) {
							if (value > 100) {
								if (value1 > 100) {
									val pendingPercentage = value1.div(value + value1) * 100
									approvedPercentages.add(100 - pendingPercentage)
									pendingPercentages.add(pendingPercentage)
								} else {
									// Example: total 10, approved 12, pending 3 gives 120 and 30,
									// stored as 70 approved and 30 pending.
									approvedPercentages.add(100 - value1)
									pendingPercentages.add(value1)
								}
							} else {
								if (value1 <= 100) {
									val pendingPercentage = value1.div(value + value1) * 100
									approvedPercentages.add(100 - pendingPercentage)
									pendingPercentages.add(pendingPercentage)
								}
							}
						} else {
							// Mirror of the branch above with pending the larger share; if only
							// pending is over 100, approved keeps its share and pending gets the
							// rest.
							if (value1 > 100) {
								if (value > 100) {
									val leavePercentage = value.div(value + value1) * 100
									approvedPercentages.add(leavePercentage)
									pendingPercentages.add(100 - leavePercentage)
								} else {
									approvedPercentages.add(value)
									pendingPercentages.add(100 - value)
								}
							} else {
								if (value < 100) {
									val leavePercentage = value.div(value + value1) * 100
									approvedPercentages.add(leavePercentage)
									pendingPercentages.add(100 - leavePercentage)
								}
							}
						}
					} else {
						approvedPercentages.add(value)
						pendingPercentages.add(value1)

					}

					// Remaining days as a share of total, e.g. total 10, approved 3, pending 2
					// gives 50. When approved and pending reach or exceed the total it is 0, so
					// the three segments never sum past 100.
					val restDays = viewModel.leaveTypes[i]!!.totalDays.minus((viewModel.leaveTypes[i]!!.approvedDays + viewModel.leaveTypes[i]!!.pendingDays))
					val value2 = if (restDays > 0 && viewModel.leaveTypes[i]!!.totalDays > 0) {
						restDays.div(viewModel.leaveTypes[i]!!.totalDays) * 100
					} else {
						0.0
					}
					if (value2 < 0) {
						restPercentages.add(0.0)
					} else {
						restPercentages.add(value2)
					}
				}

			}


			// Both Y axes are hidden; only the bottom X axis with leave-type names is shown.
			binding.chart.description.isEnabled = false
			binding.chart.setDrawGridBackground(false)
			binding.chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
			binding.chart.xAxis.setDrawGridLines(false)
			binding.chart.axisLeft.setDrawGridLines(false)
			binding.chart.axisRight.setDrawAxisLine(false)

			binding.chart.axisLeft.isEnabled = false
			binding.chart.axisRight.isEnabled = false

			// Custom legend entries are listed in the same order as the segment colors below, so
			// each label matches its segment.
			val legendEntries = arrayOfNulls<LegendEntry>(3)
			val leaveEntry = LegendEntry()
			leaveEntry.label = resources.getString(R.string.label_leave)
			leaveEntry.form = Legend.LegendForm.CIRCLE
			leaveEntry.formColor = allLeaveColors
			leaveEntry.formSize = 11f
			legendEntries[0] = leaveEntry

			val pendingLeaveEntry = LegendEntry()
			pendingLeaveEntry.label = resources.getString(R.string.label_pending_leave)
			pendingLeaveEntry.form = Legend.LegendForm.CIRCLE
			pendingLeaveEntry.formColor = allPendingLeaveColors
			pendingLeaveEntry.formSize = 11f
			legendEntries[1] = pendingLeaveEntry

			val availableEntry = LegendEntry()
			availableEntry.label = resources.getString(R.string.availabledays)
			availableEntry.form = Legend.LegendForm.CIRCLE
			availableEntry.formColor = color3
			availableEntry.formSize = 11f
			legendEntries[2] = availableEntry

			val listOfEntries = listOf(*legendEntries)
			val legend = binding.chart.legend
			legend.setCustom(listOfEntries.filterNotNull())
			legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
			legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
			legend.setDrawInside(false)
			legend.typeface = Typeface.DEFAULT_BOLD

			binding.chart.legend.isEnabled = true

			binding.chart.setDrawBarShadow(false)
			binding.chart.setPinchZoom(false)
			binding.chart.setScaleEnabled(false) // disable both axis zooming
			binding.chart.setTouchEnabled(true)

			binding.chart.setExtraLeftOffset(0f)
			binding.chart.setExtraTopOffset(0f)
			binding.chart.setExtraRightOffset(0f)
			binding.chart.setExtraBottomOffset(15f)

			// Values are drawn inside the segments, which is why the value text is white.
			binding.chart.setDrawValueAboveBar(false)

			// Taps on bars are passed to a listener built with this activity.
			val onChartValueSelectedListener = ChartValueSelectedListener(this)
			binding.chart.setOnChartValueSelectedListener(onChartValueSelectedListener)

			val leftAxis: YAxis = binding.chart.axisLeft
			// Approved, pending and rest sum to at most 100 for every bar, so each bar fits within
			// this fixed range.
			leftAxis.axisMaximum = 100f


			// The axis range follows from both bounds, the one above and this one.
			leftAxis.axisMinimum = 0f

			val xAxis: XAxis = binding.chart.xAxis
			xAxis.granularity = 1f

			xAxis.isGranularityEnabled = true
			xAxis.setCenterAxisLabels(false)

			// One more label than there are bars, with granularity 1, so every bar index gets its
			// own name from the formatter.
			xAxis.setLabelCount(xValuesChart.size + 1)

			val xAxisValueFormatter = XAxisLabelFormatter(xValuesChart)
			xAxis.valueFormatter = xAxisValueFormatter

			val entries: MutableList<BarEntry> = ArrayList()


			// Each bar is one stacked entry at x = index; the stack order approved, pending, rest
			// must match the colors list.
			for (i in pendingPercentages.indices) {
				entries.add(BarEntry(i.toFloat(), floatArrayOf(approvedPercentages[i].toFloat(), pendingPercentages[i].toFloat(), restPercentages[i].toFloat())))
			}

			val dataSet = BarDataSet(entries, "")

			val colors = ArrayList<Int>()
			colors.add(allLeaveColors)
			colors.add(allPendingLeaveColors)
			colors.add(color3)

			dataSet.colors = colors

			val white = ContextCompat.getColor(this, R.color.white)
			dataSet.valueTextColor = white
			dataSet.valueTextSize = 10f

			dataSet.valueTypeface = Typeface.DEFAULT_BOLD


			// The formatter and the marker both take the available, pending and approved label
			// lists, in that order, to pick text for each stack segment.
			dataSet.valueFormatter = BarValueFormatter(topTitleList, textList, list)

			val mv = HighlightLabelView(this@TeamLeaveSummaryListDetailActivity, topTitleList, textList, list)
			binding.chart.setMarkerView(mv)

			val data = BarData()
			data.addDataSet(dataSet)

			// Width per bar count: 1 gives 0.9, 2 gives 0.4, 3 gives 0.6 and 4 or more give 0.9.
			if (entries.size == 1) {
				data.barWidth = 0.9f
			} else if (entries.size == 2) {
				data.barWidth = 0.4f
			} else if (entries.size == 3) {
				data.barWidth = 0.6f
			} else {
				data.barWidth = 0.9f
			}


			binding.chart.setData(data)

			binding.chart.resetViewPortOffsets()

			// The custom X-axis renderer is installed after the data is set and before the redraw.
			binding.chart.setXAxisRenderer(MultiLineLabelRenderer(binding.chart.viewPortHandler, binding.chart.xAxis, binding.chart.getTransformer(YAxis.AxisDependency.LEFT)))
			binding.chart.invalidate()
			binding.chart.notifyDataSetChanged()
			setupTabs()
		}
	}

	/**
	 * Builds the pending ("P") and approved ("C") detail pages for the selected leave type, year
	 * and employee, then styles the two tabs.
	 */
	private fun setupTabs() {
		binding.tabLayout.setTabTextColors(Color.parseColor(authDataHandler.getTabColor()), Color.parseColor(authDataHandler.getTabHighlightColor()))

		binding.viewPager.setPagingEnabled(true)
		// Reusing the adapter and clearing its fragments avoids attaching a second adapter on each
		// data refresh.
		if (!this::pagerAdapter.isInitialized) {
			pagerAdapter = TabPagerAdapter(supportFragmentManager)
		} else {
			pagerAdapter.clearFragments()
		}

		// Add Frgaments to adapter one by one
		val dynamicFragment1 = TeamLeaveSummaryDetailFragment()
		val bundle1 = Bundle()
		bundle1.putString("type", "P")
		bundle1.putInt("leaveType", viewModel.selectedIndex)
		// The "year" argument carries selectedMonth, which onCreate sets to the current year; both
		// !! here throw if holder or selectedMonth is unset.
		bundle1.putInt("year", viewModel.selectedMonth!!)
		bundle1.putInt("empID", viewModel.holder!!.empId);
		dynamicFragment1.arguments = bundle1

		pagerAdapter.addFragment(
				dynamicFragment1, "PendingSummery"
		)
		val dynamicFragment2 = TeamLeaveSummaryDetailFragment()
		val bundle2 = Bundle()
		bundle2.putString("type", "C")
		bundle2.putInt("leaveType", viewModel.selectedIndex)
		bundle2.putInt("year", viewModel.selectedMonth!!)
		bundle2.putInt("empID", viewModel.holder!!.empId);
		dynamicFragment2.arguments = bundle2

		pagerAdapter.addFragment(
				dynamicFragment2, "ApprovedSummery"
		)

		binding.viewPager.setOffscreenPageLimit(1)
		binding.viewPager.setAdapter(pagerAdapter)

		pagerAdapter.notifyDataSetChanged()


		// Linking recreates the tabs from the adapter, so the custom views below must be set after
		// this call; getTabAt(0) and (1) rely on the two pages added above.
		binding.tabLayout.setupWithViewPager(binding.viewPager)
		@SuppressLint("InflateParams") val tab0 = LayoutInflater.from(this).inflate(R.layout.custom_tab_text, null) as TextView
		firstTabView = tab0
		firstTabView.setText(tabName[0])
		firstTabView.setTextColor(Color.parseColor(authDataHandler.getTabColor()))
		val first = binding.tabLayout.getTabAt(0)!!
		first.setCustomView(firstTabView)


		@SuppressLint("InflateParams") val tab1 = LayoutInflater.from(this).inflate(R.layout.custom_tab_text, null) as TextView
		secondTabView = tab1
		secondTabView.setText(tabName[1])
		secondTabView.setTextColor(Color.parseColor(authDataHandler.getTextColor()))

		val sec = binding.tabLayout.getTabAt(1)!!
		sec.setCustomView(secondTabView)

		// The tab strip is the first child of the tab layout; the first tab is painted gray and
		// the second with the accent color.
		val vg = binding.tabLayout.getChildAt(0) as ViewGroup
		val tab11 = vg.getChildAt(0)
		val vg1 = binding.tabLayout.getChildAt(0) as ViewGroup
		val tab22 = vg1.getChildAt(1)
		tab11.setBackgroundColor(ContextCompat.getColor(this, R.color.gray))
		tab22.setBackgroundColor(accentColor)
		pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
		pageChangeListener = TeamLeaveDetailPageListener(
				this
		)
		binding.viewPager.addOnPageChangeListener(pageChangeListener!!)

	}

	/**
	 * Clears the chart and rebuilds the tabs without drawing new bars; any other api value is
	 * ignored.
	 */
	override fun setItems(map: Map<*, *>) {
		if (map["api"] == "getteamallocation") {
			binding.chart.clear()
			binding.chart.removeAllViews()
			binding.chart.invalidate()
			binding.chart.fitScreen()
			setupTabs()
		}
	}

	override fun setFlag(apiMethod: String, flag: Boolean) {

	}

	override fun refresh() {
	}

	/**
	 * Order matters here: the view model, holder, accentColor and tabName must exist before any
	 * data arrives and calls setupTabs.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = DataBindingUtil.setContentView<ChartDashboardBinding>(this, R.layout.activity_team_leave_summary_list_detail)


		viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[TeamLeaveSummaryListDetailViewModel::class.java]

		// An extra missing under "itemModel" makes this cast throw, so the screen cannot open
		// without one.
		viewModel.holder = intent.getSerializableExtra("itemModel") as TeamLeaveSummaryCalenderModel

		// Registers this activity as the view model's listener.
		viewModel.listener = this

		// The employee name is joined to the label string and parsed as HTML.
		binding.titleView.text = TextFormatter.fromHtml(viewModel.holder!!.employeeName + getText(R.string.label_leave_details))
		binding.titleView.isSelected = true

		setSupportActionBar(binding.toolbar)


		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar!!.setDisplayShowHomeEnabled(true)
		supportActionBar!!.setDisplayShowTitleEnabled(false)
		supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
		// Computed before the header and container gradients, which use it as their top color.
		accentColor = scaleAlpha(Color.parseColor(authDataHandler.getThemeColor()), 0.1f)
		val drawable: StateListDrawable = gradientTopBottom(
				accentColor,
				ContextCompat.getColor(this, R.color.white)
		)

		binding.container.background = drawable


		tabName = resources.getStringArray(R.array.leave_summary_report_title)

		binding.summaryLabel.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
		binding.detailLabel.setTextColor(Color.parseColor(authDataHandler.getTextColor()))

		binding.headerLayout.background = gradientTopBottom(
				accentColor,
				ContextCompat.getColor(this, R.color.white)
		)

		val recyclerView: RecyclerView = binding.itemList

		recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false))

		recyclerView.setHasFixedSize(true)
		// The year list adapter comes from the view model; taps on a year go to a listener built
		// with this activity.
		recyclerView.setAdapter(viewModel.leaveDatabase)


		val mAdapter2 = viewModel.leaveDatabase
		mAdapter2.clickListener = TeamLeaveYearClickListener(this)


		// The last entry of recentYears starts selected, while selectedMonth is set from the
		// current year.
		val data = viewModel.recentYears()
		val position = viewModel.recentYears().size - 1
		mAdapter2.items = data
		mAdapter2.context =  (this)
		mAdapter2.selectedPosition = position
		mAdapter2.notifyDataSetChanged()
		viewModel.selectedMonth = authDataHandler.getCurrentYear()
		// Starts the leave-types load for the current year and this employee, with a callback
		// built around the view model.
		viewModel.authSettings.execute(LeaveTypesCallback(viewModel, authDataHandler.getCurrentYear(), viewModel.holder!!.empId))

	}

	/**
	 * The toolbar's up arrow closes this screen; other items go to the base handler.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				finish()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}
}
