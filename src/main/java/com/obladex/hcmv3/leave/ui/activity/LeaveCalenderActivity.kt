/*
 * Shows a leave calendar screen with two tabs, a calendar page and a list page, held in a view
 * pager. onCreate inflates the layout, gets the view model from the injected factory and seeds it
 * with the current year and month. It applies theme colours from authDataHandler, builds the pager
 * and custom tab views, and registers a LeaveRecordsCallback on the view model's authSettings.
 * When updateItems receives "fetchLeaveRecords" data, it parses the JSON into leaveRecords and
 * rebuilds the pager and tabs, keeping the page the user was on. The pager must be built before
 * setupWithViewPager, and createTabs must run after it.
 */
package com.obladex.hcmv3.leave.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager
import app.databinding2.AbstractMainBinding
import app.leave.callbacks.LeaveCalenderPageListener
import org.json.JSONArray
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.pager.TabPagerAdapter
import app.prefs.AppPreferences
import app.leave.summary.LeaveCalendarDialogFragment
import app.leave.summary.LeaveCalendarListFragment
import app.util.DateHelper
import app.util.pillOutlined
import app.leave.viewmodel.CalenderLeaveModel
import app.leave.viewmodel.LeaveCalenderViewModel
import app.leave.viewmodel.LeaveEntryViewModelFactory
import app.leave.viewmodel.LeaveRecordsCallback
import java.util.Calendar

class LeaveCalenderActivity : BaseActivity(), ProfileActionCallback, ValueCallback {
    override val di: DI by closestDI()


    /**
     * Injected through Kodein and used once in onCreate to create the view model.
     */
    private val factory: LeaveEntryViewModelFactory by instance()

    private var pagerAdapter: TabPagerAdapter? = null
    var firstTabView: TextView? = null
    var secondTabView: TextView? = null
    /**
     * Holds the pager index across the rebuild in updateItems.
     */
    private var currentPage = 0
    /**
     * Loaded from R.array.tabs2 in onCreate; createTabs reads indices 0 and 1, so the array needs
     * at least two entries.
     */
    private lateinit var tabName: Array<String>


    /**
     * Assigned in onCreate; setupViewPager dereferences it with !!, so the pager can only be built
     * after that assignment.
     */
    var viewModel: LeaveCalenderViewModel? = null

