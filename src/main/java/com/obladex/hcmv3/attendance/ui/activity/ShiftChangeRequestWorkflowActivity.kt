/*
 * Shows a read-only summary of a shift change request, built from the formData JSON string sent by
 * ShiftChangeActivity, and reports back through the activity result. onCreate parses that string
 * into both an org.json JSONObject and a Gson JsonObject held by ShiftChangeWorkflowViewModel. It
 * then themes the screen, calls submitWorkflowRequest(false) and fills workflowState with the
 * date, shift names and remarks. The activity is set as the view model's listener and
 * workflowListener. A "workflow" update returns result "1002", while back and the home arrow
 * return "333". Both use RESULT_OK, so the caller must read the "result" extra to tell them apart.
 */
package com.obladex.hcmv3.attendance.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.approval.ShiftRequestBindingBase
import app.attendance.listeners.JsonFieldChecker
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.google.gson.JsonParser
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import app.overtime.ShiftChangeViewModelFactory
import app.overtime.ShiftChangeWorkflowViewModel
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap

class ShiftChangeRequestWorkflowActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    /**
     * Nullable, but assigned at the start of onCreate before any of the !! dereferences that
     * follow.
     */
    private var viewModel: ShiftChangeWorkflowViewModel? = null
    private var progressDialog: LoadingDialog? = null
    private lateinit var binding: ShiftRequestBindingBase

    /**
     * The dialog is dismissed for every update. Only the "workflow" api shows the submitted toast,
     * sets result "1002" and closes the screen; other apis leave it open.
     */
    override fun updateItems(items: Map<*, *>) {
        if(progressDialog!=null&&!isFinishing) progressDialog!!.dismiss()

        if (items["api"] == "workflow") {

            val msg = resources.getString(R.string.request_submitted)

            showStatusToast(this@ShiftChangeRequestWorkflowActivity,
                msg,"s",Color.parseColor(authDataHandler.primaryColor))

            val intent = Intent().putExtra("result", "1002")

            setResult(Activity.RESULT_OK, intent)

            finish()
        }


    }

    /**
     * The state string is passed straight through as the toast type, so the caller chooses the
     * style.
     */
    override fun onPair(state: String, message: String) {
        showStatusToast(this@ShiftChangeRequestWorkflowActivity,
            message,state, Color.parseColor(authDataHandler.primaryColor))
    }

    /**
     * Only ends loading; the source map is ignored.
     */
    override fun setItems(source: Map<*, *>) {

        if(progressDialog!=null&&!isFinishing) progressDialog!!.dismiss()

    }

    /**
     * A true state adds a warning toast and a false state only dismisses the dialog. Unlike the
     * form screen, no view model flag is reset here.
     */
    override fun setFlag(message: String, state: Boolean) {
        if (state) {
            showStatusToast(this@ShiftChangeRequestWorkflowActivity, message, "w",
                Color.parseColor(authDataHandler.primaryColor))
        }
        if(progressDialog!=null&&!isFinishing) progressDialog!!.dismiss()
    }

    /**
     * Creates the dialog on first use and shows that same instance afterwards; nothing is shown
     * while the activity is finishing.
     */
    override fun refresh() {
        if (null == progressDialog && !isFinishing) {
            progressDialog =
                LoadingDialog.Creator.createAndShow(this@ShiftChangeRequestWorkflowActivity)
            if(!isFinishing) progressDialog!!.show()
        } else {
            if(!isFinishing) progressDialog!!.show()
        }
    }


    override val di: DI by closestDI()

    private val factory: ShiftChangeViewModelFactory by instance()

    /**
     * Returns "333" with RESULT_OK, the same pair the home arrow sends, so leaving without
     * submitting is reported the same way either way.
     */
    override fun onBackPressed() {
        val intent = Intent().putExtra("result", "333")

        setResult(Activity.RESULT_OK, intent)

        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this@ShiftChangeRequestWorkflowActivity, R.layout.activity_shift_change_request_workflow)

        viewModel = ViewModelProvider(this, factory)[ShiftChangeWorkflowViewModel::class.java]


        binding.setViewModel(viewModel)
        binding.setItem(viewModel!!.workflowState)

        viewModel!!.listener = this
        viewModel!!.workflowListener = this

        // getStringExtra with !! throws if the caller left out formData, and JSONObject throws
        // JSONException on malformed text.
        viewModel!!.formDataJson = JSONObject(intent.getStringExtra("formData")!!)

        // The Gson copy comes from re-serialising the org.json object, so both holders start with
        // the same content.
        viewModel!!.formDataHolder = JsonParser.parseString(viewModel!!.formDataJson.toString()).asJsonObject

        val primaryColor = Color.parseColor(authDataHandler.primaryColor)

        binding.toolbar.setBackgroundColor(primaryColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)

        val window = this.window
        // let the window draw the status bar background instead of a translucent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Change the statusbar color
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)

        val inputBg = bottomCornersLargeOutlined(Color.parseColor(authDataHandler.primaryColor))


        binding.scrollView.setBackground(inputBg)

        // Each text colour is parsed from authDataHandler.textColor, and an unparseable value
        // makes Color.parseColor throw.
        binding.nameText.setTextColor(Color.parseColor(authDataHandler.textColor))

        binding.dateText.setTextColor(Color.parseColor(authDataHandler.textColor))

        binding.dateButton.setTextColor(Color.parseColor(authDataHandler.textColor))

        binding.codeText.setTextColor(Color.parseColor(authDataHandler.textColor))

        val btnBg = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor))

        binding.finishButton.setBackground(btnBg)

        val currentShiftDetailsBg = topCornersThickOutlined(ContextCompat.getColor(this,
            R.color.white_override),
            ContextCompat.getColor(this, R.color.txt_f8))

        binding.currentShiftText.setBackground(currentShiftDetailsBg)

        val newShiftDetailsBg = topCornersThickOutlined(ContextCompat.getColor(this,
            R.color.white_override),
            ContextCompat.getColor(this, R.color.txt_f8))

        binding.newShiftText.setBackground(newShiftDetailsBg)

        val userAuth = viewModel!!.authDataHandler
        val profileImageUrl = "${userAuth.getContentProvider()}/profile/image/${userAuth.getEmployeeCode()}?zf=3x"

        viewModel!!.workflowState.imageUrl = profileImageUrl

        viewModel!!.workflowState.notifyPropertyChanged(BR.imageUrl)

        // Called with false before workflowState is filled from formDataJson below.
        viewModel!!.submitWorkflowRequest(false)

        // The ISO Date value is reformatted to UK form for display. getString throws JSONException
        // if Date is missing.
        viewModel!!.workflowState.date = viewModel!!.dateFormatAdapter.dateFormatter!!.formatIsoToUk(viewModel!!.formDataJson!!.getString("Date"))

        viewModel!!.workflowState.notifyPropertyChanged(BR.date)

        // org.json isNull is true both for a missing key and for an explicit JSON null, so either
        // case shows "-".
        if (viewModel!!.formDataJson!!.isNull("CurrentShiftName")) {
            viewModel!!.workflowState.currentShiftName = "-"

            viewModel!!.workflowState.notifyPropertyChanged(BR.currentShiftName)
        } else {
            viewModel!!.workflowState.currentShiftName = viewModel!!.formDataJson!!.getString("CurrentShiftName")

            viewModel!!.workflowState.notifyPropertyChanged(BR.currentShiftName)
        }

        // Unlike CurrentShiftName, there is no fallback here: a missing NewShiftName throws
        // JSONException.
        viewModel!!.workflowState.newShiftName = viewModel!!.formDataJson!!.getString("NewShiftName")

        viewModel!!.workflowState.notifyPropertyChanged(BR.newShiftName)

        // If JsonFieldChecker.equalsField reports that Remarks matches an empty string, "-" is
        // shown. Otherwise getString reads the value and throws if the key is absent.
        if (JsonFieldChecker.equalsField(viewModel!!.formDataJson, "Remarks", "")) {
            viewModel!!.workflowState.remarks = "-"

            viewModel!!.workflowState.notifyPropertyChanged(BR.remarks)
        } else {
            viewModel!!.workflowState.remarks = viewModel!!.formDataJson!!.getString("Remarks")

            viewModel!!.workflowState.notifyPropertyChanged(BR.remarks)
        }
    }


    /**
     * Home does the same as onBackPressed: it returns "333" with RESULT_OK and finishes. Other
     * items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retValue = true

        val id = item.itemId

        when (id) {

            android.R.id.home -> {
                val intent = Intent().putExtra("result", "333")

                setResult(Activity.RESULT_OK, intent)

                finish()

            }


            else -> retValue = super.onOptionsItemSelected(item)
        }

        return retValue
    }
}
