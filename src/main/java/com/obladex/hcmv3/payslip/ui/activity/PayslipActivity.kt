/*
 * Shows payslips by year and month. onCreate builds the layout, colours it from authDataHandler's
 * primary, secondary and text colours, and gives the ViewModel a reference to this activity so it
 * can call back through updateItems, setItems, refresh and setFlag. refresh shows a loading
 * dialog, and the other three callbacks dismiss it. For the "fetchPayslips" call, updateItems
 * shows the payslip content and setItems shows the empty view. Years arrive through the
 * ViewModel's payslipYears LiveData into a horizontal list, months come from a string array, and a
 * two-page pager shares the ViewModel with its transaction page.
 */
package com.obladex.hcmv3.payslip.ui.activity

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.databinding.PayslipLayoutBinding
import app.payslip.viewmodel.PayslipViewModel
import app.payslip.viewmodel.PayslipViewModelFactory

import app.callbacks.ProfileActionCallback
import app.payslip.listeners.PayslipYearListener
import app.payslip.listeners.TabSetupObserver
import app.payslip.listeners.PayslipPageChangeListener
import app.payslip.listeners.PayslipTabListener
import app.list.ItemListAdapter
import app.transactions.BlankFragment
import app.transactions.TransactionFragment
import app.list.TextListAdapter
import app.pager.TabPagerAdapter
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.topCornersLargeOutlined

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obladex.hcmv3.common.ui.activity.BaseActivity

import java.util.LinkedHashMap

