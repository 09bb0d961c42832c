/*
 * Runs the time sheet request screen. It inflates a data-bound layout and wires it to a
 * WorkSheetRequestViewModel built by an injected factory. It also tints the toolbar, status bar,
 * backgrounds and buttons with colors read from authDataHandler. A horizontal day list and a
 * vertical item list use the view model's adapters, and their listeners point back at this
 * activity. onCreate fills the month names and starts loading the calendar, categories and today's
 * items; refresh then shows a loading dialog that updateItems, setItems and setFlag dismiss after
 * any toast.
 */
package com.obladex.hcmv3.worksheet.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.cart.DetailBinding
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.util.LoadingDialog
import app.util.formatDate
import app.util.getCurrentDate
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.ColorVariant.Companion.scaleAlpha
import app.util.showStatusToast
import app.worksheet.picker.TypePickerListener
import app.worksheet.picker.WorkSheetDateListener
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.comments.dialog.GetCategoriesCallback
import worksheet.WorkSheetRequestViewModel
import app.comments.dialog.WorkSheetViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import java.util.Calendar
import java.util.LinkedHashMap

class WorkSheetRequestActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    private lateinit var binding: DetailBinding
    internal lateinit var viewModel: WorkSheetRequestViewModel

    private var progressDialog: LoadingDialog? = null

    /**
     * Resolved lazily from the application, which must implement DIAware or the cast throws on
     * first use.
     */
    override val di: DI by lazy { (applicationContext as DIAware).di }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_work_sheet_request
        )
        // The view model must exist before the binding and callbacks are set; assigning view and
        // callback lets it call this activity's overrides below.
        viewModel = getViewModel()
        binding.presenter = viewModel
        binding.setModel(viewModel.bindings)
        viewModel.view = this
        viewModel.callback = this
        // Color.parseColor throws IllegalArgumentException if a stored color string cannot be
        // parsed, and the same holds for every color read below.
        val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
        binding.toolbar.setBackgroundColor(primaryColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor =
            Color.parseColor(authDataHandler.getPrimaryColor())
        val startColor = Color.parseColor(authDataHandler.getSecondaryColor())
        val endColor = ContextCompat.getColor(
            this,
            R.color.colorPrimary
        )
        binding.container.background = gradientTopBottom(
            color1 = startColor.scaleAlpha(.1f),
            color2 = endColor
        )
        binding.contentLayout.setBackgroundColor(
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        binding.countText.setTextColor(
            Color.parseColor(authDataHandler.getTextColor())
        )
        binding.subtitleText.setTextColor(
            Color.parseColor(authDataHandler.getTextColor())
        )
        binding.resetButton.background = roundedButtonStates(
            color = Color.parseColor(authDataHandler.getPrimaryColor())
        )
        binding.actionButton.background = roundedButtonStates(
            color = Color.parseColor(authDataHandler.getPrimaryColor())
        )
        binding.categoryList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = viewModel.calendarAdapter
        }
        viewModel.calendarAdapter.dayClickListener = WorkSheetDateListener(this)

        binding.itemList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            adapter = viewModel.itemAdapter
        }
        viewModel.itemAdapter.listener = TypePickerListener(this)
        val calendar = Calendar.getInstance()
        // Day of month is 1-based and adapter positions are 0-based, so on the 15th the list
        // scrolls to position 14.
        binding.categoryList.scrollToPosition(calendar.get(Calendar.DATE) - 1)

        // Fill the month names, select the current month and load the data for today
        val model = viewModel
        model.callbackRegistry.register(GetCategoriesCallback(model))
        // The months array must hold at least twelve entries, or indexing throws.
        val months = model.context.resources.getStringArray(R.array.months)
        val monthNames = model.monthNames
        monthNames.clear()
        monthNames.add(months[0])
        monthNames.add(months[1])
        monthNames.add(months[2])
        monthNames.add(months[3])
        monthNames.add(months[4])
        monthNames.add(months[5])
        monthNames.add(months[6])
        monthNames.add(months[7])
        monthNames.add(months[8])
        monthNames.add(months[9])
        monthNames.add(months[10])
        monthNames.add(months[11])
        // Calendar.MONTH is 0-based, so March gives 2 and picks months[2].
        model.selectedMonth = model.calendar.get(Calendar.MONTH)
        val monthName = monthNames[model.selectedMonth]
        val bindings = model.bindings
        bindings.selectedMonthName = monthName
        bindings.notifyPropertyChanged(229)
        model.updateCalendar(true)
        model.loadCategories(true)
        // Both calls are force-unwrapped, so a null date or formatted string crashes onCreate.
        val today = getCurrentDate()!!
        val selectedDate = formatDate(today)!!
        model.selectedDate = selectedDate
        model.loadTimeSheetItems(selectedDate)
    }

    /**
     * Shows a success toast for submit and delete results only; the dialog is dismissed for any
     * api value.
     */
    override fun updateItems(map: Map<*, *>) {
        if (map.get("api") == "submitTimeSheetItems") {
            val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
            showStatusToast(map.get("message").toString(), "s", primaryColor)
        } else if (map.get("api") == "DeleteItems") {
            val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
            showStatusToast(map.get("message").toString(), "s", primaryColor)
        }
        progressDialog?.apply {
            if (!isFinishing) dismiss()
        }
    }


    /**
     * Only a failed submit shows an error toast; the dialog is still dismissed for any other api
     * value.
     */
    override fun setItems(map: Map<*, *>) {
        if (map.get("api") == "submitTimeSheetItems") {
            val errorColor = Color.parseColor(authDataHandler.getErrorColor())
            showStatusToast(map.get("message").toString(), "e", errorColor)
        }
        progressDialog?.apply {
            if (!isFinishing) dismiss()
        }
    }

    /**
     * An error toast appears only when state is true; the loading dialog is dismissed either way.
     */
    override fun setFlag(message: String, state: Boolean) {
        if (state) {
            val errorColor = Color.parseColor(authDataHandler.getErrorColor())
            showStatusToast(message, "e", errorColor)
        }
        progressDialog?.apply {
            if (!isFinishing) dismiss()
        }
    }

    /**
     * The dialog is created on the first call and reused later; show is skipped while the activity
     * is finishing.
     */
    override fun refresh() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.Creator.create(this)
            progressDialog?.apply {
                if (!isFinishing) show()
            }
        } else progressDialog?.apply {
            if (!isFinishing) show()
        }
    }

    override fun onPair(type: String, message: String) {
        val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
        showStatusToast(message, type, primaryColor)
    }


    /**
     * Resolved lazily from di, so it is first read when getViewModel runs in onCreate.
     */
    private val factory: WorkSheetViewModelFactory by instance()

    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Pressing the toolbar home arrow finishes the activity, and the inner return gives true at
     * once.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else super.onOptionsItemSelected(item)
    }


    /**
     * ViewModelProvider returns the same instance for this activity across configuration changes,
     * and uses the factory only when creating it.
     */
    private fun getViewModel(): WorkSheetRequestViewModel {
        return ViewModelProvider(this, factory)[WorkSheetRequestViewModel::class.java]
    }


}
