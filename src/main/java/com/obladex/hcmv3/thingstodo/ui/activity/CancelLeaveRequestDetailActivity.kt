/*
 * Fills a leave cancellation approval screen from the intent extras and leaves the actions to
 * CancelLeaveRequestViewModel. The request's leaveDetails JSON fills leaveForm, and its
 * approverName array fills two index-aligned lists: names for the spinner and employee codes. The
 * view model answers through ProfileActionCallback and PairCallback: refresh shows a loading
 * dialog, the other callbacks hide it, and an "approve" update returns RESULT_OK with the row's
 * ids.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.requisition.ApprovalRequest
import app.requisition.CancelLeaveRequestViewModel
import app.requisition.SelectedIndex
import app.requisition.ViewModelFactory
import app.ui.binding4.EditProfileBinding
import app.util.LoadingDialog
import app.util.showStatusToast
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * One leave cancellation request from the approver's things to do (dataObj, an ApprovalRequest of module 2,
 * object 22; position and positionChild locate its row). Shows the request and approves or rejects it with remarks
 * and the next approver (ProfileDetailsBinding's buttons call the view model); returns "100".
 */
class CancelLeaveRequestDetailActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    override val di: DI by closestDI()
    private val factory: ViewModelFactory by instance()
    lateinit var viewModel: CancelLeaveRequestViewModel
    lateinit var binding: EditProfileBinding
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_leave_request_detail)
        viewModel = ViewModelProvider(this, factory)[CancelLeaveRequestViewModel::class.java]
        binding.setPresenter(viewModel)
        binding.setModel(viewModel.leaveForm)
        viewModel.view = this
        viewModel.messageSink = this
        // Casting with as Int throws when the extra is missing, so the starter must put position
        // and positionChild as well as dataObj.
        viewModel.pendingChildren = intent.getSerializableExtra("position") as Int
        viewModel.pendingCount = intent.getSerializableExtra("positionChild") as Int
        val request = intent.getSerializableExtra("dataObj") as ApprovalRequest
        viewModel.selectedRequest = request
        // The request form: the leave being cancelled and the days asked
        val form = JSONObject(request.leaveDetails.ifEmpty { "{}" })
        // An empty leaveDetails was parsed as "{}", so each optString read below yields "" instead
        // of JSONObject throwing.
        viewModel.message = form

        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)

        val dates = viewModel.dateFormatAdapter.dateFormatter
        viewModel.leaveForm.apply {
            titleText = request.employeeName
            countText = dates.format(request.requesterName)
            statusText = form.optString("LeaveTypeName")
            emailText = dates.format(form.optString("StartDate"))
            mobileText = dates.format(form.optString("EndDate"))
            addressText = form.optString("NoOfDays")
            // optString gives "" for a missing key and "null" for a JSON null, so both cases show
            // "-".
            val remarks = form.optString("Remarks")
            cityText = if (remarks == "" || remarks == "null") "-" else remarks
            notifyChange()
        }

        // The next approvers: names in the spinner, codes at the same index
        viewModel.iteration = 0
        // The view model outlives a configuration change, so the lists are cleared first;
        // otherwise each recreation would append the approvers again.
        viewModel.statusMessages.clear()
        viewModel.records.clear()
        // Each entry needs an int employeeCode and a string name; getInt or getString throws
        // JSONException otherwise.
        val approvers = JSONArray(request.approverName.ifEmpty { "[]" })
        for (i in 0 until approvers.length()) {
            val approver = approvers.getJSONObject(i)
            viewModel.records.add(SelectedIndex().apply { index = approver.getInt("employeeCode") })
            viewModel.statusMessages.add(approver.getString("name"))
        }
        // Preselects the first approver, so iteration becomes 1042 when the first entry's
        // employeeCode is 1042; with no approvers it stays 0 and the section is hidden.
        if (viewModel.records.isNotEmpty()) viewModel.iteration = viewModel.records[0].index
        viewModel.leaveForm.showList = viewModel.records.isNotEmpty()
        binding.dropdown.adapter = viewModel.adapter
        viewModel.adapter.updateItems(this, viewModel.statusMessages)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = viewModel.dialogHelper
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Leaving by the home arrow sets no result, so the caller receives RESULT_CANCELED.
        if (item.itemId == android.R.id.home) { finish(); return true }
        return super.onOptionsItemSelected(item)
    }

    override fun onPair(status: String, message: String) {
        showStatusToast(this, message, status, Color.parseColor(authDataHandler.primaryColor))
        dismissLoading()
    }

    /**
     * The payload is ignored; these callbacks only close the loading dialog.
     */
    override fun setItems(items: Map<*, *>) = dismissLoading()

    override fun setFlag(key: String, value: Boolean) = dismissLoading()

    /** Only "approve" closes the screen, with the row's ids and whether it succeeded. */
    override fun updateItems(data: Map<*, *>) {
        // The map's values are strings: toInt throws NumberFormatException on a non-number, and a
        // missing key fails the cast. success is true only for the exact string "true", so
        // objectId "22" with success "True" gives 22 and false.
        if (data["api"] == "approve") {
            setResult(RESULT_OK, Intent().putExtra("result", "100")
                .putExtra("objectId", (data["objectId"] as String).toInt())
                .putExtra("moduleId", (data["moduleId"] as String).toInt())
                .putExtra("position", (data["position"] as String).toInt())
                .putExtra("positionChild", (data["positionChild"] as String).toInt())
                .putExtra("success", data["success"] == "true"))
            dismissLoading()
            finish()
        } else dismissLoading()
    }

    override fun refresh() {
        // The first call creates and shows the dialog, and later calls reshow the same one;
        // nothing is shown once the activity is finishing.
        if (loadingDialog == null && !isFinishing) loadingDialog = LoadingDialog.Creator.createAndShow(this)
        else if (!isFinishing) loadingDialog!!.show()
    }

    private fun dismissLoading() {
        if (loadingDialog != null && !isFinishing) loadingDialog!!.dismiss()
    }
}