import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class PayslipActivity : BaseActivity(),
    ProfileActionCallback {
    /**
     * Kodein resolves factory lazily from this container on first access, which onCreate does when
     * it builds the ViewModel.
     */
    override val di: DI by closestDI()
    private val factory: PayslipViewModelFactory by instance()
    lateinit var viewModel: PayslipViewModel
    /**
     * Stays null until the first refresh creates it, so every dismiss path checks for null first.
     */
    private var loadingDialog: LoadingDialog? = null
    lateinit var binding: PayslipLayoutBinding
    lateinit var monthNames: Array<String>

    lateinit var payslipAdapter: TabPagerAdapter

    private var titleView: TextView? = null
    private var emptyStateView: TextView? = null
    /**
     * Assigned in onCreate; dispatchTouchEvent reads it on every touch, so it must be set before
     * any touch is dispatched.
     */
    private lateinit var filterSheetBehavior: BottomSheetBehavior<LinearLayout>

    /**
     * The map's "api" value is compared by equality with the String, so any other key value only
     * dismisses the dialog without changing visibility.
     */
    override fun updateItems(items: Map<*, *>) {
        if (items["api"] == "fetchPayslips") {
            binding.payslipContent.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
        }
        if (loadingDialog != null && !isFinishing) loadingDialog?.dismiss()
    }

    /**
     * Mirror of updateItems: for "fetchPayslips" it hides the content and shows the empty view
     * instead.
     */
    override fun setItems(items: Map<*, *>) {
        if (items["api"] == "fetchPayslips") {
            binding.payslipContent.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
        if (loadingDialog != null && !isFinishing) loadingDialog?.dismiss()
    }



    /**
     * The first call creates the dialog and keeps it, and later calls reshow that same instance;
     * isFinishing stops a window being shown on a closing activity.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog =
                LoadingDialog.Creator.createAndShow(this@PayslipActivity)
            if (!isFinishing) loadingDialog?.show()
        } else if (!isFinishing) loadingDialog?.show()
    }

    /**
     * Ignores item and flag and only dismisses the loading dialog.
     */
    override fun setFlag(item: String, flag: Boolean) {
        if (loadingDialog != null && !isFinishing) loadingDialog?.dismiss()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Collapse the expanded filter sheet when a touch starts outside of it
        if (event.action == MotionEvent.ACTION_DOWN && filterSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            // The sheet bounds and the raw touch point are both taken in global coordinates, for
            // example a sheet spanning y 1200 to 1920 collapses on a press at y 400.
            val sheetRect = Rect()
            binding.filterSheet.getGlobalVisibleRect(sheetRect)
            if (!sheetRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                filterSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

        // The touch is always passed on, so a tap outside the sheet still reaches the view under
        // it after the collapse.
        return super.dispatchTouchEvent(event)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later binding access depends on this assignment, so it has to come first.
        binding = DataBindingUtil.setContentView(this, R.layout.payslip_layout)

        // Initialize ViewModel
        viewModel = ViewModelProvider(this, factory)[PayslipViewModel::class.java]
        viewModel.view = this // Set the view AFTER viewModel is initialized

        // Initialize BottomSheetBehavior
        filterSheetBehavior = BottomSheetBehavior.from(binding.filterSheet)

        // Set up Toolbar and Back Button
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_ms_back_white)

        // Color.parseColor throws IllegalArgumentException if a stored colour string is malformed,
        // which would fail onCreate.
        val bgColor = Color.parseColor(authDataHandler.getPrimaryColor())
        // This faint primary tint is reused for the header gradient top and the list container.
        val itemColor = ColorVariant.scaleAlpha(bgColor, 0.1f)
        val topEnd = ContextCompat.getColor(this@PayslipActivity, R.color.white)

        // --- Header Gradient Setup ---
        binding.headerLayout.background = gradientTopBottom(itemColor, topEnd)

        binding.payslipContent.setBackgroundColor(Color.parseColor(authDataHandler.getSecondaryColor()))

        val textColor = Color.parseColor(authDataHandler.getTextColor())
        binding.monthLabel.setTextColor(textColor)
        binding.yearLabel.setTextColor(textColor)
        binding.selectedPeriod.setTextColor(textColor)
        binding.calendarIcon.setTextColor(textColor)

        // --- Dropdown Background Setup ---
        // Get colors
        val halfTransparentColor = Color.parseColor(authDataHandler.getTextColor())
        val solidWhiteColor = ContextCompat.getColor(this@PayslipActivity, R.color.white)

        // 1. Set the background for the top toggle section with rounded top corners
        binding.dropdownToggle.background = topCornersLargeOutlined(halfTransparentColor)

        // 2. Set the background for the dropdown content section
        binding.dropdownContent.background = pillOutlined(
            color1 = ContextCompat.getColor(this@PayslipActivity, R.color.white),
            color2 = ContextCompat.getColor(this@PayslipActivity, R.color.white)
        )

        // --- Bottom Sheet Setup ---
        // Set the background for the bottom sheet itself

        binding.filterSheet.background = topCornersLargeOutlined(solidWhiteColor)

        // Set the background for the list container
        binding.listContainer.background = topCornersLargeOutlined(itemColor)

        // Set the background for the legend section
        binding.legendLayout.background = pillOutlined(
            color1 = ContextCompat.getColor(this@PayslipActivity, R.color.silver_chalice),
            color2 = ContextCompat.getColor(this@PayslipActivity, R.color.silver_chalice)
        )

        // The year list scrolls horizontally, and its adapter belongs to the ViewModel rather than
        // the activity.
        binding.payslipRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.payslipListAdapter
        }
        // Separate PayslipYearListener instances handle year list updates and year taps.
        viewModel.payslipYears.observe(this, PayslipYearListener(this@PayslipActivity))
        viewModel.payslipListAdapter.clickListener = PayslipYearListener(this@PayslipActivity)
        // The observer is given 0 as its starting position when job_list changes.
        viewModel.job_list.observe(this, TabSetupObserver(this@PayslipActivity, 0))

        // The months (PayslipTabListener fetches the tapped one) and the month's pages: pay summary (income and
        // deduction lines) and bank details, their tabs styled by PayslipPageChangeListener.
        monthNames = resources.getStringArray(R.array.months)
        binding.monthRecycler.adapter = ItemListAdapter(this@PayslipActivity).apply { setItems(monthNames.toList()) }
        (binding.monthRecycler.adapter as ItemListAdapter).itemClickListener = PayslipTabListener(this@PayslipActivity)
        payslipAdapter = TabPagerAdapter(supportFragmentManager)
        payslipAdapter.addFragment(TransactionFragment(viewModel), "Pay Summary")
        payslipAdapter.addFragment(BlankFragment(), "Bank Details")
        binding.viewPager.adapter = payslipAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // The range 0..1 matches the two pages added above, so adding a page means widening it, or
        // its tab keeps the default view; a missing tab or custom view would throw here.
        for (i in 0..1) binding.tabLayout.getTabAt(i)!!.setCustomView(R.layout.custom_tab_layout).customView!!
            .findViewById<TextView>(R.id.headerText).text = payslipAdapter.titles[i]
        binding.viewPager.addOnPageChangeListener(PayslipPageChangeListener(this@PayslipActivity))
        // ViewPager only reports page changes, so the first page's tab styling is applied by
        // calling a fresh listener directly.
        PayslipPageChangeListener(this@PayslipActivity).onPageSelected(0)
    }


    /**
     * The adapter lives in the ViewModel, which can outlive this activity, so clearing both click
     * listeners drops their references to it.
     */
    override fun onDestroy() {
        viewModel.payslipListAdapter.clickListener = null
        (binding.monthRecycler.adapter as? ItemListAdapter)?.itemClickListener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The toolbar's up arrow closes this screen rather than navigating to a parent.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
