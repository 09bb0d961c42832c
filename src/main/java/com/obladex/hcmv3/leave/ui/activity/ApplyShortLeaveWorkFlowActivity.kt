/*
 * Shows a validated short-leave request on a confirmation screen. onCreate reads the "formData"
 * extra as JSON and stores it on ShortLeaveViewModel twice, as a JSONObject (responseJson) and as
 * a Gson JsonObject (requestBody). It then fills the form model with the date, times, hours,
 * remarks and profile image, and calls loadWorkflows(false). refresh shows one reused
 * LoadingDialog, and setFlag, setItems and updateItems dismiss it. A "workflow" api result in
 * updateItems shows a success toast and returns result "1002", while back and the home arrow
 * return "333", all with RESULT_OK.
 */
package com.obladex.hcmv3.leave.ui.activity

import com.google.gson.JsonObject
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.attendance.listeners.JsonFieldChecker
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.databinding2.DetailContentBinding
import app.leave.viewmodel.LeaveViewModelFactory
import app.leave.viewmodel.ShortLeaveViewModel
import app.prefs.AuthDataHandler
import com.google.gson.JsonParser
import app.util.JsonCalendarUtil
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import app.team.getSubTextColor
import app.databinding2.*
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import java.util.LinkedHashMap
import org.json.JSONObject
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ApplyShortLeaveWorkFlowActivity : BaseActivity(), ProfileActionCallback, PairCallback {
    override val di by closestDI()
    private val factory: LeaveViewModelFactory by instance()
    val style: AuthDataHandler
        get() = authDataHandler
    /**
     * Created on the first refresh and reused after that; null until then.
     */
    private var progressDialog: LoadingDialog? = null
    lateinit var binding: DetailContentBinding
    lateinit var viewModel: ShortLeaveViewModel
    override fun setFlag(
        flag: String,
        isError: Boolean
    ) {

        // The error toast uses the flag text as its message and is shown before the dialog is
        // dismissed.
        if (isError) {
            showStatusToast(this, flag, "e", Color.parseColor(style.getPrimaryColor()));
        }

        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Only ends the loading state; the response map is not read.
     */
    override fun setItems(response: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    override fun onPair(flag: String, message: String) {
        showStatusToast(this, message, flag, Color.parseColor(style.getPrimaryColor()))
    }

    /**
     * Every exit uses RESULT_OK, so only the "result" extra tells a back-out ("333") apart from a
     * successful submission ("1002").
     */
    override fun onBackPressed() {
        val backIntent = Intent()
        backIntent.putExtra("result", "333")
        this@ApplyShortLeaveWorkFlowActivity.setResult(RESULT_OK, backIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_short_leave_work_flow)

        // Keyed on viewModelStore, so the view model and its responseJson survive configuration
        // changes, while the callbacks below are reassigned to the new activity.
        viewModel = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[ShortLeaveViewModel::class.java]

        // The view model and its form object are bound as separate layout variables.
        binding.secondaryModel = viewModel
        binding.primaryModel = viewModel.form

        viewModel.messageCallback = this
        viewModel.progressCallback = this

        // A missing extra throws through the !!, and text that is not a JSON object makes the
        // JSONObject constructor throw JSONException.
        val stringToParse = intent.getStringExtra("formData");
        val responseJsonObject = JSONObject(stringToParse!!)

        viewModel.responseJson =(responseJsonObject)
        // requestBody is a separate Gson tree, made by serialising responseJson and parsing it
        // again. The cast holds because a JSONObject always serialises to a top-level object.
        viewModel.requestBody = JsonParser.parseString(viewModel.responseJson.toString()) as JsonObject


        val color = Color.parseColor(style.getPrimaryColor())
        binding.toolbar.setBackgroundColor(color)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_back_arrow)
        }
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(style.getPrimaryColor())
        }

        binding.apply {
            scrollView.background =
                bottomCornersLargeOutlined(Color.parseColor(style.getPrimaryColor()));

            priceText.setTextColor(Color.parseColor(style.getAccentColor()));
            subtitleText.setTextColor(Color.parseColor(style.getAccentColor()));

            footerText.setTextColor(Color.parseColor(style.getSubTextColor()));
            dateText.setTextColor(Color.parseColor(style.getSubTextColor()));
            statusText.setTextColor(Color.parseColor(style.getAccentColor()));

            actionButton.background = roundedButtonStates(Color.parseColor(style.getPrimaryColor()));

            headerLayout.background = topCornersThickOutlined(
                ContextCompat.getColor(this@ApplyShortLeaveWorkFlowActivity, R.color.primary_header),
                ContextCompat.getColor(this@ApplyShortLeaveWorkFlowActivity, R.color.accent_action_fill)
            )

            contentLayout.background = topCornersThickOutlined(
                ContextCompat.getColor(this@ApplyShortLeaveWorkFlowActivity, R.color.primary_header),
                ContextCompat.getColor(this@ApplyShortLeaveWorkFlowActivity, R.color.accent_action_fill)
            )
        }

        // The profile image address is built by concatenation, e.g. provider P and employee code
        // 42 give P/profile/image/42?zf=3x.
        val url = viewModel.authDataHandler.getContentProvider() + "/profile/image/" + viewModel.authDataHandler.getEmployeeCode() + "?zf=3x"
        viewModel.form.setImageUrl(url)

        // Called once responseJson and requestBody are in place on the view model.
        viewModel.loadWorkflows(false)

        val dateFormat = viewModel.dateFormatAdapter
        // The "Date" field of the request is rendered with the adapter's date formatter.
        viewModel.form.setDateText(
            JsonCalendarUtil.formatDate(
                viewModel.responseJson,
                "Date",
                dateFormat.dateFormatter!!
            )
        )

        val clockFormatter = viewModel.dateFormatAdapter.clockFormatter!!

        // The from and to times are read from the "FromTimeString" and "ToTimeString" fields and
        // shown in the clock formatter's format.
        viewModel.form.setFromTimeText(
            JsonCalendarUtil.readDecoded(
                viewModel.responseJson,
                "FromTimeString",
                clockFormatter
            )
        )
        viewModel.form.setToTimeText(
            JsonCalendarUtil.readDecoded(
                viewModel.responseJson,
                "ToTimeString",
                clockFormatter
            )
        )
        // HourString is shown as stored; getString throws JSONException if the field is absent.
        viewModel.form.setHoursText(viewModel.responseJson!!.getString("HourString"))

        // An empty Remarks value is shown as "-" so the field never looks blank; otherwise the
        // stored remarks are shown unchanged.
        if (JsonFieldChecker.equalsField(viewModel.responseJson, "Remarks", "")) {
            viewModel.form.setRemarksText("-")
        } else {
            viewModel.form.setRemarksText(viewModel.responseJson!!.getString("Remarks"))
        }


    }

    /**
     * The home arrow behaves like the back button and returns result "333".
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val backIntent = Intent()
                backIntent.putExtra("result", "333")
                this@ApplyShortLeaveWorkFlowActivity.setResult(RESULT_OK, backIntent)
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialog is dismissed for every response before the api is checked. Only "workflow" shows
     * the success toast (type "s"), sets result "1002" and closes the screen; other api values
     * just end loading.
     */
    override fun updateItems(items: Map<*, *>) {

        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
        when (items["api"]) {
            "workflow" -> {
                val message: String = resources.getString(R.string.short_leave_success_message)
                showStatusToast(this, message, "s", Color.parseColor(style.getPrimaryColor()));

                val backIntent = Intent()
                backIntent.putExtra("result", "1002")
                this@ApplyShortLeaveWorkFlowActivity.setResult(RESULT_OK, backIntent)
                finish()

            }
        }
    }

    /**
     * Creates the dialog once and shows it again on later calls; show is skipped while the
     * activity is finishing.
     */
    override fun refresh() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.Creator.create(this)
            if (!isFinishing) {
                progressDialog!!.show()
            }
        } else if (!isFinishing) {
            progressDialog!!.show()
        }
    }
}
