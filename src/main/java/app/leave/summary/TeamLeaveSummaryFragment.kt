/*
 * Shows a team's leave summary for one chosen year and month as a two-page view pager, with a
 * calendar page and a list page. onActivityCreated wires the year and month pickers, styles the
 * screen from AuthDataHandler's theme colours, builds the pager and tabs, and submits the first
 * TeamLeaveSummaryTask. Results come back through the ProfileActionCallback methods. updateItems
 * parses the JSON into the view model's summaryItems and rebuilds the pager, so both pages get
 * fresh arguments. The year and month listeners change the view model's selection and submit new
 * tasks, which leads to the next rebuild.
 */
package app.leave.summary

import android.annotation.SuppressLint
import android.graphics.Color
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
import app.databinding2.FragmentTabsBinding
import app.pager.TabPagerAdapter
import app.util.ColorVariant
import app.util.DateHelper
import app.util.gradientTopBottom
import app.util.topCornersThinOutlined


import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager
import app.leave.viewmodel.LeaveYearViewModel
import app.leave.viewmodel.TeamLeaveSummaryModel
import app.leave.viewmodel.TeamLeaveSummaryTask
import app.leave.viewmodel.LeaveYearViewModelFactory

import org.json.JSONArray
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

import java.util.LinkedHashMap
import java.util.Locale

/**
 * Registers itself as the view model's listener in onActivityCreated.
 */
class TeamLeaveSummaryFragment : Fragment(), DIAware, ProfileActionCallback {

    override val di: DI by closestDI()

    /**
     * This comes from the DI container found by closestDI and is used only in onCreateView to
     * build the view model.
     */
    private val factory: LeaveYearViewModelFactory by instance()

    val authDataHandler: AuthDataHandler by instance()

