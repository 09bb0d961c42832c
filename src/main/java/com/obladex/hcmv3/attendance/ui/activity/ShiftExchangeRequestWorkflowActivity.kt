/*
 * Shows the shift exchange request built on the previous screen, fetches the approval workflow for
 * it, and reports back to the caller through the activity result. onCreate reads the required
 * formData extra into the view model twice, as an org.json JSONObject and as a Gson JsonObject,
 * then themes the views and starts fetchWorkflows. After that it copies the date, shift names,
 * employee name and remarks from the JSON into titleState. refresh shows the shared
 * progressDialog; setFlag, setItems and updateItems dismiss it, and a "workflow" response ends the
 * screen with RESULT_OK. Back and the toolbar home button also return RESULT_OK, with a different
 * result extra.
 */
package com.obladex.hcmv3.attendance.ui.activity

import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.approval.ShiftListBindingBase
import app.attendance.listeners.JsonFieldChecker
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import com.google.gson.JsonParser
import com.obladex.hcmv3.R
import app.overtime.ShiftExchangeViewModelFactory
import app.overtime.ShiftExchangeWorkflowViewModel
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ShiftExchangeRequestWorkflowActivity : BaseActivity(), ProfileActionCallback, PairCallback {


    override val di: DI by closestDI()


    private val factory: ShiftExchangeViewModelFactory by instance()

    private lateinit var binding: ShiftListBindingBase
    private lateinit var viewModel: ShiftExchangeWorkflowViewModel

    /**
     * Null until the first refresh call creates it; the dismiss paths check for null before
     * touching it.
     */
    private var progressDialog: LoadingDialog? = null


    /**
     * Back returns RESULT_OK with result "333" rather than RESULT_CANCELED, so the caller receives
     * an intent on this path as well.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK, Intent().putExtra("result","333"))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shift_exchange_request_workflow)
        val mainViewModelFactory = factory
        // Fetched through viewModelStore, so a configuration change reuses the existing view model
        // instead of calling the factory again.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                mainViewModelFactory,
                defaultViewModelCreationExtras
            )[ShiftExchangeWorkflowViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.setItem(viewModel.titleState)
        viewModel.profileCallback = this
        viewModel.pairCallback = this

        // The formData extra is required: the !! throws if it is absent, and JSONObject throws
        // JSONException if the string is not a JSON object.
        viewModel.formJson = JSONObject(intent.getStringExtra("formData")!!)

        // formRequest is a Gson JsonObject parsed from formJson's text, so later edits to one are
        // not seen in the other.
        viewModel.formRequest = JsonParser.parseString(viewModel.formJson.toString()).asJsonObject

        val headerColor = Color.parseColor(authDataHandler.getPrimaryColor())
        with(binding) {
            toolbar.setBackgroundColor(headerColor)
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)

        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_button_yellow)

        val window = this.window
        // Drawing system bar backgrounds while clearing translucent status lets the statusBarColor
        // below take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.getPrimaryColor())


        // The scroll view gets the primary colour with large bottom corners, the same colour as
        // the toolbar and status bar.
        val scrollViewBg =
            bottomCornersLargeOutlined(Color.parseColor(authDataHandler.getPrimaryColor()))
        with(binding) {
            scrollView.background = scrollViewBg


            val titleColor = Color.parseColor(authDataHandler.getAccentColor())
            dateText.setTextColor(titleColor)

            val titleColorv5 = Color.parseColor(authDataHandler.getAccentColor())
            valueText.setTextColor(titleColorv5)

            val titleColorv6 = Color.parseColor(authDataHandler.getAccentColor())
            typeText.setTextColor(titleColorv6)

            val titleColorv7 = Color.parseColor(authDataHandler.getAccentColor())
            labelText.setTextColor(titleColorv7)

            val titleColorv8 = Color.parseColor(authDataHandler.getAccentColor())
            statusText.setTextColor(titleColorv8)

            val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
            val roundShape = roundedButtonStates(primaryColor)
            button.background = roundShape

            val detailLayoutBg =
                topCornersThickOutlined(ContextCompat.getColor(this@ShiftExchangeRequestWorkflowActivity, R.color.white),
                    ContextCompat.getColor(this@ShiftExchangeRequestWorkflowActivity, R.color.arc_light))
            detailLayout.background = detailLayoutBg

            val contentLayoutBg =
                topCornersThickOutlined(ContextCompat.getColor(this@ShiftExchangeRequestWorkflowActivity, R.color.white),
                    ContextCompat.getColor(this@ShiftExchangeRequestWorkflowActivity, R.color.arc_light))
            contentLayout.background = contentLayoutBg

        }

        // The numbers passed to notifyPropertyChanged are the generated binding field ids
        val handler = viewModel.authDataHandler
        val titleState = viewModel.titleState
        titleState.avatar = "${handler.getContentProvider()}/profile/image/${handler.getEmployeeCode()}?zf=3x"
        titleState.notifyPropertyChanged(184)
        // Issued after profileCallback and pairCallback are set, so the responses reach this screen.
        viewModel.fetchWorkflows(false)

        val dateHelper = viewModel.dateFormatAdapter.dateFormatter
        // The "Date" field is formatted with the view model's date formatter.
        titleState.value = dateHelper.formatIsoToUk(viewModel.formJson!!.getString("Date"))
        titleState.notifyPropertyChanged(103)

        // Like Date, these getString calls throw JSONException if the key is missing. The current
        // shift name goes to label, the new shift name to status and the employee name to type.
        titleState.label = viewModel.formJson!!.getString("CurrentShiftName")
        titleState.notifyPropertyChanged(98)

        titleState.status = viewModel.formJson!!.getString("NewShiftName")
        titleState.notifyPropertyChanged(234)

        titleState.type = viewModel.formJson!!.getString("EmployeeName")
        titleState.notifyPropertyChanged(156)

        // When JsonFieldChecker.equalsField matches Remarks against an empty string, name shows
        // "-"; otherwise the Remarks text is used as is. Both branches notify the same binding
        // field.
        if (JsonFieldChecker.equalsField(viewModel.formJson, "Remarks", "")) {
            titleState.name = "-"
            titleState.notifyPropertyChanged(275)
        } else {
            titleState.name = viewModel.formJson!!.getString("Remarks")
            titleState.notifyPropertyChanged(275)
        }



    }

    /**
     * The home button returns the same RESULT_OK and "333" extra as onBackPressed, so both exits
     * look alike to the caller.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                setResult(Activity.RESULT_OK, Intent().putExtra("result","333"))
                finish()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Forwards message and its type to showStatusToast, tinted with the primary colour.
     */
    override fun onPair(type: String, message: String) {
        val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
        showStatusToast(this,message, type, primaryColor)
    }


    /**
     * Creates the dialog on the first call while the activity runs, otherwise shows the existing
     * one. A null dialog on a finishing activity reaches the else branch, but the isFinishing
     * check skips the !!.
     */
    override fun refresh() {
        if( progressDialog == null && !isFinishing){
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if( !isFinishing ){
                progressDialog!!.show()
            }
        }else{
            if( !isFinishing ){
                progressDialog!!.show()
            }
        }
    }

    /**
     * The "w" toast appears only when finished is true, while the dialog is dismissed whenever it
     * exists and the activity is not finishing.
     */
    override fun setFlag(message: String, finished: Boolean) {
        if(finished){
            val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
            showStatusToast(this, message, "w", primaryColor)
        }

        if(progressDialog != null){
            if( !isFinishing ){
                progressDialog!!.dismiss()
            }
        }
    }


    override fun setItems(items: Map<*, *>) {

        if(progressDialog != null){
            if( !isFinishing ){
                progressDialog!!.dismiss()
            }
        }

    }

    /**
     * The dialog is dismissed before the workflow branch calls finish, while isFinishing is still
     * false, so the dismiss is not skipped.
     */
    override fun updateItems(items: Map<*, *>) {

        if(progressDialog != null){
            if( !isFinishing ){
                progressDialog!!.dismiss()
            }
        }

        // Only a "workflow" response ends the screen: a success toast is shown and RESULT_OK is
        // returned with result "1002". Other api values leave the screen open.
        if(items["api"] == "workflow" ){
            val message = resources.getString(R.string.request_successful)
            val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
            showStatusToast(this, message, "s", primaryColor)

            this.setResult(Activity.RESULT_OK, Intent().putExtra("result", "1002"))
            finish()
        }
    }



}
