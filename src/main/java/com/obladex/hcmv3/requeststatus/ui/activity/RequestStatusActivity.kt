/*
 * Sets up the request status screen: it inflates the layout through data binding, gets the view
 * model from the injected factory and gives the view model this activity as its view. The toolbar,
 * status bar and other views are tinted from the colours held by authDataHandler. Two lists are
 * then bound to adapters owned by the view model, one vertical and one horizontal, and each
 * adapter gets a listener. The date range starts one month ago and ends today, and the view
 * model's authSettings call runs last. The callback methods drive a single loading dialog: refresh
 * shows it and the other callbacks dismiss it.
 */
package com.obladex.hcmv3.requeststatus.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.approval.adapter.ModuleChipAdapter
import app.callbacks.ProfileActionCallback
import app.ui.binding3.EditRecordBinding
import requeststatus.navigation.RequestStatusNavigator
import requeststatus.navigation.RequestStatusSelectionListener
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.ColorVariant

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requeststatus.RequestStatusModulesState
import app.requeststatus.RequestStatusViewModel
import app.requeststatus.RequestStatusViewModelFactory

import java.util.Calendar

import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Implements ProfileActionCallback only to show or hide the loading dialog; the module maps passed
 * to the callbacks are not read here.
 */
class RequestStatusActivity : BaseActivity(), ProfileActionCallback {
    override val di: DI by closestDI()


    lateinit var viewModel: RequestStatusViewModel

    /**
     * Resolved lazily from the Kodein container found by closestDI, so its first read happens in
     * onCreate.
     */
    val factory: RequestStatusViewModelFactory by instance()

    lateinit var binding: EditRecordBinding

    /**
     * Null until the first refresh; after that the same instance is kept and shown or dismissed
     * again.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Kept so onDestroy can tell whether the adapter still holds this exact instance.
     */
    private var selectionListener: RequestStatusSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_status)
        // Scoped to this activity, so the same view model survives configuration changes and the
        // factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, factory)[RequestStatusViewModel::class.java]
        binding.presenter = viewModel
        binding.setViewModel(viewModel.statusLabel)
        viewModel.view = this
        // Color.parseColor throws IllegalArgumentException if a stored colour string is malformed,
        // so every colour line in onCreate fails on a bad value.
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The action bar exists once setSupportActionBar has run, which is why the non-null
        // assertions after it hold.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Clearing the translucent flag and allowing system bar backgrounds are both needed for
        // statusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)
        val color = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.primaryColor), 0.85f)
        binding.rootLayout.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))

        binding.actionRow.background = gradientTopBottom(ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.secondaryColor), 0.1f), ContextCompat.getColor(this, R.color.white))
        binding.rightRow.background = pillOutlined(ContextCompat.getColor(this, R.color.white), Color.parseColor(authDataHandler.primaryColor))
        binding.rightRow2.background = pillOutlined(ContextCompat.getColor(this, R.color.white), Color.parseColor(authDataHandler.primaryColor))

        binding.titleView.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.endDateView.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.summaryView.setTextColor(Color.parseColor(authDataHandler.getSecondaryTextColor()))
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.decrementButton, ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryTextColor())))
        androidx.core.widget.ImageViewCompat.setImageTintList(binding.incrementButton, ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryTextColor())))

        binding.primaryList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            // The adapter belongs to the view model, so its data outlives a recreated activity;
            // only the listeners are attached again on each onCreate.
            adapter = viewModel.requestDateStore
        }
        viewModel.requestDateStore.listener = RequestStatusNavigator(this)
        binding.secondaryList.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.localCache
        }
        // The same object is stored in the field and in the adapter so that onDestroy can compare
        // them by identity.
        selectionListener = RequestStatusSelectionListener(this).also { viewModel.localCache.selectionListener = it }

        // One month before today
        val c = Calendar.getInstance()
        // Calendar clamps the day when the earlier month is shorter, so 31 March becomes the last
        // day of February.
        c.add(Calendar.MONTH, -1)
        // The day-month-year string is rewritten as month-day-year; the non-null assertion throws
        // if that conversion returns null.
        val date = DateHelper.dayMonthYearToMonthDayYear(DateHelper.getDayMonthYearFormat().format(c.time))!!
        viewModel.fromDate = date
        val todayDate = DateHelper.dayMonthYearToMonthDayYear(DateHelper.getTodayDayMonthYear())!!
        viewModel.toDate = todayDate
        viewModel.apply {
            val viewModel = this
            val calendar = c
            // The label text is formatted separately from the month-day-year strings above, using
            // the view model's own formatter.
            val fromDateText = dateFormatAdapter.dateFormatter!!.getDateFormat().format(calendar.getTime())
            viewModel.statusLabel.fromDate = fromDateText
            // Each label assignment is followed by a change notification so that views bound to
            // statusLabel redraw.
            viewModel.statusLabel.notifyPropertyChanged(164)
            viewModel.statusLabel.toDate = dateFormatAdapter.dateFormatter!!.getTodayText()
            viewModel.statusLabel.notifyPropertyChanged(509)
            // Keeps fromCalendar at the same instant as fromDate, one month back.
            viewModel.fromCalendar.setTime(c.getTime())
            // Runs last, after both dates and both adapters are in place.
            viewModel.authSettings.execute(RequestStatusModulesState(viewModel))
        }
    }

    /**
     * updateItems, setItems and setFlag each only dismiss the dialog if it exists and the activity
     * is not finishing, so a closing window's dialog is never touched.
     */
    override fun updateItems(modules: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }
    override fun setItems(modules: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }
    /**
     * The first call creates the dialog and keeps it; later calls show the kept one again. Nothing
     * happens while the activity is finishing.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                loadingDialog!!.show()
            }

        } else {
            if (!isFinishing) {
                loadingDialog!!.show()
            }
        }
    }

    override fun setFlag(param: String, isVisible: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onDestroy() {
        // Clears the adapter's listener only if it is still the one set here, so a listener placed
        // there by anyone else is not removed.
        if (viewModel.localCache.selectionListener === selectionListener) viewModel.localCache.selectionListener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow just closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