    /**
     * Only a map whose "api" entry equals "fetchLeaveRecords" is handled; any other map is
     * ignored. The "data" value is read as a JSON array, and a missing key makes getInt or
     * getString throw JSONException.
     */
    override fun updateItems(map: Map<*, *>) {
        if (map["api"] == "fetchLeaveRecords") {
            val jsonArray = JSONArray(map["data"].toString())
            // The list is replaced, not appended to, so an empty array leaves the calendar with no
            // records.
            leaveRecords.clear()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                leaveRecords.add(
                    CalenderLeaveModel(
                        employeeCode = jsonObject.getInt("employeeCode"),
                        displayName2 = jsonObject.getString("displayName2"),
                        leaveTypeName = jsonObject.getString("leaveTypeName"),
                        leaveEntryNoOfDays = jsonObject.getDouble("leaveEntryNoOfDays"),
                        leaveDetailsNoOfDays = jsonObject.getDouble("leaveDetailsNoOfDays"),
                        leaveEntryStartDate = jsonObject.getString("leaveEntryStartDate"),
                        leaveEntryEndDate = jsonObject.getString("leaveEntryEndDate"),
                        imagePath = jsonObject.getString("imagePath"),
                        leaveTypeCode = jsonObject.getInt("leaveTypeCode"),
                        leaveDetailLeaveDate = jsonObject.getString("leaveDetailLeaveDate"),
                        leaveEntryStartDateSession = jsonObject.getString("leaveEntryStartDateSession"),
                        leaveEntryIsHourly = jsonObject.getBoolean("leaveEntryIsHourly"),
                        leaveEntryFromTime = jsonObject.getString("leaveEntryFromTime"),
                        leaveEntryToTime = jsonObject.getString("leaveEntryToTime"),
                        leaveEntryHourString = jsonObject.getString("leaveEntryHourString"),
                        leaveEntryHourlyFromDate = jsonObject.getString("leaveEntryHourlyFromDate"),
                        leaveEntryHourlyToDate = jsonObject.getString("leaveEntryHourlyToDate")
                    )
                )
            }
            // Saved first because the adapter is replaced below, and written back at the end so
            // the visible tab stays the same.
            currentPage = binding.viewPager.currentItem
            setupViewPager(binding.viewPager)
            // setupWithViewPager recreates the tabs from the adapter, dropping custom views, so
            // createTabs has to follow it.
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            createTabs()
            binding.viewPager.currentItem = currentPage
        }
    }


    override fun setFlag(key: String, value: Boolean) {
    }


    override fun refresh() {}

    @SuppressLint("InflateParams")
    private fun createTabs() {
        firstTabView = LayoutInflater.from(this).inflate(R.layout.leave_tab_layout, null)
                as TextView
        firstTabView!!.text = tabName[0]
        firstTabView!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.cardview_icon_leave, 0, 0)
        firstTabView!!.setTextColor(Color.parseColor(authDataHandler.getSelectedTabTextColor()))
        binding.tabLayout.getTabAt(0)!!.customView = firstTabView

        secondTabView = LayoutInflater.from(this).inflate(R.layout.leave_tab_layout, null)
                as TextView
        secondTabView!!.text = tabName[1]
        secondTabView!!.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.list_icon, 0, 0)
        secondTabView!!.setTextColor(Color.parseColor(authDataHandler.getTabTextColor()))
        binding.tabLayout.getTabAt(1)!!.customView = secondTabView

    }

    /**
     * The adapter is created once and later cleared and refilled, so the same instance stays on
     * the pager across rebuilds.
     */
    private fun setupViewPager(viewPager: NonSwipeableViewPager?) {
        if (pagerAdapter == null) {
            pagerAdapter = TabPagerAdapter(supportFragmentManager)
        } else {
            pagerAdapter!!.clearFragments()
        }

        // Create fragments and add data
        val fragment = LeaveCalendarDialogFragment().apply {
            arguments = Bundle().apply {
                // month is zero-based from Calendar.MONTH, so March is passed as "2".
                putString("month", viewModel!!.month.toString())
                putString("year", viewModel!!.year.toString())
                // Only the calendar page receives the records; the list page gets just month and
                // year.
                putSerializable("objectList", this@LeaveCalenderActivity.leaveRecords)
            }
        }
        pagerAdapter!!.addFragment(fragment, "Calender")


        val fragment1 = LeaveCalendarListFragment().apply {
            arguments = Bundle().apply {
                putString("month", viewModel!!.month.toString())
                putString("year", viewModel!!.year.toString())
            }
        }
        pagerAdapter!!.addFragment(fragment1, "List")

        // With two pages, a limit of 1 keeps the other tab's fragment alive while switching.
        viewPager!!.offscreenPageLimit = 1
        viewPager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()
    }

    lateinit var binding: AbstractMainBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_calender_expanl)
        viewModel = ViewModelProvider(this, factory).get(LeaveCalenderViewModel::class.java)
        binding.pagerAdapter = viewModel
        binding.tabsViewModel = viewModel!!.formState
        tabName = resources.getStringArray(R.array.tabs2)




        // The month index from Calendar.MONTH runs 0 to 11 and is used directly to index
        // monthNames, so January maps to monthNames[0].
        viewModel!!.year = DateHelper.getCurrentYear()
        viewModel!!.month = Calendar.getInstance().get(Calendar.MONTH)
        viewModel!!.formState.apply {
            // The year text and month name are stored in these form-state fields. Each assignment
            // is followed by notifyPropertyChanged so the bound views refresh.
            this.employeeName = "${viewModel!!.year}"
            notifyPropertyChanged(BR.employeeName)

            this.employeeCode = viewModel!!.monthNames[viewModel!!.month]
            notifyPropertyChanged(BR.employeeCode)
        }
        // Gives the view model a reference to this activity.
        viewModel!!.view = this@LeaveCalenderActivity
        val toolbar = Color.parseColor(authDataHandler.getThemeColor())
        binding.toolbar.setBackgroundColor(toolbar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowCustomEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)



        // Status bar drawing is enabled and translucency cleared so statusBarColor takes effect
        // with the theme colour.
        this.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.getThemeColor())
        }


        // Each form-state change is paired with its BR id notification, since the bound layout
        // only updates on that signal.
        viewModel!!.formState.elevation = 1
        viewModel!!.formState.notifyPropertyChanged(BR.elevation)

        viewModel!!.formState.pillOutlined = pillOutlined(
            Color.parseColor(authDataHandler.getThemeColor()),
            Color.parseColor(authDataHandler.getThemeColor())
        )
        viewModel!!.formState.notifyPropertyChanged(BR.pillOutlined)

        viewModel!!.formState.textColor = ContextCompat.getColor(
                this@LeaveCalenderActivity,
                R.color.white
        )

        viewModel!!.formState.notifyPropertyChanged(BR.textColor)

        viewModel!!.formState.buttonColor =
            ContextCompat.getColor(this@LeaveCalenderActivity, R.color.colorPrimary)

        viewModel!!.formState.notifyPropertyChanged(BR.buttonColor)

        val tabColor = Color.parseColor(authDataHandler.getThemeColor())
        binding.tabContainer.setBackgroundColor(tabColor)


        // First argument is the normal tab text colour, second the selected one.
        val toleranceMainTabs = Color.parseColor(authDataHandler.getTabTextColor())
        val selectedTextColor = Color.parseColor(authDataHandler.getSelectedTabTextColor())

        binding.tabLayout.setTabTextColors(
            toleranceMainTabs,
            selectedTextColor
        )

        // The pager is built and the tabs are attached in the same order updateItems uses.
        binding.viewPager.setPagingEnabled(true)
        setupViewPager(binding.viewPager)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        createTabs()
        binding.viewPager.addOnPageChangeListener(
            LeaveCalenderPageListener(
                this@LeaveCalenderActivity
            )
        )

        // Registered last, after binding and the pager exist, because updateItems rebuilds both.
        val callback = LeaveRecordsCallback(viewModel!!)
        viewModel!!.authSettings.apply {
            addCallback(callback)
        }
    }


    override fun setItems(items: Map<*, *>) {

    }

    /**
     * Initialised when the activity is constructed, before onCreate, and shared by updateItems and
     * setupViewPager.
     */
    private val leaveRecords = ArrayList<CalenderLeaveModel>()

    /**
     * The toolbar home button closes the screen; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        if (item.itemId == android.R.id.home) {
            handled = true
            finish()
        }
        return if (!handled) {
            super.onOptionsItemSelected(item)
        } else {
            true
        }
    }

    override fun onResult(value: String) {

    }
}
