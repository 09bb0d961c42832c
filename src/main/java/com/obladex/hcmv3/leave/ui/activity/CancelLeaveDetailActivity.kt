/*
 * Shows one leave record passed in under the "cancelLeaveModel" extra and leads the user into the
 * cancellation workflow. onCreate binds the view model, colours the views from authDataHandler's
 * theme colours, fills the view model's errorState with the record's dates and details, and turns
 * the record's sessions JSON into one adapter row per date. The activity passes itself to the view
 * model as listener and action listener. Its callback methods show or hide a shared loading
 * dialog, show toasts, and open CancelLeaveWorkflowActivity, whose result can close this screen.
 * onDestroy detaches the adapter's listener.
 */
package com.obladex.hcmv3.leave.ui.activity

import adapters.LeaveRequestAdapter
import adapters.*
import app.leave.viewmodel.LeaveTypeItem
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.leave.viewmodel.CancelLeaveDetailViewModel
import app.leave.viewmodel.CancelLeaveDetailFactory
import com.obladex.hcmv3.leave.ui.model.CancelLeaveModel
import app.leave.viewmodel.LeaveRequestInfo
import app.databinding2.EditFormBinding
import app.leave.callbacks.CancelLeaveItemListener
import org.json.JSONArray
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.pillOutlined
import app.util.roundedButtonStates
import app.util.ColorVariant.Companion.scaleAlpha
import app.util.showStatusToast
import app.util.topCornersLargeOutlined
import app.util.topCornersThickOutlined
import app.util.topHalfRoundedOutlined

/**
 * Implements three callback interfaces so the view model and the adapter listener can drive the
 * screen; refresh, setFlag and updateItems share the single loading dialog below.
 */
