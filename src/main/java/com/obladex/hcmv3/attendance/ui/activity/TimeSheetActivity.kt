/*
 * Drives a time sheet screen with a horizontal year list, a horizontal month list and a vertical
 * list of time sheet rows, all backed by adapters held in TimeSheetViewModel. onCreate binds the
 * view model's uiState, wires listeners that wrap this activity, seeds the year and month lists
 * from the current date, then refreshes the access token with a TimeSheetFetchCallback for the
 * current year and month. The view model holds this activity as its callback: refresh shows a
 * shared loading dialog, while setItems, updateItems and setFlag dismiss it, and updateItems also
 * scrolls the row list. A touch outside the expanded filter sheet collapses it.
 */
package com.obladex.hcmv3.attendance.ui.activity

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.SummaryListBinding
import app.attendance.listeners.TimeSheetItemChoiceListener
import app.attendance.listeners.TimeSheetRequestListener
import app.attendance.listeners.TimeSheetScrollRunnable
import app.attendance.listeners.TimeSheetValueListener
import app.callbacks.ProfileActionCallback
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.topCornersLargeOutlined
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obladex.hcmv3.R
import app.overtime.TimeSheetFetchCallback
import app.overtime.TimeSheetViewModel
import app.overtime.TimeSheetViewModelFactory
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TimeSheetActivity : BaseActivity(), ProfileActionCallback {

    override val di: DI by closestDI()

    private val factory: TimeSheetViewModelFactory by instance()
    private var loadingDialog: LoadingDialog? = null
    lateinit var binding: SummaryListBinding
    lateinit var viewModel: TimeSheetViewModel
    private lateinit var filterSheetBehavior: BottomSheetBehavior<LinearLayout>

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_time_sheet)
        // The factory comes from the Kodein container, and ViewModelProvider hands back the same
        // view model for this activity across configuration changes.
        viewModel = ViewModelProvider(this, factory)[TimeSheetViewModel::class.java]

        binding.setSummaryModel(viewModel.uiState)
        // The view model reports results through this reference, which reaches the
        // ProfileActionCallback methods at the end of this class.
        viewModel.callback = this

        // BottomSheetBehavior.from throws unless leftPanel sits in a CoordinatorLayout with a
        // bottom sheet behavior, and dispatchTouchEvent reads this lateinit field on every touch.
        filterSheetBehavior = BottomSheetBehavior.from(binding.leftPanel)

        // themeColor must be a string that Color.parseColor accepts, such as "#RRGGBB", or parsing
        // throws IllegalArgumentException; the same value colors the status bar and both labels
        // below.
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.themeColor))

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.themeColor)

        binding.footerValue.setTextColor(
            Color.parseColor(authDataHandler.themeColor))
        binding.emptyLabel.setTextColor(
            Color.parseColor(authDataHandler.themeColor))

        // The same color is used as the top of the root gradient and as the fill of the right
        // panel, so both share one tint.
        var topGradient = colorWithAlpha(authDataHandler, 0.10f)
        binding.rootLayout.background =
            gradientTopBottom(topGradient,
                ContextCompat.getColor(this, R.color.seashell))
        binding.leftPanel.background =
            topCornersLargeOutlined(ContextCompat.getColor(this, R.color.seashell))
        binding.rightPanel.background =
            topCornersLargeOutlined(topGradient)
        binding.headerDivider.background =
            pillOutlined(ContextCompat.getColor(this, R.color.pale_gray),
                ContextCompat.getColor(this, R.color.pale_gray))

        with(binding.tertiaryList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.attendanceStore
        }
        viewModel.attendanceStore.listener = TimeSheetValueListener(this)
        with(viewModel.attendanceStore) {
            val years = viewModel.getRecentYears()
            // The last entry is selected, e.g. index 4 when five years come back; an empty list
            // would give -1.
            val selectedIndex = viewModel.getRecentYears().size - 1
            items = years
            context = this@TimeSheetActivity
            selectedPosition = selectedIndex
            notifyDataSetChanged()
        }
        // selectedYear is set from the clock, not from the selected list entry.
        viewModel.selectedYear = DateHelper.getCurrentYear()

        with(binding.primaryList) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.shiftStore
        }

        viewModel.shiftStore.clickListener = TimeSheetItemChoiceListener(this)

        run {
            val months = arrayListOf<String>()
            val labels = viewModel.context.resources.getStringArray(R.array.months_label)
            // Only the first twelve labels are used, so months_label needs at least twelve entries
            // or the loop throws.
            for (index in 0..11) {
                months.add(labels[index])
            }

            // The month is treated as zero-based: in March the list scrolls to index 2, while
            // selectedMonth and the fetch use 3.
            val selectedIndex = DateHelper.getCurrentMonth()
            with(viewModel.shiftStore) {
                items = months
                context = this@TimeSheetActivity
                // Passing -1 instead of selectedIndex means the current month is only scrolled
                // into view.
                selectedPosition = -1
                notifyDataSetChanged()
            }
            binding.primaryList.scrollToPosition(selectedIndex)

            viewModel.selectedMonth = DateHelper.getCurrentMonth() + 1
        }

        val offsetLayoutManager = LinearLayoutManager(this)
        with(binding.secondaryList) {
            layoutManager = offsetLayoutManager
            setHasFixedSize(true)
            adapter = viewModel.timeSheetStore
            isNestedScrollingEnabled = false
        }
        viewModel.timeSheetStore.listener = TimeSheetRequestListener(this)

        // The token is refreshed first, and the callback then loads the current year and the
        // one-based current month.
        viewModel.authSettings.refreshAccessToken(
            TimeSheetFetchCallback(
                viewModel,
                DateHelper.getCurrentYear(),
                DateHelper.getCurrentMonth() + 1
            )
        )
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Collapse the expanded filter sheet when touching outside of it
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (filterSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {

                val outRect = Rect()
                // getGlobalVisibleRect gives screen coordinates, which is why rawX and rawY are
                // used rather than view-relative positions.
                binding.leftPanel.getGlobalVisibleRect(outRect)

                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt()))
                    filterSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }
        // The event is always passed on, so the touch that collapses the sheet still reaches its
        // target.
        return super.dispatchTouchEvent(event)
    }

    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The items are ignored here; the call only closes the dialog, skipped while the activity is
     * finishing.
     */
    override fun setItems(
        items: Map<*, *>
    ) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun updateItems(
        items: Map<*, *>
    ) {
        // Only getTimeSheetItems results scroll the list; any other api value just closes the
        // dialog.
        if (items["api"] == "getTimeSheetItems") {

            val current = DateHelper.getCurrentMonth() + 1
            val selectedItem = viewModel.selectedMonth
            val timeSheetItems = viewModel.timeSheetItems
            if (current == selectedItem) {
                if (timeSheetItems.size > 0) {
                    // Rows are taken as one per day starting at day 1, so on the 15th the list
                    // scrolls to position 14; post waits until the new rows are laid out.
                    binding.secondaryList.post { binding.secondaryList.scrollToPosition(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH) - 1) }
                }
            } else if (timeSheetItems.size > 0) {
                // For any other month the scroll target is left to TimeSheetScrollRunnable, posted
                // after layout in the same way.
                binding.secondaryList.post(TimeSheetScrollRunnable(this))
            }
        }

        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun setFlag(
        name: String, flag: Boolean
    ) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * The first call creates the dialog and later calls show the same instance again; nothing is
     * shown once the activity is finishing.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                loadingDialog!!.show()
            }
        } else if (!isFinishing) {
            loadingDialog!!.show()
        }
    }
}
