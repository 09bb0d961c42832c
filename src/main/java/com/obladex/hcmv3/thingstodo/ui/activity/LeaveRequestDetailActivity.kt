/*
 * Fills a leave approval screen from the intent extras and leaves the actions to
 * LeaveRequestDetailViewModel. The request's detailsJson fills remarksHolder, its workflowSteps
 * array fills the next-approver spinner, and the form's Attachments array fills the attachment
 * list. Two token-refresh calls then load the requester's leave types and who else is on leave.
 * Replies arrive through ProfileActionCallback and PairCallback: "approve" returns RESULT_OK with
 * the row's ids, and "attachment" writes the decoded file to the external cache and opens it.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.handlers.LeaveAttachmentListener
import app.handlers.LeaveRequestCallbacks
import app.requisition.CachedItem
import app.requisition.LeaveItem
import app.requisition.LeaveRequestDetailViewModel
import app.requisition.LeaveRequestDetailViewModelFactory
import app.requisition.LeaveTypesCallback
import app.requisition.SelectedIndex
import app.requisition.WhoElseLeavesCallback
import app.ui.adapter.HolidayAdapter
import app.ui.binding4.SettingsBinding
import app.util.LoadingDialog
import app.util.showStatusToast
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.io.File

/**
 * One leave request from the approver's things to do (dataObj, a LeaveItem; position and positionChild locate its
 * row). Shows the request form, the requester's leave balance, who else is on leave and the attachments, and
 * approves or rejects it with remarks and the next approver (FormBinding3 calls submitApproval); returns "100".
 */
class LeaveRequestDetailActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    override val di: DI by closestDI()
    private val factory: LeaveRequestDetailViewModelFactory by instance()
    lateinit var viewModel: LeaveRequestDetailViewModel
    lateinit var binding: SettingsBinding
    /** The attachment being opened (its index in viewModel.approvers). */
    @JvmField var pageIndex = 0
    /**
     * Registering in a property initializer happens during construction, before the activity
     * starts, as the Activity Result API requires; the callback receives each requested permission
     * mapped to whether it was granted.
     */
    val resultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(),
            LeaveRequestCallbacks(this) as ActivityResultCallback<Map<String, Boolean>>)
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_request_detail)
        viewModel = ViewModelProvider(this, factory)[LeaveRequestDetailViewModel::class.java]
        binding.setDetailModel(viewModel)
        binding.setSettingsModel(viewModel.remarksHolder)
        viewModel.view = this
        viewModel.messageView = this
        // Casting with as Int throws when position or positionChild is missing, so the starter
        // must put both along with dataObj.
        viewModel.selectedIndex = intent.getSerializableExtra("position") as Int
        viewModel.pendingIndex = intent.getSerializableExtra("positionChild") as Int
        val request = intent.getSerializableExtra("dataObj") as LeaveItem
        viewModel.selectedRequest = request
        // detailsJson must be a JSON object string; JSONObject throws JSONException for anything
        // else, an empty string included.
        val form = JSONObject(request.detailsJson)
        viewModel.detailJson = form

        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)
        // The avatar URL joins the content provider prefix, the request's imageId, a slash, the
        // schema code and a fixed query; the placeholder shows while loading and on failure.
        Picasso.get().load("${authDataHandler.getContentProvider()}${request.imageId}/${authDataHandler.getDBSchemaCode()}?zf=3x")
            .placeholder(R.drawable.ic_user_placeholder).error(R.drawable.ic_user_placeholder).noFade().into(binding.avatarImage)

        // The form: requester, leave type, period and days (hours for an hourly leave), the requester's remarks
        val dates = viewModel.dateFormatAdapter.dateFormatter
        viewModel.remarksHolder.apply {
            cardTitle = request.title
            cardSubtitle = dates.format(request.date)
            labelText = form.optString("LeaveTypeName")
            // optBoolean gives false when IsHourly is absent, so such a form shows days. For an
            // hourly form with FromTime "09:00", the from row reads the formatted HourlyFromDate,
            // a space, then 09:00.
            if (form.optBoolean("IsHourly")) {
                infoText = getString(R.string.things_to_do_leave_r_detail_no_hours)
                rowTwoText = dates.format(form.optString("HourlyFromDate")) + " " + form.optString("FromTime")
                rowThreeText = dates.format(form.optString("HourlyToDate")) + " " + form.optString("ToTime")
                rowFourText = form.optString("HourString")
            } else {
                infoText = getString(R.string.things_to_do_leave_r_detail_no_days)
                rowTwoText = dates.format(form.optString("StartDate"))
                rowThreeText = dates.format(form.optString("EndDate"))
                rowFourText = form.optString("NoOfDays")
            }
            val remarks = form.optString("Remarks")
            // optString gives "" for a missing key and "null" for a JSON null; both show "-".
            helperText = if (remarks == "" || remarks == "null") "-" else remarks
            notifyChange()
        }

        // The next approvers: names in the spinner, codes at the same index
        viewModel.nextApproverCode = 0
        // The view model outlives a configuration change, so the lists are cleared before
        // refilling; otherwise a rotation would append every approver and attachment again.
        viewModel.filePaths.clear()
        viewModel.workflowSteps.clear()
        // Each entry needs an int employeeCode and a string name, or JSONException is thrown.
        val approvers = JSONArray(request.workflowSteps)
        for (i in 0 until approvers.length()) {
            val approver = approvers.getJSONObject(i)
            viewModel.workflowSteps.add(SelectedIndex().apply { index = approver.getInt("employeeCode") })
            // Spinner position i shows the name whose approver code is workflowSteps[i].index.
            viewModel.filePaths.add(approver.getString("name"))
        }
        // Preselects the first approver's code, for example 1042 when the first entry's
        // employeeCode is 1042; with none it stays 0 and the list title is hidden.
        if (viewModel.workflowSteps.isNotEmpty()) viewModel.nextApproverCode = viewModel.workflowSteps[0].index
        viewModel.remarksHolder.listTitleVisible = viewModel.workflowSteps.isNotEmpty()
        binding.sortSpinner.adapter = viewModel.pathResolver
        viewModel.pathResolver.updateItems(this, viewModel.filePaths)

        // The attachments (opened through LeaveAttachmentListener) and who else is on leave
        viewModel.approvers.clear()
        // The "[]" default covers a missing Attachments key and ifEmpty covers an empty string;
        // each entry needs an int DocumentId and a string DocumentName.
        val documents = JSONArray(form.optString("Attachments", "[]").ifEmpty { "[]" })
        for (i in 0 until documents.length()) {
            val document = documents.getJSONObject(i)
            viewModel.approvers.add(CachedItem().apply { position = document.getInt("DocumentId"); label = document.getString("DocumentName") })
        }
        viewModel.remarksHolder.showEmpty = viewModel.approvers.isEmpty()
        // The adapter gets a copy of the list, so later changes to approvers do not alter what it
        // shows.
        viewModel.attachments.items = ArrayList<CachedItem?>(viewModel.approvers)
        viewModel.attachments.listener = LeaveAttachmentListener(this)
        binding.itemsList.layoutManager = LinearLayoutManager(this)
        binding.itemsList.adapter = viewModel.attachments
        binding.secondaryList.layoutManager = LinearLayoutManager(this)
        binding.secondaryList.adapter = viewModel.uploader
        viewModel.authSettings.refreshAccessToken(WhoElseLeavesCallback(viewModel))
        viewModel.authSettings.refreshAccessToken(
            LeaveTypesCallback(viewModel, form.optInt("LeaveYear"), form.optInt("EmployeeCode"))
        )
    }

    /** Opens a downloaded or cached attachment with the app that views its type. */
    fun openFile(context: Context, file: File) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        // The read grant lets the chosen viewer open the file through the URI; startActivity
        // throws ActivityNotFoundException when no app handles the type.
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, contentResolver.getType(uri))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow sets no result, so the caller receives RESULT_CANCELED.
        if (item.itemId == android.R.id.home) { finish(); return true }
        return super.onOptionsItemSelected(item)
    }

    override fun onPair(status: String, message: String) {
        showStatusToast(this, message, status, Color.parseColor(authDataHandler.primaryColor))
        dismissLoading()
    }

    override fun setItems(items: Map<*, *>) = dismissLoading()

    override fun setFlag(key: String, value: Boolean) = dismissLoading()

    /** "approve" closes the screen with the result; "attachment" stores the downloaded file and opens it. */
    override fun updateItems(data: Map<*, *>) {
        when (data["api"]) {
            "approve" -> {
                // Values arrive as strings and are parsed with toInt, which throws
                // NumberFormatException on a non-number; success is true only for the exact string
                // "true".
                setResult(RESULT_OK, Intent().putExtra("result", "100")
                    .putExtra("objectId", (data["objectId"] as String).toInt())
                    .putExtra("moduleId", (data["moduleId"] as String).toInt())
                    .putExtra("position", (data["position"] as String).toInt())
                    .putExtra("positionChild", (data["positionChild"] as String).toInt())
                    .putExtra("success", data["success"] == "true"))
                dismissLoading()
                finish()
            }
            "attachment" -> {
                dismissLoading()
                val dir = File("${applicationContext.externalCacheDir}${File.separator}MI_HCM/Attachments")
                dir.mkdirs()
                // File(...).name keeps only the last path segment of the server's fileName, so
                // "docs/report.pdf" is written as report.pdf directly inside dir.
                val file = File(dir, File(data["fileName"] as String).name)
                // An existing file with the same name is overwritten; invalid Base64 content
                // throws IllegalArgumentException.
                file.writeBytes(Base64.decode(data["fileContent"] as String, Base64.DEFAULT))
                openFile(applicationContext, file)
            }
            else -> dismissLoading()
        }
    }

    override fun refresh() {
        if (loadingDialog == null && !isFinishing) loadingDialog = LoadingDialog.Creator.createAndShow(this)
        else if (!isFinishing) loadingDialog!!.show()
    }

    private fun dismissLoading() {
        if (loadingDialog != null && !isFinishing) loadingDialog!!.dismiss()
    }

    override fun onDestroy() {
        // The adapter lives in the view model, which can outlive this activity, so the listener
        // that refers to this activity is detached before destruction.
        viewModel.attachments.listener = null
        super.onDestroy()
    }
}
