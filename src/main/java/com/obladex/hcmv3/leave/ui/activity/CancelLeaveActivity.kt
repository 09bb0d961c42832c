/*
 * Shows a two-tab list of leave records that can be cancelled, with a filter sheet and two
 * horizontal selector lists above it. onCreate wires the view model and its adapters, makes the
 * activity the view model's callback target and starts the leave-type load. The pager is built by
 * setupPager, which runs first when updateItems receives the "fetchLeaveTypes" reply and again
 * after a detail screen returns RESULT_OK or a fragment reports a finished cancel. The loading
 * dialog is shown by refresh and dismissed by every other view-model callback.
 */
package com.obladex.hcmv3.leave.ui.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.leave.viewmodel.CancelLeaveViewModel
import app.leave.viewmodel.ApplyLeaveViewModelFactory
import app.leave.viewmodel.LeaveTypeItem
import app.leave.viewmodel.LeaveTypeLoadCallback
import app.databinding2.MainBinding
import app.leave.summary.CancelLeaveFragment
import app.leave.callbacks.CancelLeavePageListener
import app.leave.callbacks.CancelLeaveYearListener
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.pager.TabPagerAdapter
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.topCornersLargeOutlined

class CancelLeaveActivity : BaseActivity(), ProfileActionCallback, PairCallback, CancelLeaveFragment.ChildInteractionListener {

    override val di by closestDI()


    /**
     * Resolved lazily from the Kodein container given by closestDI, so it is first read inside
     * onCreate when the view model is created.
     */
    private val factory: ApplyLeaveViewModelFactory by instance()

    /**
     * Assigned in onCreate. It supplies the binding's loading state, both list adapters, and the
     * leave type and year passed to each tab fragment.
     */
    lateinit var viewModel: CancelLeaveViewModel

    lateinit var binding: MainBinding

