/*
 * Shows a form for requesting overtime in advance. The form is bound through data binding to an
 * AttendanceRequestViewModel and its bindingState, and is colored from authDataHandler. The
 * activity registers itself as the view model's view, picker and dialog callbacks. The view model
 * then drives it through refresh, which shows a loading dialog, and through setFlag, setItems and
 * updateItems, which dismiss it. When updateItems reports the priorOverTimeRequest api, its form
 * data goes to PriorOverTimeRequestWorkflowActivity, and that screen's result returns to
 * PriorOverTimeResultHandler.
 */
package com.obladex.hcmv3.attendance.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import app.overtime.AttendanceRequestViewModel
import app.overtime.TimeChangeViewModelFactory
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.approval.SummaryBinding
import app.attendance.listeners.PriorOverTimeResultHandler
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.allCornersOutlined
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.showStatusToast
import java.util.LinkedHashMap

class PriorOverTimeRequestActivity : BaseActivity(), ProfileActionCallback, PairCallback,
    ValueCallback {
    override val di: DI by closestDI()
    private val factory: TimeChangeViewModelFactory by instance()
    lateinit var viewModel: AttendanceRequestViewModel
    private lateinit var binding: SummaryBinding
    private var loadingDialog: LoadingDialog? = null

    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. The workflow screen's result is passed to
     * PriorOverTimeResultHandler, which is built with this activity.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PriorOverTimeResultHandler(this@PriorOverTimeRequestActivity)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prior_over_time_request)
        // The view model must exist before the binding receives it and before its callbacks are
        // set below. The injected factory builds it, and the provider returns the same instance
        // for this viewModelStore.
        viewModel =
            ViewModelProvider(
                viewModelStore, factory, defaultViewModelCreationExtras
            )[AttendanceRequestViewModel::class.java]
        binding.setSummaryForm(viewModel)
        binding.setSummaryItem(viewModel.bindingState)
        // All three callback roles point at this activity, so replies through any of them land in
        // the overrides below.
        viewModel.view = this
        viewModel.pickerView = this
        viewModel.dialogView = this

        // The toolbar is colored before it becomes the action bar. After setSupportActionBar,
        // supportActionBar is non-null, which the !! calls rely on.
        binding.toolbar.setBackgroundColor(authDataHandler.primaryColor.toColorInt())
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.nb_appbar_back)

        // Status bar drawn by the app in the theme color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = authDataHandler.primaryColor.toColorInt()

        // The background is a gradient from the secondary color, passed through scaleAlpha with
        // factor 0.1, to nbColorPrimary. The input field below uses factor 0.03 instead.
        val containerBg = ColorVariant.scaleAlpha(authDataHandler.secondaryColor.toColorInt(), 0.1f)
        binding.container.background = gradientTopBottom(
            containerBg,
            ContextCompat.getColor(this, R.color.nbColorPrimary)
        )

        val fieldBg = ColorVariant.scaleAlpha(authDataHandler.secondaryColor.toColorInt(), 0.03f)
        binding.inputField.background = allCornersOutlined(fieldBg)
        binding.inputField.setHintTextColor(authDataHandler.primaryColor.toColorInt())
        binding.inputField.setTextColor(authDataHandler.primaryColor.toColorInt())
        binding.hintText.setTextColor(authDataHandler.primaryColor.toColorInt())
        binding.confirmButton.background = roundedButtonStates(
            authDataHandler.primaryColor.toColorInt()
        )
        binding.sectionView.setBackgroundColor(authDataHandler.accentColor.toColorInt())
        binding.titleText.setTextColor(authDataHandler.primaryColor.toColorInt())
        binding.valueText.setTextColor(authDataHandler.textColor.toColorInt())
        binding.footerText.setTextColor(authDataHandler.primaryColor.toColorInt())
        binding.labelText.setTextColor(authDataHandler.textColor.toColorInt())
        binding.subtitleText.setTextColor(authDataHandler.primaryColor.toColorInt())

        // Resets the form on each creation: hasError starts true, and both dates show
        // startCalendar and endCalendar formatted. Both times show 00:00 through toAmPm, and
        // extraTime and durationHours start at zero. Each notifyPropertyChanged with its BR id
        // makes the bound view redraw that one field.
        viewModel.bindingState.run {
            hasError = true
            viewModel.apply {
                // dateFormatter and clockFormatter are read with !!, so they must already be set
                // on dateFormatAdapter or onCreate throws.
                startDate = dateFormatAdapter.dateFormatter!!.getDateFormat().format(startCalendar.time)
                notifyPropertyChanged(BR.fromDateText)
                endDate = dateFormatAdapter.dateFormatter!!.getDateFormat().format(endCalendar.time)
                notifyPropertyChanged(BR.toDateText)
                startTime = dateFormatAdapter.clockFormatter!!.toAmPm("00:00")
                notifyPropertyChanged(BR.pFromTimeText)
                endTime = dateFormatAdapter.clockFormatter!!.toAmPm("00:00")
                notifyPropertyChanged(BR.pToTimeText)
                extraTime = "00:00"
                notifyPropertyChanged(BR.hours)
                durationHours = 0.0
            }
        }
    }


    /**
     * Closes any loading dialog first, then shows msg as a toast only when isError is true. A
     * non-error flag just ends the loading state.
     */
    override fun setFlag(msg: String, isError: Boolean) {
        if (loadingDialog != null && !isFinishing)
            loadingDialog!!.dismiss()
        if (isError)
            showStatusToast(
                this, msg, type = "e",
                color = authDataHandler.primaryColor.toColorInt()
            )

    }

    override fun updateItems(result: Map<*, *>) {
        // Only the priorOverTimeRequest api moves on. Its formData must be a non-null String, or
        // the !! and the cast throw, and it is passed on as the formData extra. The dialog is
        // dismissed for every api value.
        if (result["api"] == "priorOverTimeRequest") {
            val resultIntent = Intent(this, PriorOverTimeRequestWorkflowActivity::class.java)
            val formData = result["formData"]!! as String
            resultLauncher.launch(resultIntent.putExtra("formData", formData))
        }
        if (loadingDialog != null && !isFinishing)
            loadingDialog!!.dismiss()

    }


    /**
     * Only ends the loading state; the result map is not read.
     */
    override fun setItems(result: Map<*, *>) {
        if (loadingDialog != null && !isFinishing)
            loadingDialog!!.dismiss()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up closes the form without setting a result.
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Builds the dialog once, on first use, and reuses it afterwards. Nothing is shown once the
     * activity is finishing.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing)
                loadingDialog!!.show()
        } else if (!isFinishing)
            loadingDialog!!.show()
    }

    /**
     * Only the exact message finish closes the screen; any other value is ignored.
     */
    override fun onResult(msg: String) {
        if (msg == "finish")
            finish()
    }

    /**
     * msg is passed through as the toast type and message as its text.
     */
    override fun onPair(
        msg: String,
        message: String,
    ) {
        showStatusToast(
            this, message,
            type = msg,
            color = authDataHandler.primaryColor.toColorInt()
        )
    }

}