    /**
     * Both are set in onCreateView, and the listener classes read them directly, so they must not
     * be used before the view exists.
     */
    lateinit var viewModel: LeaveYearViewModel
    lateinit var binding: FragmentTabsBinding
    /**
     * Loaded in onActivityCreated, and setupTabs reads indexes 0 and 1, so the array needs at
     * least two entries.
     */
    lateinit var tabNames: Array<String>
    /**
     * Created on the first setupViewPager call and reused after that.
     */
    var pagerAdapter: TabPagerAdapter? = null
    lateinit var firstTab: TextView
    lateinit var secondTab: TextView
    /**
     * Holds the page index across a pager rebuild so the user stays on the same tab.
     */
    var currentPage = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_team_leave_summary, container, false, null)
        // Scoped to this fragment's own ViewModelStore, so the view model lives as long as the
        // fragment rather than the activity.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[LeaveYearViewModel::class.java]
        binding.lifecycleOwner = this
        return binding.root

    }

    override fun setItems(map: Map<*, *>) {

        // Only the team leave summary api key triggers a rebuild, and other results are ignored.
        if (map["api"] == "getteamLeaveSummary") {
            viewModel.summaryItems.clear()
            currentPage = binding.viewPager.currentItem
            setupViewPager(binding.viewPager)
            // setupWithViewPager recreates the tabs from the adapter, which drops any custom
            // views, so setupTabs must run after it.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            setupTabs()
            // Restores the page that was showing before the rebuild.
            binding.viewPager.currentItem = currentPage
        }

    }

    override fun setFlag(flag: String, value: Boolean) {

    }

    /**
     * Inflates a custom text view for each tab, with no parent because each becomes a tab's custom
     * view. Tab 0 always gets the selected look, white text plus an outlined container, and tab 1
     * gets the plain text colour. getTabAt(0)!! and getTabAt(1)!! need the two tabs to exist
     * already.
     */
    @SuppressLint("InflateParams")
    fun setupTabs() {

        firstTab = LayoutInflater.from(context).inflate(R.layout.custom_tab_text, null) as TextView
        firstTab.text = tabNames[0]
        firstTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calendar, 0, 0, 0)
        firstTab.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.tabLayout.getTabAt(0)!!.setCustomView(firstTab)

        (binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).background =
            topCornersThinOutlined(Color.parseColor(authDataHandler.getPrimaryColor()), Color.parseColor(authDataHandler.getPrimaryColor()))

        secondTab = LayoutInflater.from(context).inflate(R.layout.custom_tab_text, null) as TextView
        secondTab.text = tabNames[1]
        secondTab.setCompoundDrawablesWithIntrinsicBounds(R.drawable.checkbox_light, 0, 0, 0)
        secondTab.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        secondTab.background = null
        binding.tabLayout.getTabAt(1)!!.setCustomView(secondTab)
    }

    fun setupViewPager(viewPager: NonSwipeableViewPager) {
        // The first call creates the adapter on childFragmentManager, and later calls clear the
        // existing adapter's fragments before the two pages are added again.
        pagerAdapter?.clearFragments() ?: run { pagerAdapter = TabPagerAdapter(childFragmentManager) }
        // Both pages receive the month, year and item list as read from the view model at this
        // moment.
        Bundle().apply {
            putInt("month", viewModel.selectedMonth)
            putInt("year", viewModel.selectedYear)
            putSerializable("objectList", viewModel.summaryItems)

        }.let {
            TeamLeaveCalendarFragment().apply {
                arguments = it
            }
        }.also {
            // The calendar is page 0 and the list is page 1, and setupTabs and
            // TabPageChangeListener2 style the tabs in that order.
            pagerAdapter!!.addFragment(it, "Calender")
        }

        Bundle().apply {
            putInt("month", viewModel.selectedMonth)
            putInt("year", viewModel.selectedYear)
            putSerializable("objectList", viewModel.summaryItems)

        }.let {
            TeamLeaveSummaryListFragment().apply {
                arguments = it
            }
        }.also {
            pagerAdapter!!.addFragment(it, "List")
        }

        // Keeps one page on each side alive, so with two pages both stay created.
        viewPager.offscreenPageLimit = 1
        viewPager.adapter = pagerAdapter
    }


    /**
     * Rebuilds summaryItems from result["data"], read as a JSON array string, with one
     * TeamLeaveSummaryModel per element in order. Every key is read with a strict getter, so a
     * missing key or wrong type throws JSONException after the list was already cleared, and it
     * stops part way. An empty array leaves the list empty, and the pager is still rebuilt.
     */
    override fun updateItems(result: Map<*, *>) {
        if (result["api"] == "getteamLeaveSummary") {
            JSONArray(result["data"].toString()).let { jsonArray ->

                viewModel.summaryItems.clear()

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val systemLeaveTypeCode = jsonObject.getString("systemLeaveTypeCode").lowercase(Locale.ENGLISH)
                    val fortNightClosureDate = mutableListOf<String>()
                    // getInt accepts a number or a numeric string.
                    val employeeCode = jsonObject.getInt("employeeCode")
                    val displayName = jsonObject.getString("displayName2")
                    val imagePath = jsonObject.getString("imagePath")
                    val leaveTypeName = jsonObject.getString("leaveTypeName")
                    val leaveDetailLeaveDate = jsonObject.getString("leaveDetailLeaveDate")
                    val leaveEntryStartDate = jsonObject.getString("leaveEntryStartDate")
                    val leaveEntryEndDate = jsonObject.getString("leaveEntryEndDate")
                    // Day counts are read as doubles so that half days such as 0.5 are kept.
                    val leaveEntryNoOfDays = jsonObject.getDouble("leaveEntryNoOfDays")
                    val leaveDetailsNoOfDays = jsonObject.getDouble("leaveDetailsNoOfDays")
                    val leaveEntryIsHourly = jsonObject.getBoolean("leaveEntryIsHourly")
                    val leaveEntryFromTime = jsonObject.getString("leaveEntryFromTime")
                    val leaveEntryToTime = jsonObject.getString("leaveEntryToTime")
                    val leaveEntryHourString = jsonObject.getString("leaveEntryHourString")
                    val leaveEntryHourlyFromDate = jsonObject.getString("leaveEntryHourlyFromDate")
                    val leaveEntryHourlyToDate = jsonObject.getString("leaveEntryHourlyToDate")

                    viewModel.summaryItems.add(TeamLeaveSummaryModel().apply {
                        this.employeeCode = employeeCode
                        this.displayName = displayName
                        this.imagePath = imagePath
                        this.leaveTypeName = leaveTypeName
                        this.leaveDetailLeaveDate = leaveDetailLeaveDate
                        this.leaveEntryStartDate = leaveEntryStartDate
                        this.leaveEntryEndDate = leaveEntryEndDate
                        this.leaveEntryNoOfDays = leaveEntryNoOfDays
                        this.leaveDetailsNoOfDays = leaveDetailsNoOfDays
                        this.leaveEntryIsHourly = leaveEntryIsHourly
                        this.leaveEntryFromTime = leaveEntryFromTime
                        this.leaveEntryToTime = leaveEntryToTime
                        this.leaveEntryHourString = leaveEntryHourString
                        this.leaveEntryHourlyFromDate = leaveEntryHourlyFromDate
                        this.leaveEntryHourlyToDate = leaveEntryHourlyToDate

                    })

                }

                // The context check skips the rebuild while the fragment is detached, and the
                // parsed items stay in the view model.
                if (binding.viewPager != null && context != null) {
                    currentPage = binding.viewPager.currentItem
                    setupViewPager(binding.viewPager)
                    binding.tabLayout.setupWithViewPager(binding.viewPager)
                    setupTabs()
                    binding.viewPager.currentItem = currentPage
                }
            }
        }

    }

    override fun refresh() {

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment is registered before the task at the end of this method is submitted.
        viewModel.listener = this

        // This must be set before setupTabs runs below.
        tabNames = resources.getStringArray(R.array.att)
        with(viewModel) {
            listener = this@TeamLeaveSummaryFragment
        }
        val selectedTextColor = Color.parseColor(authDataHandler.getTextColor())
        binding.emptyText.setTextColor(selectedTextColor)
        // The gradient runs from the theme background colour, passed through scaleAlpha with 0.1f,
        // to white.
        val color1 = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getBackgroundColor()), 0.1f)
        val color2 = ContextCompat.getColor(requireContext(), R.color.white)
        val background = gradientTopBottom(color1, color2)
        binding.container.background = background


        // secondList holds the horizontal year picker, backed by teamLeaveStore.
        binding.secondList.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = viewModel.teamLeaveStore

            with(viewModel.teamLeaveStore) {
                clickListener = YearSelectListener(fragment = this@TeamLeaveSummaryFragment)
            }
            with(viewModel) {
                val yearList = getYearList()
                val adapterContext = requireContext()
                // Preselects the third entry from the end. With seven years, 7 - 3 = 4.
                val defaultSelection = getYearList().size - 3
                with(teamLeaveStore) {
                    items = yearList
                    context = adapterContext
                    selectedPosition = defaultSelection
                    notifyDataSetChanged()
                }
            }


        }
        // The first task at the end reads this value.
        viewModel.selectedYear = DateHelper.getCurrentYear()
        // recyclerView holds the horizontal month picker, backed by leaveTypeStore, and
        // MonthSelectListener reacts to its picks.
        binding.recyclerView.let { item ->
            item.layoutManager = LinearLayoutManager(item.context, LinearLayoutManager.HORIZONTAL, false)
            item.setHasFixedSize(true)
            item.adapter = viewModel.leaveTypeStore

            with(viewModel.leaveTypeStore) {
                listener = MonthSelectListener(this@TeamLeaveSummaryFragment)
            }
            // The adapter shows the first twelve short month names
            val monthNames = ArrayList<String>()
            val smallMonths = viewModel.context.resources.getStringArray(R.array.small_months)
            // The loop reads exactly twelve entries, so small_months needs at least twelve or it
            // throws.
            for (i in 0 until 12) {
                monthNames.add(smallMonths[i])
            }
            val adapterContext = requireContext()
            with(viewModel.leaveTypeStore) {
                months = monthNames
                context = adapterContext
                // -1 leaves no month highlighted at the start, even though the current month is
                // the one loaded.
                selectedPosition = -1
                notifyDataSetChanged()
            }

        }
        // getCurrentMonth is used here as a zero-based list index, and plus one as the stored
        // month below.
        DateHelper.getCurrentMonth().let { month ->
            binding.recyclerView.scrollToPosition(month)
        }
        viewModel.selectedMonth = DateHelper.getCurrentMonth() + 1
        val unselectedTabTextColor = Color.parseColor(authDataHandler.getPrimaryColor())
        val selectedIndicatorColor = Color.parseColor(authDataHandler.getAccentColor())
        // The first argument is the normal text colour and the second is the selected one.
        binding.tabLayout.setTabTextColors(unselectedTabTextColor, selectedIndicatorColor)
        binding.viewPager.setPagingEnabled(true)
        // The order matters. The adapter is set first, then setupWithViewPager creates the two
        // tabs, then setupTabs replaces them with custom views.
        setupViewPager(binding.viewPager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        setupTabs()

        // Added only once, because the rebuilds in setItems and updateItems reuse the same pager.
        binding.viewPager.addOnPageChangeListener(TabPageChangeListener2(fragment = this))

        with(viewModel) {
            // The month is computed again here and equals selectedMonth as set above.
            taskRunner.submit(TeamLeaveSummaryTask(this, this@with.selectedYear, DateHelper.getCurrentMonth() + 1))
        }
    }


}
