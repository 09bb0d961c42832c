/*
 * Shows a time change request that arrives as JSON in the launching intent, lets the user send it
 * on through the view model, and reports the outcome to the caller. onCreate builds the data
 * binding and gives the view model this activity as its view and navigator. It then parses the
 * intent extras into the view model, paints the toolbar, status bar, header and labels with theme
 * colours from authDataHandler, and copies formatted dates and times into formState. The callback
 * overrides show or dismiss one shared LoadingDialog, show toasts, and finish with a string in the
 * "result" extra.
 */
package com.obladex.hcmv3.attendance.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.SuperscriptSpan
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import app.overtime.TimeChangeWorkflowViewModelFactory
import app.overtime.TimeChangeWorkflowViewModel
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.approval.ActivityTimeChangeBinding
import app.attendance.listeners.JsonFieldChecker
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.JsonCalendarUtil
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast

class TimeChangeRequestWorkflowActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    /**
     * DI container taken from the closest enclosing context; the factory below is resolved from
     * it.
     */
    override val di: DI by closestDI()


    /**
     * Resolved lazily, so it is first looked up in onCreate, when the ViewModelProvider needs it.
     */
    private val factory: TimeChangeWorkflowViewModelFactory by instance()

    private lateinit var viewModel: TimeChangeWorkflowViewModel

    private lateinit var binding: ActivityTimeChangeBinding

    /**
     * Created on the first refresh and reused afterwards; each callback that ends loading
     * dismisses it only when it exists and the activity is not finishing.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Ends loading and shows msg as a toast of type "e" only when flag is true; a false flag just
     * dismisses the dialog without a message.
     */
    override fun setFlag(msg: String, flag: Boolean) {
        if (progressDialog != null && !isFinishing)
            progressDialog!!.dismiss()
        if (flag)
            showStatusToast(this, msg, "e", Color.parseColor(authDataHandler.getThemeColor()))
    }

    /**
     * Only dismisses the loading dialog; the items passed in are ignored.
     */
    override fun setItems(successItems: Map<*, *>) {
        if (progressDialog != null && !isFinishing)
            progressDialog!!.dismiss()
    }


    /**
     * Passes the type and message through unchanged to the toast, tinted with the theme colour.
     */
    override fun onPair(type: String, message: String) {
        showStatusToast(this, message, type, Color.parseColor(authDataHandler.getThemeColor()))
    }

    /**
     * Back always ends with RESULT_OK and result "333", the same as the toolbar home button, so
     * the caller gets one value for both ways of leaving without sending.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("result", "333"))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_time_change)

        viewModel = ViewModelProvider(this, factory)[TimeChangeWorkflowViewModel::class.java]


        // Binding the view model and its formState lets the layout read the fields set below; each
        // later assignment is followed by notifyPropertyChanged so the bound views redraw.
        binding.setViewModel(viewModel)
        binding.setForm(viewModel.formState)

        // Initialize dependencies
        viewModel.view = this
        // Both point at this activity, which implements the callbacks in this class; they are
        // assigned before fetchWorkflows is called further down.
        viewModel.navigator = this
        // Receive and inflate parameters
        val userInfoJson = intent.getStringExtra("formData")!!
        // Both extras are required: a missing formData or is2nEnable makes the !! throw and the
        // activity fails to start, and formData must be valid JSON or the JSONObject constructor
        // throws.
        viewModel.requestJson = JSONObject(userInfoJson)
        // toBoolean gives true only for "true" in any letter case; any other text gives false.
        viewModel.validated = intent.getStringExtra("is2nEnable")!!.toBoolean()

        // The same request is held twice: as the org.json object used for the reads below, and as
        // a Gson JsonObject built by serialising it again.
        viewModel.requestForm =
            com.google.gson.JsonParser.parseString(viewModel.requestJson.toString()).asJsonObject
        val topbar = Color.parseColor(authDataHandler.getThemeColor())
        binding.toolbar.setBackgroundColor(topbar)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_22x22)

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.getThemeColor())


        // The header takes the same theme colour as the toolbar and status bar, so the top of the
        // screen reads as one coloured block.
        val button = bottomCornersLargeOutlined(Color.parseColor(authDataHandler.getThemeColor()))
        binding.headerLayout.background = button

        binding.employeeName.setTextColor(Color.parseColor(authDataHandler.getLabelColor()))
        binding.employeeCode.setTextColor(Color.parseColor(authDataHandler.getLabelColor()))
        binding.newTimeHeader.setTextColor(Color.parseColor(authDataHandler.getLabelColor()))
        binding.existingTimeHeader.setTextColor(Color.parseColor(authDataHandler.getLabelColor()))
        binding.remarksHeader.setTextColor(Color.parseColor(authDataHandler.getLabelColor()))

        binding.inDateLabel.setTextColor(Color.parseColor(authDataHandler.getValueColor()))
        binding.outDateLabel.setTextColor(Color.parseColor(authDataHandler.getValueColor()))
        binding.inTimeLabel.setTextColor(Color.parseColor(authDataHandler.getValueColor()))
        binding.outTimeLabel.setTextColor(Color.parseColor(authDataHandler.getValueColor()))

        val sendBackground = roundedButtonStates(Color.parseColor(authDataHandler.getThemeColor()))
        binding.sendButton.background = sendBackground

        // Each string needs at least three characters, since the superscript spans end at index 3
        // and setSpan throws on a range past the end of the text.
        val in1 = resources.getString(R.string.timechange_in1)
        val in2 = resources.getString(R.string.timechange_in2)

        // Characters 1 and 2 of both labels are shown as superscript
        val span = SuperscriptSpan()
        val in1Text = SpannableStringBuilder(in1)
        in1Text.setSpan(span, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // BufferType.SPANNABLE keeps the superscript span on the displayed text.
        binding.in1Label.setText(in1Text, TextView.BufferType.SPANNABLE)

        val in2Text = SpannableStringBuilder(in2)
        in2Text.setSpan(span, 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.in2Label.setText(in2Text, TextView.BufferType.SPANNABLE)

        val authData = viewModel.authDataHandler

        // Example: a content provider "P" and employee code "7" give "P/profile/image/7?zf=3x".
        val imgUrl =
            "${authData.getContentProvider()}/profile/image/${authData.getEmployeeCode()}?zf=3x"

        viewModel.formState.imageUrl = imgUrl
        viewModel.formState.notifyPropertyChanged(490)
        viewModel.fetchWorkflows(false)

        // Inflate JSON objects into the form state
        val jsonHandler = viewModel.dateFormatAdapter

        // Both formatters must be non-null on dateFormatAdapter; a null one makes the !! throw
        // before any date is shown.
        val dateFormatter = jsonHandler.dateFormatter!!

        viewModel.formState.newInDate = JsonCalendarUtil.formatDate(viewModel.requestJson, "NewInDate", dateFormatter)
        viewModel.formState.notifyPropertyChanged(488)
        viewModel.formState.newOutDate =
            JsonCalendarUtil.formatDate(viewModel.requestJson, "NewOutDate", dateFormatter)
        viewModel.formState.notifyPropertyChanged(496)
        val clockFormatter = jsonHandler.clockFormatter!!

        viewModel.formState.newInTime = JsonCalendarUtil.readDecoded(
            viewModel.requestJson,
            "NewInTime",
            clockFormatter
        )
        viewModel.formState.notifyPropertyChanged(489)
        viewModel.formState.newOutTime = JsonCalendarUtil.readDecoded(
            viewModel.requestJson,
            "NewOutTime",
            clockFormatter
        )
        viewModel.formState.notifyPropertyChanged(497)
        // The second in/out pair is filled only when JsonFieldChecker.equalsField does not report
        // both NewInDate2 and NewOutDate2 equal to the empty string. Example: both "" skips the
        // block and leaves the four second fields as they were, while NewInDate2 "" with a
        // non-empty NewOutDate2 fills all four.
        if (!(JsonFieldChecker.equalsField(
                viewModel.requestJson,
                "NewInDate2",
                ""
            ) && JsonFieldChecker.equalsField(viewModel.requestJson, "NewOutDate2", ""))
        ) {
            viewModel.formState.newInDate2 = JsonCalendarUtil.formatDate(
                viewModel.requestJson,
                "NewInDate2",
                dateFormatter
            )
            viewModel.formState.notifyPropertyChanged(492)
            viewModel.formState.newOutDate2 = JsonCalendarUtil.formatDate(
                viewModel.requestJson,
                "NewOutDate2",
                dateFormatter
            )
            viewModel.formState.notifyPropertyChanged(494)
            viewModel.formState.newInTime2 = JsonCalendarUtil.readDecoded(
                viewModel.requestJson,
                "NewInTime2",
                clockFormatter
            )
            viewModel.formState.notifyPropertyChanged(493)
            viewModel.formState.newOutTime2 = JsonCalendarUtil.readDecoded(
                viewModel.requestJson,
                "NewOutTime2",
                clockFormatter
            )
            viewModel.formState.notifyPropertyChanged(495)
        }

        // validated was set from the is2nEnable extra earlier in this method, so the value read
        // here is not null.
        viewModel.formState.is2nEnable = viewModel.validated!!
        viewModel.formState.notifyPropertyChanged(315)

        // An empty Remarks is shown as "-" so the remarks field never appears blank; any other
        // value is shown as stored.
        if (JsonFieldChecker.equalsField(viewModel.requestJson, "Remarks", ""))
            viewModel.formState.remarks = "-"
        else
            viewModel.formState.remarks =
                viewModel.requestJson!!.getString("Remarks")
        viewModel.formState.notifyPropertyChanged(491)
    }

    /**
     * The toolbar home button leaves with the same result as back; every other item goes to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {

        android.R.id.home -> {
            setResult(RESULT_OK, Intent().putExtra("result", "333"))
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Dismisses the dialog first, then acts only when the "api" entry is "workflow": it shows a
     * success toast, returns RESULT_OK with result "100" and closes. Any other or missing api
     * value leaves the screen open.
     */
    override fun updateItems(successItems: Map<*, *>) {

        if (progressDialog != null && !isFinishing)
            progressDialog!!.dismiss()
        when (successItems["api"]) {

            "workflow" -> {
                val message = resources.getString(R.string.timechange_request_send)
                showStatusToast(
                    this,
                    message,
                    "s",
                    Color.parseColor(authDataHandler.getThemeColor())
                )
                setResult(RESULT_OK, Intent().putExtra("result", "100"))
                finish()
            }
        }
    }


    /**
     * The first call creates the dialog and later calls show the same instance again, so repeated
     * loading phases reuse one dialog instead of stacking new ones.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) progressDialog!!.show()
        } else {
            if (!isFinishing) progressDialog!!.show()
        }
    }
}