class CancelLeaveDetailActivity : BaseActivity(), ProfileActionCallback, ValueCallback, PairCallback {
    lateinit var binding: EditFormBinding
    lateinit var viewModel: CancelLeaveDetailViewModel
    /**
     * Null until the first refresh creates it, then reused; the dismiss paths check for null so
     * they are harmless before any loading starts.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Registered while the activity is being constructed, because launchers must exist before the
     * activity is started. A submitted workflow ("100") also closes this screen; back ("333") keeps it.
     */
    private val workflowLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(
        StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK && result.data?.getStringExtra("result") == "100") {
            finish()
        }
    }

    override val di: DI by closestDI()

    /**
     * Resolved lazily through the closest DI container the first time onCreate reads it.
     */
    private val factory: CancelLeaveDetailFactory by instance<CancelLeaveDetailFactory>()
    /**
     * Ignores both arguments and only hides the loading dialog, skipping it while the activity is
     * finishing.
     */
    override fun setFlag(name: String, flag: Boolean) {
        if (progressDialog != null && !isFinishing){
            progressDialog?.dismiss()
        }
    }

    /**
     * Only the exact string "finish" closes the screen; any other result is ignored.
     */
    override fun onResult(result: String) {
        if (result == "finish") {
            finish()
        }
    }

    override fun setItems(items: Map<*, *>) {

    }

    override fun onPair(title: String, message: String) {
        // showStatusToast receives message before title, and the toast is tinted with the theme's
        // primary colour.
        showStatusToast(this, message,title, authDataHandler.primaryColor.toColorInt())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_leave_detail)
        // The view model is scoped to this activity and survives recreation, so its adapter and
        // leaveDays list are reused by later calls of onCreate.
        viewModel = ViewModelProvider(this, factory)[CancelLeaveDetailViewModel::class.java]
        binding.dataModel = viewModel
        binding.uiModel = viewModel.errorState

        // Precondition: the launching intent must carry a LeaveTypeItem under "cancelLeaveModel";
        // if it is missing, this non-null cast throws.
        viewModel.statusHolder = intent.getSerializableExtra("cancelLeaveModel") as LeaveTypeItem
        viewModel.listener = this
        viewModel.actionListener = this

        // Theme colours are stored as strings, and toColorInt throws if one of them is not a
        // parseable colour.
        val primary = authDataHandler.primaryColor.toColorInt()
        val secondary = authDataHandler.secondaryColor.toColorInt()

        binding.toolbar.setBackgroundColor(primary)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        window.apply {
            // The system bar background flag must be set, or statusBarColor has no effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = authDataHandler.primaryColor.toColorInt()
        }

        val listBackground = primary
        binding.scrollView.setBackgroundColor(listBackground)

        // Item list background
        val itemListBg = secondary.scaleAlpha(0.1f)
        binding.rootLayout.setBackgroundColor(primary)
        binding.hintText.setTextColor(primary)
        binding.errorText.setTextColor(authDataHandler.getSecondaryTextColor().toColorInt())
        binding.titleText.setTextColor(primary)
        binding.countText.setTextColor(primary)
        binding.footerText.setTextColor(authDataHandler.getSecondaryTextColor().toColorInt())
        binding.itemList.setBackgroundColor(itemListBg)
        binding.dividerTop.setBackgroundColor(secondary.scaleAlpha(0.2f))
        binding.footerText.background = pillOutlined(
            secondary.scaleAlpha(0.2f),
            secondary.scaleAlpha(0.1f))

        binding.errorText.background = topHalfRoundedOutlined(itemListBg, itemListBg)
        binding.titleText.background = topHalfRoundedOutlined(itemListBg, itemListBg)
        binding.bottomLayout.background = topCornersLargeOutlined(authDataHandler.surfaceColor.toColorInt())

        binding.sizeText.setTextColor(secondary)
        // Submit button
        binding.submitButton.background = roundedButtonStates(primary)
        binding.inputField.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.secondary_text),
            ContextCompat.getColor(this, R.color.warning_accent)
        )
        val adapter = viewModel.adapter
        // setHasStableIds throws once the adapter has observers, so it is only called the first
        // time this shared adapter is set up.
        if (!adapter.hasStableIds()) {
            adapter.setHasStableIds(true)
        }
        val layoutManager = LinearLayoutManager(this)
        binding.itemList.apply {
            this.layoutManager = layoutManager
            // Nested scrolling is turned off so that the enclosing scrollView does all the
            // scrolling.
            setHasFixedSize(true)
            this.adapter = adapter
            isNestedScrollingEnabled = false
        }

        // The listener is set on this adapter instance, and is replaced each time this screen is
        // created.
        adapter.listener = CancelLeaveItemListener(this)
        // Set from the intent above, so the !! cannot fail here.
        val json = viewModel.statusHolder!!
        viewModel.run {
            // Hourly records show start and end date with time and lock the field. Other records
            // show two dates only and leave it enabled.
            if(json.isHourly){
                errorState.apply {
                    header = context.resources.getString(R.string.startTime)
                    fromDate = "${formatSelector.dateFormatter!!.formatIsoToUk(json.hourlyFromDate)}: ${formatSelector.clockFormatter!!.toAmPm(json.fromTime)}"
                    toDate = "${formatSelector.dateFormatter!!.formatIsoToUk(json.hourlyToDate)}: ${formatSelector.clockFormatter!!.toAmPm(json.toTime)}"
                    note = json.hourString
                    enabled = false
                }}else {
                errorState.apply {
                    header = context.resources.getString(R.string.remainingLeave)
                    fromDate = formatSelector.dateFormatter!!.formatIsoToUk(json.startDate)
                    toDate = formatSelector.dateFormatter!!.formatIsoToUk(json.endDate)
                    note = json.noOfDays
                    enabled = true
                }}
            errorState.apply {
                attachedDocument = json.attachedDocument
                // An empty reason or covering person shows "-" so the field is not left blank.
                if(json.leaveReasonName == ""){
                    leaveReasonName = "-"
                }else{
                    leaveReasonName = json.leaveReasonName
                }
                if(json.coveringPersonName == ""){
                    coveringPersonName = "-"
                }else{
                    coveringPersonName = json.coveringPersonName
                }
                visible = true
            }
        }
        val leaveDays = viewModel.leaveDays
        // Cleared because the list lives in the view model and would still hold the rows from an
        // earlier creation of this screen.
        leaveDays.clear()
        val newList = ArrayList<LeaveRequestInfo>()
        // sessions must be a JSON array string whose objects all have firstHalf, leaveDetailId and
        // leaveDate; any missing key throws JSONException out of onCreate.
        val array = JSONArray(json.sessions)
        for (i in 0 until array.length()) {
            val detailJson = array.getJSONObject(i)
            val status = detailJson.getBoolean("firstHalf")
            // A first-half entry stores its id in leaveId, and any other entry stores it in
            // leaveTypeId; the unused slot gets -1. Example: {firstHalf:true, leaveDetailId:7,
            // leaveDate:D} becomes (7, -1, D, true, false).
            val leaveId = if (status) detailJson.getInt("leaveDetailId") else -1
            val leaveTypeId = if (status) -1 else detailJson.getInt("leaveDetailId")
            val date = detailJson.getString("leaveDate")
            newList.add(LeaveRequestInfo(leaveId, leaveTypeId, date, status, !status))
        }
        // Keeps the first entry for each distinct date, in the order the dates first appear; only
        // its date is used below.
        val uniqueItems  = ArrayList<LeaveRequestInfo>()
        for (item in newList) {
            val exists = uniqueItems.any { it.leaveDate == item.leaveDate }
            if (!exists) {
                uniqueItems.add(item)
            }
        }
        // Merges all entries for a date into one row. A first-half entry sets leaveId and status,
        // and any other entry sets leaveTypeId and intraHour. Example: (7,-1,D,true,false) and
        // (-1,9,D,false,true) merge into (7,9,D,true,true). If two entries of the same half share
        // a date, the later one's id wins.
        for (item in uniqueItems) {
            var leaveId = -1
            var leaveDate = ""
            var leaveTypeId = -1
            var status = false
            var intraHour = false
            for (i in newList.indices) {
                if(newList[i].leaveDate == item.leaveDate){
                    if(newList[i].firstHalf){
                        leaveId = newList[i].leaveId
                        leaveDate = newList[i].leaveDate
                        status = true
                    }else {
                        leaveTypeId = newList[i].leaveTypeId
                        leaveDate = newList[i].leaveDate
                        intraHour = true
                    }
                }
            }
            leaveDays.add(LeaveRequestInfo(leaveId, leaveTypeId,leaveDate,status, intraHour))
        }
        // The adapter gets the view model's own list instance rather than a copy, and
        // notifyDataSetChanged redraws every row.
        adapter.items = leaveDays
        adapter.context = viewModel.context
        adapter.notifyDataSetChanged()
    }
    override fun onDestroy() {
        // The adapter outlives this activity inside the view model, so the listener built around
        // this instance is dropped here to avoid keeping a destroyed activity referenced.
        viewModel.adapter.listener = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow just closes this screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun updateItems(item: Map<*, *>) {
        // Only the "cancelLeave" result opens the workflow. It passes the form data, the same
        // leave record and finalCount, and a missing key is sent as a null extra. The loading
        // dialog is hidden in every case.
        if (item["api"] == "cancelLeave") {
            val intent = Intent(this, CancelLeaveWorkflowActivity::class.java).
            putExtra("formData", item["formData"] as String?).
            putExtra("cancelLeaveModel", viewModel.statusHolder).
            putExtra("finalCount", item["finalCount"] as String?)
            workflowLauncher.launch(intent)
        }
        if (progressDialog != null && !isFinishing){
            progressDialog?.dismiss()
        }
    }

    /**
     * Creates and shows the loading dialog on the first call, and re-shows the same instance on
     * later calls; nothing is shown while the activity is finishing.
     */
    override fun refresh() {
        if(progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if(!isFinishing){
                progressDialog?.show()
            }
        }else{
            if(!isFinishing){
                progressDialog?.show()
            }
        }
    }
}
