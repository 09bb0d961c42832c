/*
 * Runs the time change form: onCreate gets the view model from the injected factory and registers
 * this activity as its action, message and result callback. It then asks for the change reasons
 * through a token refresh. The view model reports back through updateItems, setItems, setFlag,
 * onPair and onResult, and refresh shows the one shared progress dialog that most of those calls
 * dismiss. A validated form goes to the workflow screen through resultLauncher, and that screen's
 * answer is handled by TimeChangeResultHandler.
 */
package com.obladex.hcmv3.attendance.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.approval.DetailFormBinding
import app.attendance.listeners.TimeChangeResultHandler
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.overtime.TimeChangeReasonCallback
import app.overtime.TimeChangeViewModel
import app.overtime.TimeChangeViewModelFactory2
import app.overtime.TimeSheetEntry
import app.util.LoadingDialog
import app.util.showStatusToast
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * The time change request form, opened from a day of the timesheet with the day's entry as
 * extra "TimeSheetObject". It loads the change reasons and the day's times, validates the form and
 * hands the form data to the time change workflow screen; "100" back from there closes it.
 */
class TimeChangeRequestActivity : BaseActivity(), ProfileActionCallback, PairCallback, ValueCallback {

    /**
     * Registered in a field initializer because the result API accepts registrations only before
     * the activity is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TimeChangeResultHandler(this))

    private lateinit var binding: DetailFormBinding
    lateinit var viewModel: TimeChangeViewModel
    private var progressDialog: LoadingDialog? = null

    override val di: DI by closestDI()
    private val factory: TimeChangeViewModelFactory2 by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_time_change_request)
        // ViewModelProvider returns the same view model instance after a configuration change, so
        // form state survives rotation.
        viewModel = ViewModelProvider(this, factory)[TimeChangeViewModel::class.java]
        binding.setDetailModel(viewModel)
        binding.setListModel(viewModel.uiModel)
        // These three callbacks are set before the reason request at the end of onCreate, so its
        // replies already have somewhere to go.
        viewModel.actionCallback = this
        viewModel.messageSender = this
        viewModel.resultListener = this
        // The nullable cast keeps a missing extra as null rather than throwing.
        viewModel.timeRecord = intent.getSerializableExtra("TimeSheetObject") as TimeSheetEntry?

        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)
        binding.leaveTypeSpinner.adapter = viewModel.reasonAdapter

        // The reasons are requested only after the token refresh; TimeChangeReasonCallback carries
        // the view model, which receives the reply.
        viewModel.authSettings.refreshAccessToken(TimeChangeReasonCallback(viewModel))
    }

    /** "timeChangeRequest": the form validated; its data goes to the workflow screen. */
    override fun updateItems(items: Map<*, *>) {
        // Any other api value only ends the wait.
        if (items["api"] == "timeChangeRequest") {
            val intent = Intent(this, TimeChangeRequestWorkflowActivity::class.java)
                .putExtra("formData", items["formData"] as String)
                .putExtra("is2nEnable", items["is2nEnable"] as String)
            resultLauncher.launch(intent)
        }
        // Runs for every update, including after the workflow screen is launched.
        dismissProgress()
    }

    override fun setItems(items: Map<*, *>) = dismissProgress()

    /** flag true: the message is shown as a warning. */
    override fun setFlag(key: String, value: Boolean) {
        // A false flag shows nothing and only ends the wait.
        if (value) showStatusToast(this, key, "w", Color.parseColor(authDataHandler.primaryColor))
        dismissProgress()
    }

    override fun refresh() {
        // The first call creates and shows the dialog and later calls show it again; both are
        // skipped while finishing so no window is attached to a closing activity.
        if (progressDialog == null && !isFinishing) progressDialog = LoadingDialog.Creator.createAndShow(this)
        else if (!isFinishing) progressDialog!!.show()
    }

    /**
     * The type string is passed on as the toast's kind.
     */
    override fun onPair(type: String, message: String) = showStatusToast(this, message, type, Color.parseColor(authDataHandler.primaryColor))

    override fun onResult(value: String) {
        // Only the exact value "finish" closes the form.
        if (value == "finish") finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow closes the form without setting a result.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun dismissProgress() {
        // Skipped while finishing, like refresh, so a closing window is left alone.
        if (progressDialog != null && !isFinishing) progressDialog!!.dismiss()
    }
}