    /**
     * Attached to binding.leftPanel in onCreate. dispatchTouchEvent reads its state to decide
     * whether to collapse the sheet.
     */
    private lateinit var filterSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * Stays null until the first refresh call creates it, then the same instance is reshown and
     * dismissed for all later loads.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Filled from R.array.xml_tab_detail. setupPager reads indexes 0 and 1, so the array needs at
     * least two entries.
     */
    private lateinit var tabName: Array<String>
    private lateinit var firstTabView: TextView
    private lateinit var secondTabView: TextView

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts. Any
     * result code other than RESULT_OK leaves the tabs as they are.
     */
    private val workflowLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            reloadPager()
        }
    }

    /**
     * Kept across rebuilds so setupPager can clear and refill one adapter instead of attaching a
     * new one each time.
     */
    private var pagerAdapter: TabPagerAdapter? = null

    /**
     * Remembered so each rebuild can remove the old listener before adding a new one. Without
     * this, every reload would stack another listener that recolors the tabs.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Holds the tab position across a rebuild, because attaching the adapter again moves the pager
     * back to the first page.
     */
    var savedPageIndex = 0

    // Accent color at 10% alpha, used for the panel and tab backgrounds
    private var scaledColor = 0

    /**
     * Ignores the key and value and only dismisses the loading dialog when one exists and the
     * activity is not finishing.
     */
    override fun setFlag(key: String, value: Boolean) {
        if (loadingDialog != null && !isFinishing)
            loadingDialog?.dismiss()
    }

    /**
     * Like setFlag, the map is ignored and only the dialog is closed.
     */
    override fun setItems(items: Map<*, *>) {
        if (loadingDialog != null && !isFinishing)
            loadingDialog?.dismiss()
    }

    /**
     * Called by a CancelLeaveFragment through ChildInteractionListener after a cancel, so both
     * tabs reload with fresh data.
     */
    override fun onCancelComplete() = reloadPager()

    /**
     * Saves the page, rebuilds, then restores it. Example: while the user is on Pending (index 1),
     * the rebuild shows page 0, then the pager is moved back to 1.
     */
    fun reloadPager() {
        savedPageIndex = binding.viewPager.currentItem
        setupPager()
        binding.viewPager.currentItem = savedPageIndex
    }

    /**
     * The item travels as the "cancelLeaveModel" extra, so LeaveTypeItem must be Parcelable or
     * Serializable for putExtra to accept it.
     */
    override fun onRecordSelected(pojo: LeaveTypeItem) {
        val intent = Intent(this, CancelLeaveDetailActivity::class.java)
            .putExtra("cancelLeaveModel", pojo)
        workflowLauncher.launch(intent)
    }

    /**
     * Only closes the dialog. The key and message are not shown to the user.
     */
    override fun onPair(key: String, message: String) {
        if (loadingDialog != null && !isFinishing)
            loadingDialog!!.dismiss()
    }

    // Collapses the filter sheet when touching outside it
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only a first touch (ACTION_DOWN) on an expanded sheet is checked. Later events of the
        // same gesture and collapsed states pass straight through.
        if (event.action == MotionEvent.ACTION_DOWN && filterSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            val outRect = Rect()
            // Global visible bounds are in screen coordinates, matching rawX and rawY, which are
            // also screen-relative.
            binding.leftPanel.getGlobalVisibleRect(outRect)
            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                filterSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        // The event is always passed on, so a tap outside the sheet both collapses it and still
        // reaches the view under the finger.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_leave)
        // The factory builds the view model, and the activity's viewModelStore keeps it across
        // configuration changes.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[CancelLeaveViewModel::class.java]
        binding.detail = viewModel.loadingState
        // Set before authSettings.execute below, so the view model already has a target when the
        // load starts.
        viewModel.viewCallbacks = this
        filterSheetBehavior = BottomSheetBehavior.from(binding.leftPanel)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back)
        tabName = resources.getStringArray(R.array.xml_tab_detail)
        // Stored in a field because setupPager and the page listener reuse it as the background
        // color of the unselected tab.
        scaledColor = ColorVariant.scaleAlpha(authDataHandler.accentColor.toColorInt(), 0.1f)

        binding.contentLayout.background = gradientTopBottom(scaledColor,ContextCompat.getColor(this,R.color.surface_color_light))
        binding.leftPanel.background = topCornersLargeOutlined(ContextCompat.getColor(this,R.color.surface_color_light))
        binding.rightPanel.background = topCornersLargeOutlined(scaledColor)
        binding.divider.background = pillOutlined(ContextCompat.getColor(this,R.color.outline_variant),ContextCompat.getColor(this,R.color.outline_variant))
        binding.emptyText.setTextColor(authDataHandler.primaryColor.toColorInt())
        binding.titleText.setTextColor(authDataHandler.primaryColor.toColorInt())

        with(binding.secondList) {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            setHasFixedSize(true)
            adapter = viewModel.spinnerAdapter
        }
        val yearListener = CancelLeaveYearListener(this)
        viewModel.spinnerAdapter.listener = yearListener
        val years = viewModel.getYearOptions()
        // The selection starts third from the end of the year options. Example: with five options
        // the selected position is 5 - 3 = 2.
        val selectedIndex = viewModel.getYearOptions().size-3
        val yearAdapter = viewModel.spinnerAdapter
        yearAdapter.items = years
        yearAdapter.context = this
        yearAdapter.selectedPosition = selectedIndex
        yearAdapter.notifyDataSetChanged()

        // The current year is stored in pageIndex, which setupPager sends to both fragments as
        // their "year" argument.
        viewModel.pageIndex = authDataHandler.currentYear
        // onCreate never calls setupPager, so no tab exists until updateItems receives the
        // "fetchLeaveTypes" reply for this load.
        viewModel.authSettings.execute(LeaveTypeLoadCallback(viewModel, viewModel.pageIndex))

        binding.listView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        binding.listView.adapter = viewModel.spinnerBinder
        val pageListener = CancelLeavePageListener(this)
        // Taps in this list go to CancelLeavePageListener, which is built around this activity.
        viewModel.spinnerBinder.listener = pageListener
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen instead of going to a parent activity.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun setupPager() {
        binding.tabLayout.setTabTextColors(authDataHandler.primaryColor.toColorInt(),authDataHandler.secondaryColor.toColorInt())
        binding.viewPager.setPagingEnabled(true)
        // On a rebuild the existing adapter is emptied. On the first call a new adapter is created
        // and stored.
        val pagerAdapter = this.pagerAdapter?.apply { clearFragments() } ?: TabPagerAdapter(supportFragmentManager).also { this.pagerAdapter = it }
        val fragmentApproved = CancelLeaveFragment()
        val desArgs1 = Bundle()
        desArgs1.putInt("leaveTypeCode", viewModel.selectedLeaveType)
        desArgs1.putInt("year", viewModel.pageIndex)
        desArgs1.putString("type", "C")
        fragmentApproved.arguments = desArgs1
        // The order of addFragment calls sets the positions: Approved ("C") is 0 and Pending ("P")
        // is 1. tabName indexing and onPageSelected both depend on this order.
        pagerAdapter.addFragment(fragmentApproved, "Approved")

        val pendingFrag = CancelLeaveFragment()
        val desArgs2 = Bundle()
        desArgs2.putInt("leaveTypeCode", viewModel.selectedLeaveType)
        desArgs2.putInt("year", viewModel.pageIndex)
        desArgs2.putString("type", "P")
        pendingFrag.arguments = desArgs2
        pagerAdapter.addFragment(pendingFrag,"Pending")

        binding.viewPager.apply {
            // With two pages, a limit of 1 keeps the other tab's fragment alive while one is
            // shown.
            offscreenPageLimit = 1
            adapter = pagerAdapter
        }.also { pagerAdapter.notifyDataSetChanged() }

        // setupWithViewPager creates the tabs again from the adapter, so the custom title views
        // below must be attached after it on every rebuild.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        firstTabView = LayoutInflater.from(this).inflate(R.layout.view_custom_tab_title, null) as TextView
        firstTabView.text = tabName[0]
        firstTabView.setTextColor(authDataHandler.primaryColor.toColorInt())
        // getTabAt relies on the adapter having just received two fragments.
        binding.tabLayout.getTabAt(0)!!.customView = firstTabView

        // Tab 2
        secondTabView = LayoutInflater.from(this).inflate(R.layout.view_custom_tab_title, null) as TextView
        secondTabView.text = tabName[1]
        secondTabView.setTextColor(authDataHandler.inactiveColor.toColorInt())
        binding.tabLayout.getTabAt(1)!!.customView = secondTabView

        // The TabLayout's first child is the strip that holds one view per tab. Colors are set
        // here as if page 0 is selected, and the page listener changes them when another page is
        // selected.
        val tabStrip = binding.tabLayout.getChildAt(0) as ViewGroup
        val firstTab = tabStrip.getChildAt(0)
        val secondTab = tabStrip.getChildAt(1)
        firstTab.setBackgroundColor(ContextCompat.getColor(binding.tabLayout.context,R.color.tab_background))
        // The selected tab uses tab_background and the other tab uses the faded accent color.
        secondTab.setBackgroundColor(scaledColor)

        // The previous rebuild's listener is removed before the new one is added.
        pageChangeListener?.let { binding.viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Not needed
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Not needed
            }

            override fun onPageSelected(position: Int) {
                // Swaps text and background colors between the two tabs. Positions other than 0
                // and 1 change nothing.
                when (position) {
                    0 -> {
                        // Tab 1 is active
                        firstTabView.setTextColor(authDataHandler.primaryColor.toColorInt())
                        secondTabView.setTextColor(authDataHandler.inactiveColor.toColorInt())
                        binding.tabLayout.let { tabLayout ->
                            (tabLayout.getChildAt(0) as ViewGroup).let { tabStrip ->
                                tabStrip.getChildAt(0).setBackgroundColor(ContextCompat.getColor(tabLayout.context,R.color.tab_background))
                                tabStrip.getChildAt(1).setBackgroundColor(scaledColor)
                            }
                        }
                    }
                    1 -> {
                        // Tab 2 is active
                        firstTabView.setTextColor(authDataHandler.inactiveColor.toColorInt())
                        secondTabView.setTextColor(authDataHandler.primaryColor.toColorInt())
                        binding.tabLayout.let { tabLayout ->
                            (tabLayout.getChildAt(0) as ViewGroup).let { tabStrip ->
                                tabStrip.getChildAt(1).setBackgroundColor(ContextCompat.getColor(tabLayout.context,R.color.tab_background))
                                tabStrip.getChildAt(0).setBackgroundColor(scaledColor)
                            }
                        }
                    }
                }
            }
        }.also { binding.viewPager.addOnPageChangeListener(it) }

    }

    override fun updateItems(items: Map<*, *>) {
        // Only the leave-type reply rebuilds the pager, keeping the current page in the same way
        // as reloadPager.
        if (items["api"] == "fetchLeaveTypes") {
            savedPageIndex = binding.viewPager.currentItem
            setupPager()
            binding.viewPager.currentItem = savedPageIndex
        }
        // The dialog is closed for every reply, including ones that do not rebuild the pager.
        if (loadingDialog != null && !isFinishing)
            loadingDialog?.dismiss()
    }

    override fun refresh() {
        // The dialog is created only once, on the first call while the activity is not finishing.
        // Later calls show the existing instance again.
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing)
                loadingDialog?.show()
        } else {
            if (!isFinishing)
                loadingDialog?.show()
        }
    }
}
