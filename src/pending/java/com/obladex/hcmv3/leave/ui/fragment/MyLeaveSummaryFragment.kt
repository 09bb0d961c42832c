/*
 * Shows a yearly leave summary: a horizontal year picker, a bar chart of used against allocated
 * leave per leave type, and two tabbed list pages. Once the activity is created, the fragment gets
 * its view model, registers itself as the API listener, fills the year list and requests leave
 * types for the current year. The view model reports back through onSuccess or onFailureWithUpdate
 * with an "api" key. For "getallocation", the fragment draws the chart from
 * viewModel.listOfLeaveAllocationType and then rebuilds the tabs, each page receiving a type code
 * and viewModel.selectedYear. Picking another year stores it and fetches again, so the chart and
 * tabs are rebuilt for each result.
 */
package com.obladex.hcmv3.leave.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.tabs.TabLayout
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.ApiResultListener
import com.obladex.hcmv3.common.utils.getColorWithAlpha
import com.obladex.hcmv3.common.utils.getCurrentYear
import com.obladex.hcmv3.common.utils.getBackDrawableGradientTopToBottom
import com.obladex.hcmv3.leave.R
import com.obladex.hcmv3.leave.ui.adapter.ViewPagerAdapter
import com.obladex.hcmv3.leave.ui.adapter.YearListRecyclerAdapter
import com.obladex.hcmv3.leave.ui.model.MyLeaveSummaryViewModel
import com.obladex.hcmv3.leave.ui.model.MyLeaveSummaryViewModelFactory
import com.obladex.hcmv3.leave.utils.views.NonSwipeableViewPager
import java.math.RoundingMode
import java.text.DecimalFormat
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class MyLeaveSummaryFragment : Fragment(), DIAware, ApiResultListener {
    override val di: DI by closestDI()
    /**
     * Resolved lazily from the closest Kodein container; the view model is built through it in
     * onActivityCreated.
     */
    private val factory: MyLeaveSummaryViewModelFactory by instance()
    private val authDataHandler: AuthDataHandler by instance()
    private lateinit var viewModel: MyLeaveSummaryViewModel
    /**
     * Filled in setUI; setupTabIcons reads indexes 0 and 1, so the string array needs at least two
     * entries.
     */
    private lateinit var tabName: Array<String>
    /**
     * Assigned in setupTabIcons, which runs before the page change listener that recolors these
     * views is added, so the listener never sees them uninitialised.
     */
    private lateinit var tabOne: TextView
    private lateinit var tabTwo: TextView
    /**
     * Kept across calls so that repeated setTabs runs reuse one adapter and only clear its
     * fragments instead of creating another.
     */
    private var adapter: ViewPagerAdapter? = null
    /**
     * Holds customColor10 at 10% alpha once setUI runs; it is reused for the bottom gradient, the
     * unselected tab background and the bar shadows.
     */
    private var shadowColor: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate( R.layout.fragment_my_leave_summary, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment and created through the injected factory.
        viewModel = ViewModelProvider(this, factory).get(MyLeaveSummaryViewModel::class.java)

        setUI()
    }

    private fun setUI(){
        // The listener is registered before any fetch, so the first result already reaches
        // onSuccess or onFailureWithUpdate here.
        viewModel.setApiResultListener(this)

        tabName = resources.getStringArray(R.array.leave_summary_pending_tabs)

        requireView().findViewById<TextView>(R.id.summaryPeriodTitle).setTextColor(Color.parseColor(authDataHandler.customColor1))
        requireView().findViewById<TextView>(R.id.periodAllocationTitle).setTextColor(Color.parseColor(authDataHandler.customColor1))



        // Computed before any fetch starts, so setChart and setTabs can use it when results
        // arrive.
        shadowColor = getColorWithAlpha(Color.parseColor(authDataHandler.customColor10), 0.1f)


        requireView().findViewById<RelativeLayout>(R.id.botShadow).background = getBackDrawableGradientTopToBottom(shadowColor, ContextCompat.getColor(requireContext(), R.color.text_color_white))

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.summaryPeriodList)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = viewModel.yearListRecyclerAdapter

        // A null item is ignored; a year string that is not an integer makes toInt throw
        // NumberFormatException.
        viewModel.yearListRecyclerAdapter.setOnItemClickListener(object : YearListRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(pojo: String?) {
                pojo?.let {
                    viewModel.selectedYear = pojo.toInt()
                    viewModel.fetchLeaveTypes(pojo.toInt())
                }

            }
        })

        // fetchYears is called here and again inside initRecyclerView to get the list size.
        initRecyclerView(viewModel.fetchYears())

        // The !! throws if getCurrentYear returns null.
        viewModel.fetchLeaveTypes(getCurrentYear()!!)


    }

    private fun initRecyclerView(yearItem: ArrayList<String>) {
        // The third argument is the index of the last year, for example 4 when there are five
        // years.
        viewModel.yearListRecyclerAdapter.setYearList(yearItem, requireContext(), (viewModel.fetchYears().size-1))
            // Setting selectedYear here matters because setupViewPager reads it with !! once the
            // first allocation result arrives.
            viewModel.selectedYear = getCurrentYear()
    }

    private fun setTabs(){

        requireView().findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(Color.parseColor(authDataHandler.customColor2), Color.parseColor(authDataHandler.customColor4))
        // Old listeners are cleared because setTabs runs on every allocation result; without this,
        // listeners would pile up.
        requireView().findViewById<NonSwipeableViewPager>(R.id.listViewPager).setPagingEnabled(true)
        requireView().findViewById<NonSwipeableViewPager>(R.id.listViewPager).clearOnPageChangeListeners()
        setupViewPager(requireView().findViewById<NonSwipeableViewPager>(R.id.listViewPager))
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<NonSwipeableViewPager>(R.id.listViewPager))
        setupTabIcons()

        // The first child of the TabLayout is the strip holding the tab views. Page 0 starts
        // selected, so its tab is transparent and the other tab is shaded.
        val tab1 = (requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(0)
        val tab2 = (requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(1)

        tab1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_color))
        tab2.setBackgroundColor(shadowColor)

        requireView().findViewById<NonSwipeableViewPager>(R.id.listViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // The selected tab gets customColor2 text and a transparent background, and the other
            // tab gets customColor1 text and shadowColor. Positions other than 0 and 1 leave the
            // tabs unchanged.
            override fun onPageSelected(position: Int) {
                if (position == 0){
                    tabOne.setTextColor(Color.parseColor(authDataHandler.customColor2))
                    tabTwo.setTextColor(Color.parseColor(authDataHandler.customColor1))

                    val tab1 = (requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(0)
                    val tab2 = (requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(1)

                    tab1.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_color))
                    tab2.setBackgroundColor(shadowColor)

                }
                else if(position == 1){
                    tabOne.setTextColor(Color.parseColor(authDataHandler.customColor1))
                    tabTwo.setTextColor(Color.parseColor(authDataHandler.customColor2))

                    val tab1 = (requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(0)
                    val tab2 = (requireView().findViewById<TabLayout>(R.id.tabLayout).getChildAt(0) as ViewGroup).getChildAt(1)

                    tab2.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent_color))
                    tab1.setBackgroundColor(shadowColor)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }


    private fun setupViewPager(viewPager: ViewPager) {
        // The first call creates the adapter; later calls empty the existing one before the two
        // pages are added again.
        if(adapter == null)
            adapter = ViewPagerAdapter(childFragmentManager)
        else
            adapter!!.clearFragment()


        val allFragment = MyLeaveSummaryListFragment()
        val bundle = Bundle()
        // The first page gets type "P" and the second gets "C". Both take selectedYear, whose !!
        // throws if no year was set.
        bundle.putString("type", "P")
        bundle.putInt("year", viewModel.selectedYear!!)
        allFragment.arguments = bundle
        adapter!!.addFragment(allFragment, "PendingSummery")

        val approvedFragment = MyLeaveSummaryListFragment()
        val bundle2 = Bundle()
        bundle2.putString("type", "C")
        bundle2.putInt("year", viewModel.selectedYear!!)
        approvedFragment.arguments = bundle2
        adapter!!.addFragment(approvedFragment, "ApprovedSummery")



        // A limit of 1 keeps the neighbouring page alive, so with two pages both stay loaded.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    @SuppressLint("InflateParams")
    private fun setupTabIcons() {
        // The tab is inflated without a parent because the TabLayout attaches it as the tab's
        // custom view. The starting text colors match page 0 being selected.
        tabOne = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_leave_summary, null) as TextView
        tabOne.text = tabName[0]
        tabOne.setTextColor(Color.parseColor(authDataHandler.customColor2))
        requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.customView = tabOne
        tabTwo = LayoutInflater.from(requireContext()).inflate(R.layout.custom_tab_leave_summary, null) as TextView
        tabTwo.text = tabName[1]
        tabTwo.setTextColor(Color.parseColor(authDataHandler.customColor1))
        requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.customView = tabTwo
    }

    override fun onStarted() {
    }

    /**
     * Only the "getallocation" result is handled; any other api value is ignored.
     */
    override fun onSuccess(data: Map<String, String>) {
        when{
            data["api"] == "getallocation" -> {
                setChart()
                setTabs()
            }
        }
    }

    override fun onFailure(display: Boolean, message: String) {
    }

    /**
     * The chart and tabs are drawn here as well, from whatever allocation list the view model
     * holds.
     */
    override fun onFailureWithUpdate(data: Map<String, String>) {
        when{
            data["api"] == "getallocation" -> {
                setChart()
                setTabs()
            }
        }
    }

    /**
     * Builds three parallel lists indexed by leave type position: axis labels, "used/allocated"
     * texts and usage percentages, then configures the chart from them.
     */
    private fun setChart(){
        // The pattern keeps at most two decimals, rounding up and dropping trailing zeros: 1.231
        // gives "1.24" and 2.0 gives "2".
        val df = DecimalFormat("#.##")
        df.roundingMode = RoundingMode.CEILING

        val labelsList = ArrayList<String>()
        val valuesLabelsList = ArrayList<String>()
        val valuesList = ArrayList<Double>()

        for (i in 0 until viewModel.listOfLeaveAllocationType.size) {
            // Labels are shortened more when there are more than six types. With more than six, a
            // code longer than 8 characters keeps its first 5 plus "..."; otherwise, one longer
            // than 11 keeps its first 9 plus "...". For example, an 8-character code stays whole
            // either way.
            if (viewModel.listOfLeaveAllocationType.size > 6) {
                if (viewModel.listOfLeaveAllocationType[i]!!.systemLeaveTypeCode.length > 8) {
                    labelsList.add(viewModel.listOfLeaveAllocationType[i]!!.systemLeaveTypeCode.substring(0, 5) + "...")
                } else {
                    labelsList.add(viewModel.listOfLeaveAllocationType[i]!!.systemLeaveTypeCode)
                }
            } else {
                if (viewModel.listOfLeaveAllocationType[i]!!.systemLeaveTypeCode.length > 11) {
                    labelsList.add(viewModel.listOfLeaveAllocationType[i]!!.systemLeaveTypeCode.substring(0, 9) + "...")
                } else {
                    labelsList.add(viewModel.listOfLeaveAllocationType[i]!!.systemLeaveTypeCode)
                }
            }

            // For example, used 1.5 and allocated 10 give "1.5/10".
            valuesLabelsList.add(df.format(viewModel.listOfLeaveAllocationType[i]!!.used) + "/"+ df.format( viewModel.listOfLeaveAllocationType[i]!!.allocated))

            // The percentage is used divided by allocated, times 100: used 3 of 12 gives 25.0. A
            // zero or negative used or allocated value gives 0.0, so no division by zero happens.
            valuesList.add(if( viewModel.listOfLeaveAllocationType[i]!!.used > 0){
                if( viewModel.listOfLeaveAllocationType[i]!!.allocated > 0) {
                    ( viewModel.listOfLeaveAllocationType[i]!!.used/ viewModel.listOfLeaveAllocationType[i]!!.allocated)*100

                } else
                    0.0
            }else
                0.0
            )
        }

        requireView().findViewById<BarChart>(R.id.barChart).description.isEnabled = false

        requireView().findViewById<BarChart>(R.id.barChart).setDrawGridBackground(false)

        requireView().findViewById<BarChart>(R.id.barChart).xAxis.position = XAxis.XAxisPosition.BOTTOM
        requireView().findViewById<BarChart>(R.id.barChart).xAxis.setDrawGridLines(false)
        requireView().findViewById<BarChart>(R.id.barChart).axisLeft.setDrawGridLines(false)
        requireView().findViewById<BarChart>(R.id.barChart).axisRight.setDrawAxisLine(false)
        requireView().findViewById<BarChart>(R.id.barChart).axisLeft.isEnabled = false
        requireView().findViewById<BarChart>(R.id.barChart).axisRight.isEnabled = false

        requireView().findViewById<BarChart>(R.id.barChart).legend.isEnabled = false

        requireView().findViewById<BarChart>(R.id.barChart).setDrawBarShadow(true)

        requireView().findViewById<BarChart>(R.id.barChart).setPinchZoom(false)
        requireView().findViewById<BarChart>(R.id.barChart).setScaleEnabled(false)
        requireView().findViewById<BarChart>(R.id.barChart).setTouchEnabled(false)

        // Fixing the left axis to 0 to 100 makes bar heights read as percentages whatever the data
        // holds.
        requireView().findViewById<BarChart>(R.id.barChart).axisLeft.axisMaximum = 100f
        requireView().findViewById<BarChart>(R.id.barChart).axisLeft.axisMinimum = 0f

        val xAxis = requireView().findViewById<BarChart>(R.id.barChart).xAxis
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1f
        // Bars sit at x = 0, 1, 2 and so on, and granularity 1 gives one label per bar. The
        // formatter maps each x to labelsList and returns an empty string out of range.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return labelsList.getOrNull(value.toInt()) ?: ""
            }
        }

        val entries = ArrayList<BarEntry>()
        for (i in valuesList.indices) {
            entries.add(BarEntry(i.toFloat(), valuesList[i].toFloat()))
        }


        val barDataSet = BarDataSet(entries, "LeaveAllocations")
        barDataSet.barShadowColor = shadowColor
        barDataSet.valueTextColor = Color.parseColor(authDataHandler.customColor1)
        barDataSet.setGradientColor(
            Color.parseColor(authDataHandler.customColor1),
            ContextCompat.getColor(requireContext(), R.color.custom_color12))
        // Each bar is labelled with its "used/allocated" text rather than the percentage, looked
        // up by the entry's x index.
        barDataSet.valueFormatter = object : ValueFormatter() {
            override fun getBarLabel(barEntry: BarEntry?): String {
                return valuesLabelsList.getOrNull(barEntry!!.x.toInt()) ?: ""
            }
        }


        val data = BarData()
        data.addDataSet(barDataSet)

        // Widths are fractions of one x unit: one bar gets 0.2, two get 0.4, three get 0.6 and
        // four or more get 0.9.
        if(entries.size == 1)
            data.barWidth = 0.2f
        else if(entries.size == 2)
            data.barWidth = 0.4f
        else if(entries.size == 3)
            data.barWidth = 0.6f
        else
            data.barWidth = 0.9f

        requireView().findViewById<BarChart>(R.id.barChart).data = data
        requireView().findViewById<BarChart>(R.id.barChart).setFitBars(true)
        // Redraws the chart with the new data and settings.
        requireView().findViewById<BarChart>(R.id.barChart).invalidate()

    }


}
