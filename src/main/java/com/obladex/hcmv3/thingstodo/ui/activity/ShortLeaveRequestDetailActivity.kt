/*
 * Shows one short-leave request and lets the view model act on it. onCreate copies the request
 * model and two integers from the launching intent into a ShortLeaveDetailViewModel. It then fills
 * the view model's remarksHolder from JSON held in that model, tints the screen with the colours
 * from authDataHandler, and loads approver names into a spinner. The view model calls back into
 * this activity through ProfileActionCallback and PairCallback. refresh shows one reused loading
 * dialog, and each callback closes it. An "approve" reply ends the activity with RESULT_OK and the
 * ids taken from the reply.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.ui.binding4.FormBindingBase
import app.util.ColorVariant
import app.util.JsonCalendarUtil
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.SelectedIndex
import app.requisition.ShortLeaveDetailViewModel
import app.requisition.ShortLeaveViewModelFactory
import com.obladex.hcmv3.thingstodo.ui.model.ShortLeaveRequestItemModel
import com.squareup.picasso.Picasso
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import android.content.res.ColorStateList
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager

class ShortLeaveRequestDetailActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    /**
     * Obtained through ViewModelProvider with the injected factory, so the same instance is kept
     * across configuration changes of this activity.
     */
    lateinit var viewModel: ShortLeaveDetailViewModel
    /**
     * Created on the first refresh and reused afterwards; every dismiss first checks for null and
     * isFinishing, since a reply may arrive before any refresh or while the activity is finishing.
     */
    var progressDialog: LoadingDialog? = null
    lateinit var binding: FormBindingBase

    // ── DI wiring ────────────────────────────────────────────────────────────
    override val di: DI by closestDI()


    /**
     * Resolved from the closest DI container on first access, which happens when onCreate builds
     * the view model.
     */
    private val factory: ShortLeaveViewModelFactory by instance()

    /**
     * Ignores flag and value; its only effect is to close the loading dialog.
     */
    override fun setFlag(flag: String, value: Boolean) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Ignores the items as well and only closes the loading dialog.
     */
    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Shows message as a toast styled by status and tinted with the primary colour, then closes
     * the loading dialog.
     */
    override fun onPair(status: String, message: String) {
        showStatusToast(
            this@ShortLeaveRequestDetailActivity,
            message,
            status,
            Color.parseColor(authDataHandler.primaryColor)
        )
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_short_leave_request_detail)

        // The view model must exist before the binding, the callbacks and the intent extras are
        // wired into it.
        viewModel = ViewModelProvider(this, factory)[ShortLeaveDetailViewModel::class.java]

        binding.viewModel = viewModel
        binding.detailModel = viewModel.remarksHolder
        // Registers this activity as both view and pair callback, so the view model's replies
        // reach the overrides in this class.
        viewModel.view = this
        viewModel.pairCallback = this

        // The extras position and positionChild are stored in loadCount and pageSize as they are;
        // a missing or non-Int extra throws here because the casts are not nullable.
        viewModel.loadCount = intent.getSerializableExtra("position") as Int
        viewModel.pageSize = intent.getSerializableExtra("positionChild") as Int
        viewModel.detail = intent.getSerializableExtra("dataObj") as ShortLeaveRequestItemModel
        // leaveType holds a JSON object string, and the date, times, hours and remarks below are
        // all read from it; an invalid string throws JSONException.
        viewModel.pendingJson = JSONObject(viewModel.detail!!.leaveType)

        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The home indicator acts as a back button, handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_left_arrow)

        window.apply {
            // Drawing the system bar background and clearing translucency lets the status bar take
            // the primary colour.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            setStatusBarColor(Color.parseColor(authDataHandler.primaryColor))
        }

        // ── Apply colors ──────────────────────────────────────────────────────
        val topStart  = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.primaryColor), 0.05f)
        // Each tint is one brand colour with its alpha scaled by the given factor; they become the
        // backgrounds of the company, note and address sections.
        val topEnd    = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.secondaryColor), 0.2f)
        val topCenter = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.tertiaryColor), 0.1f)

        binding.contentLayout.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        binding.phoneText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.statusText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.addressLayout.setBackgroundColor(topCenter)
        binding.noteLayout.setBackgroundColor(topEnd)
        binding.companyLayout.setBackgroundColor(topStart)
        binding.companyText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.addressText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.dateText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.noteInput.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.emailText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.roleText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.companyInput.setTextColor(Color.parseColor(authDataHandler.accentColor))
        binding.noteLabel.setTextColor(Color.parseColor(authDataHandler.primaryColor))

        // Both colour arguments use thin_outline, so the member circle has a single outline shade.
        binding.memberLayout.background = circleOutlined(
            ContextCompat.getColor(this, R.color.thin_outline),
            ContextCompat.getColor(this, R.color.thin_outline)
        )
        // The minus button is styled from the primary colour and the plus button from the accent
        // colour.
        binding.minusButton.background = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor))
        binding.plusButton.background  = roundedButtonStates(Color.parseColor(authDataHandler.accentColor))

        androidx.core.widget.ImageViewCompat.setImageTintList(
            binding.avatarImage,
            ColorStateList.valueOf(Color.parseColor(authDataHandler.secondaryColor))
        )

        // The name input and the root layout share the same thin and thick top-corner outline.
        binding.nameInput.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.thin_outline),
            ContextCompat.getColor(this, R.color.thick_outline)
        )
        binding.rootLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.thin_outline),
            ContextCompat.getColor(this, R.color.thick_outline)
        )

        // ── Load avatar image ─────────────────────────────────────────────────
        Picasso.get()
            .load("${authDataHandler.getContentProvider()}${viewModel.detail!!.comment}/${authDataHandler.imagePath}?zf=3x")
            .placeholder(R.drawable.ic_user_placeholder)
            .error(R.drawable.ic_user_placeholder)
            .noFade()
            .into(binding.avatarView)

        // The adapter gets its approver names at the end of onCreate, after the approval array has
        // been read.
        binding.spinner.setAdapter(viewModel.attachmentAdapter)

        viewModel.remarksHolder.employeeName = viewModel.detail!!.employeeName

        // The !! means dateFormatter must already be set on dateFormatAdapter, or this throws.
        viewModel.remarksHolder.date = JsonCalendarUtil.formatDate(
            viewModel.pendingJson,
            "Date",
            viewModel.dateFormatAdapter.dateFormatter!!
        )

        // Both times are read with the clock formatter, from FromTimeString and ToTimeString.
        viewModel.remarksHolder.fromTime = JsonCalendarUtil.readDecoded(
            viewModel.pendingJson,
            "FromTimeString",
            viewModel.dateFormatAdapter.clockFormatter!!
        )

        viewModel.remarksHolder.toTime = JsonCalendarUtil.readDecoded(
            viewModel.pendingJson,
            "ToTimeString",
            viewModel.dateFormatAdapter.clockFormatter!!
        )

        // HourString is followed by the dot string resource; getString throws if the key is
        // missing.
        viewModel.remarksHolder.hour =
            viewModel.pendingJson!!.getString("HourString") + viewModel.context.getResources().getString(R.string.dot)

        // When equalsField matches Remarks against either an empty string or the text null, a dash
        // is shown instead of the value.
        if (app.attendance.listeners.JsonFieldChecker.equalsField(viewModel.pendingJson, "Remarks", "")
            || app.attendance.listeners.JsonFieldChecker.equalsField(viewModel.pendingJson, "Remarks", "null")
        ) {
            viewModel.remarksHolder.remarks = "-"
        } else {
            viewModel.remarksHolder.remarks = viewModel.pendingJson!!.getString("Remarks")
        }

        // The code and both lists are reset before being refilled, so a repeated onCreate on the
        // retained view model does not append duplicate approvers.
        viewModel.approverCode = 0
        viewModel.errors.clear()
        viewModel.items.clear()

        // approvalStatus is a JSON array string; entry i supplies items[i] from employeeCode and
        // errors[i] from name, so the two lists stay parallel and spinner position i matches
        // items[i].
        val approvalArray = JSONArray(viewModel.detail!!.approvalStatus)
        for (i in 0 until approvalArray.length()) {
            val item = approvalArray.getJSONObject(i)
            item.getString("name")
            val data = SelectedIndex()
            data.index = item.getInt("employeeCode")
            viewModel.items.add(data)
            viewModel.errors.add(item.getString("name"))
        }

        // The first approver is the default, so [{name A, employeeCode 12}, {name B, employeeCode
        // 7}] gives approverCode 12; an empty array leaves it 0 and hasApprovers false.
        if (viewModel.items.isNotEmpty()) {
            viewModel.approverCode = viewModel.items[0].index
            viewModel.remarksHolder.hasApprovers = true
        } else {
            viewModel.remarksHolder.hasApprovers = false
        }

        // Pushes the collected approver names into the spinner adapter.
        viewModel.attachmentAdapter.updateItems(viewModel.context, viewModel.errors)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the activity without setting a result.
        return if (item.itemId == android.R.id.home) { finish(); true }
        else super.onOptionsItemSelected(item)
    }

    override fun updateItems(items: Map<*, *>) {
        // A missing api key becomes an empty string, so only an explicit approve reply ends the
        // screen; any other reply only closes the dialog.
        val api = items["api"] ?: ""

        if (api == "approve") {
            // success counts only when its value equals the string "true".
            val flag = items["success"] == "true"
            // Each id arrives as a string and goes through toInt, so "42" becomes 42. A missing id
            // fails checkNotNull with an empty message, and a non-numeric id throws
            // NumberFormatException, both before setResult runs.
            setResult(
                RESULT_OK,
                Intent()
                    .putExtra("result", "100")
                    .putExtra("objectId",    checkNotNull(items["objectId"] as String?) { "" }.toInt())
                    .putExtra("moduleId",    checkNotNull(items["moduleId"] as String?) { "" }.toInt())
                    .putExtra("position",    checkNotNull(items["position"] as String?) { "" }.toInt())
                    .putExtra("positionChild", checkNotNull(items["positionChild"] as String?) { "" }.toInt())
                    .putExtra("success", flag)
            )
            // The dialog is closed before finish so it does not outlive the activity.
            if (progressDialog != null && !isFinishing) {
                progressDialog!!.dismiss()
            }
            finish()
        } else if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    override fun refresh() {
        // The first call creates the dialog through createAndShow and then calls show again; later
        // calls reuse it. Once the activity is finishing, refresh does nothing.
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) progressDialog!!.show()
        } else if (!isFinishing) {
            progressDialog!!.show()
        }
    }
}
