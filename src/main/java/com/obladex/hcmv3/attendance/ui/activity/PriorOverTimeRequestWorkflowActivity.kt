/*
 * Shows a read-only summary of an overtime request and submits it through a
 * PriorOverTimeRequestViewModel. The request arrives as a JSON string in the formData extra.
 * onCreate parses that string into workflowJson and into requestForm, fills the bound uiState from
 * workflowJson, and calls getWorkflows. The view model reports back through refresh, setFlag,
 * setItems and updateItems, which drive a loading dialog, and through onPair for toasts. Leaving
 * by back or Up sets RESULT_OK with result 333, while a completed workflow call sets RESULT_OK
 * with result 1002 and closes.
 */
package com.obladex.hcmv3.attendance.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.google.gson.JsonParser
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import app.overtime.PriorOverTimeRequestViewModel
import app.overtime.AttendanceRequestViewModelFactory
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.approval.OvertimeDetailBinding
import app.attendance.listeners.JsonFieldChecker
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.JsonCalendarUtil
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import java.util.LinkedHashMap

class PriorOverTimeRequestWorkflowActivity : BaseActivity(), ProfileActionCallback, PairCallback {
    override val di: DI by closestDI()
    private val factory: AttendanceRequestViewModelFactory by instance()
    private var viewModel: PriorOverTimeRequestViewModel? = null
    private lateinit var binding: OvertimeDetailBinding
    private var loadingDialog: LoadingDialog? = null

    /**
     * Back sends the same RESULT_OK and 333 extra as the Up button, so the caller sees one result
     * for both exits.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("result", "333"))
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prior_over_time_request_workflow)
        viewModel =
            ViewModelProvider(
                viewModelStore, factory, defaultViewModelCreationExtras
            )[PriorOverTimeRequestViewModel::class.java]
        binding.setDetailData(viewModel)
        binding.setDetailViewModel(viewModel!!.uiState)
        viewModel!!.viewCallback = this
        viewModel!!.pairCallback = this

        // The extra is required: a missing formData fails on !!, and text that is not a JSON
        // object makes the JSONObject constructor throw.
        viewModel!!.workflowJson = JSONObject(intent.getStringExtra("formData")!!)

        // The same data is also kept as a Gson JsonObject by round-tripping workflowJson through
        // its string form.
        viewModel!!.requestForm = JsonParser.parseString(viewModel!!.workflowJson.toString()).asJsonObject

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

        binding.scrollView.background = bottomCornersLargeOutlined(authDataHandler.primaryColor.toColorInt())
        binding.timeFromText.setTextColor(authDataHandler.accentColor.toColorInt())
        binding.timeToText.setTextColor(authDataHandler.accentColor.toColorInt())
        binding.remarksText.setTextColor(authDataHandler.textColor.toColorInt())
        binding.hoursText.setTextColor(authDataHandler.accentColor.toColorInt())
        binding.timeFromDivider.setTextColor(authDataHandler.textColor.toColorInt())
        binding.dateFromText.setTextColor(authDataHandler.accentColor.toColorInt())
        binding.actionButton.background = roundedButtonStates(
            authDataHandler.primaryColor.toColorInt()
        )

        // The header and content panels get identical outlined backgrounds built from
        // nbColorPrimary and borderHoverColor.
        binding.headerLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.nbColorPrimary),
            ContextCompat.getColor(this, R.color.borderHoverColor)
        )

        binding.contentLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.nbColorPrimary),
            ContextCompat.getColor(this, R.color.borderHoverColor)
        )

        with(viewModel!!) {
            uiState.run {
                // The profile image URL joins the content provider, the /profile/image/ path, the
                // employee code and a fixed query.
                profileImageUrl =
                    "${authDataHandler.getContentProvider()}/profile/image/${authDataHandler.getEmployeeCode()}?zf=3x"
                notifyPropertyChanged(BR.profileImageUrl)
            }

            uiState.run {
                // getWorkflows is called before the fields are filled. The fields below read only
                // workflowJson.
                getWorkflows(false)
                with(dateFormatAdapter) {
                    // getString throws JSONException when Date is absent, and the same holds for
                    // ToDate, HourString and Remarks below. OverTimeFrom and OverTimeTo are read
                    // instead through JsonCalendarUtil with the clock formatter.
                    date = dateFormatter!!.formatIsoToUk(workflowJson!!.getString("Date"))
                    notifyPropertyChanged(BR.date)

                    overTimeFrom = JsonCalendarUtil.readDecoded(
                        workflowJson, "OverTimeFrom",
                        clockFormatter!!
                    )
                    notifyPropertyChanged(BR.overTimeFrom)

                    toDate = dateFormatter!!.formatIsoToUk(workflowJson!!.getString("ToDate"))
                    notifyPropertyChanged(BR.toDate)

                    overTimeTo = JsonCalendarUtil.readDecoded(
                        workflowJson, "OverTimeTo",
                        clockFormatter!!
                    )
                    notifyPropertyChanged(BR.overTimeTo)

                    hourString = workflowJson!!.getString("HourString")
                    notifyPropertyChanged(BR.hourString)
                    // When JsonFieldChecker finds Remarks equal to the empty string, the bound
                    // remarks field shows - instead of a blank. Any other value is shown as
                    // stored.
                    if (JsonFieldChecker.equalsField(workflowJson, "Remarks", "")) {
                        remarks = "-"
                        notifyPropertyChanged(BR.remarks)
                    } else {
                        remarks = workflowJson!!.getString("Remarks")
                        notifyPropertyChanged(BR.remarks)
                    }

                }
            }
        }
    }

    /**
     * Unlike the request form, the toast is shown before the dialog is dismissed; both happen
     * within this one call.
     */
    override fun setFlag(msg: String, isError: Boolean) {
        if (isError)
            showStatusToast(
                this, msg, type = "w",
                color = authDataHandler.primaryColor.toColorInt()
            )
        if (loadingDialog != null && !isFinishing)
            loadingDialog!!.dismiss()
    }


    /**
     * Ends the loading state without reading the result map.
     */
    override fun setItems(result: Map<*, *>) {
        if (loadingDialog != null && !isFinishing)
            loadingDialog!!.dismiss()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Same result as onBackPressed, so Up and back are indistinguishable to the caller.
            setResult(RESULT_OK, Intent().putExtra("result", "333"))
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun updateItems(result: Map<*, *>) {
        if (loadingDialog != null && !isFinishing)
            loadingDialog!!.dismiss()
        // Only the workflow api closes the screen, after a success toast, with result 1002. Other
        // api values only dismiss the dialog.
        if (result["api"] == "workflow") {
            val message = resources.getString(R.string.successfully_executed)
            showStatusToast(
                this, message, type = "s",
                color = authDataHandler.primaryColor.toColorInt()
            )

            setResult(RESULT_OK, Intent().putExtra("result", "1002"))
            finish()
        }
    }

    /**
     * Creates the dialog once and reuses it afterwards; nothing is shown while the activity is
     * finishing.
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
     * msg becomes the toast type and message its text.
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
