/*
 * Shows a single shift change request and lets the user act on it. It reads the request from the
 * launching Intent, colors the screen from the AuthDataHandler theme colors, and fills the view
 * model's form and approver list. The view model gets this activity as its view and messenger, so
 * its callbacks all drive one shared LoadingDialog: refresh creates or reshows it, and the other
 * callbacks dismiss it. An "approve" response ends the screen with RESULT_OK and a result Intent.
 * onCreate must store request and requestJson on the view model before the form and approver
 * steps, which read both.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.SelectedIndex
import app.requisition.PromotionRecord
import app.requisition.ShiftChangeRequestDetailViewModel
import app.requisition.ShiftChangeRequestDetailViewModelFactory
import com.squareup.picasso.Picasso
import app.ui.binding4.ActivityBindingBase
import app.attendance.listeners.JsonFieldChecker
import app.util.JsonCalendarUtil
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import androidx.core.widget.ImageViewCompat

class ShiftChangeRequestDetailActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    private lateinit var viewModel: ShiftChangeRequestDetailViewModel
    /**
     * Stays null until the first refresh call creates it, and is then reused. The dismiss calls
     * check isFinishing first, so they do not touch a dialog while the activity is going away.
     */
    private var loadingDialog: LoadingDialog? = null
    private lateinit var binding: ActivityBindingBase
    override val di: DI by closestDI()


    /**
     * Resolved lazily from the Kodein container that closestDI supplies. It is first read in
     * onCreate, when the ViewModelProvider needs it.
     */
    private val factory: ShiftChangeRequestDetailViewModelFactory by instance()

    /**
     * Ignores both arguments and only hides the loading dialog.
     */
    override fun setFlag(message: String, flag: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * The items are not used here; this callback only ends the loading state.
     */
    override fun setItems(items: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Shows the message and title as a toast tinted with the primary color, then hides the loading
     * dialog.
     */
    override fun onPair(title: String, message: String) {
        showStatusToast(this, message, title, Color.parseColor(authDataHandler.primaryColor()))
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val w: Window = window
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shift_change_request_detail)
        // The view model outlives configuration changes, so a recreated activity receives the same
        // instance and re-registers itself as view and messenger below.
        viewModel = ViewModelProvider(this, factory)[ShiftChangeRequestDetailViewModel::class.java]
        binding.setHeaderViewModel(viewModel)
        binding.setListViewModel(viewModel.form)
        viewModel.view = this
        viewModel.messenger = this
        // All three extras are required. If an extra is missing or has another type, the cast
        // throws.
        viewModel.action = intent.getSerializableExtra("position") as Int
        viewModel.approval = intent.getSerializableExtra("positionChild") as Int
        viewModel.request = intent.getSerializableExtra("dataObj") as PromotionRecord
        // The request's subtitle must hold a JSON object string. Malformed text throws
        // JSONException here, and the form below reads its Date, CurrentShiftName, NewShiftName
        // and Remarks keys.
        viewModel.requestJson = JSONObject(viewModel.request!!.subtitle)
        val toolbarColor = Color.parseColor(authDataHandler.primaryColor())
        binding.toolbar.setBackgroundColor(toolbarColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back)
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // Clearing the translucent flag and drawing system bar backgrounds lets the statusBarColor
        // assignment take effect.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        w.statusBarColor = Color.parseColor(authDataHandler.primaryColor())

        // Three tints are made from the theme colors with factors 0.05, 0.2 and 0.1. They back the
        // footer, action and details containers in that order.
        val additionalAlpha = 0.05f
        val alphaDetails = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.primaryColor()), additionalAlpha)
        val colorWithTransparencyApprovers =
            ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.secondaryColor()), 0.2f)
        val alphaRemarks = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.accentColor()), 0.1f)

        binding.rootLayout.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor()))
        binding.receiptImage.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))
        binding.noteText.setTextColor(Color.parseColor(authDataHandler.secondaryColor()))
        binding.detailsContainer.setBackgroundColor(alphaRemarks)
        binding.actionContainer.setBackgroundColor(colorWithTransparencyApprovers)
        binding.footerContainer.setBackgroundColor(alphaDetails)
        binding.statusText.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        binding.categoryText.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        binding.approvalText.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        binding.amountText.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        binding.dateText.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        binding.purposeText.setTextColor(Color.parseColor(authDataHandler.primaryColor()))
        ImageViewCompat.setImageTintList(
            binding.imageView,
            ColorStateList.valueOf(Color.parseColor(authDataHandler.primaryColor()))
        )
        binding.cardLayout.background =
            circleOutlined(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.white)
            )
        binding.submitButton.background = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor()))
        binding.cancelButton.background = roundedButtonStates(Color.parseColor(authDataHandler.errorColor()))
        binding.commentEditText.background =
            topCornersThickOutlined(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.card_background)
            )
        binding.contentLayout.background =
            topCornersThickOutlined(
                ContextCompat.getColor(this, R.color.white),
                ContextCompat.getColor(this, R.color.card_background)
            )
        // The avatar URL is the content provider, then the request's description, a slash, the
        // schema code and a fixed query string.
        val img = authDataHandler.getContentProvider() + viewModel.request!!.description + "/" +
            authDataHandler.getDBSchemaCode() + "?zf=3x"
        // fit() scales the image to the view's bounds. The placeholder and error drawables are the
        // same, so a failed load looks like one still in progress.
        Picasso.get()
            .load(img)
            .placeholder(R.drawable.parameters_for_acknowledgements_icon)
            .error(R.drawable.parameters_for_acknowledgements_icon)
            .fit()
            .into(binding.avatarImage)
        binding.spinner.adapter = viewModel.adapter
        viewModel.form.apply {
            requestType = viewModel.request!!.title
            // The form fields are filled from the JSON keys as shown: status takes
            // CurrentShiftName and employeeName takes NewShiftName. getString throws if either key
            // is absent.
            startDate = JsonCalendarUtil.formatDate(viewModel.requestJson, "Date", viewModel.dateFormatAdapter.dateFormatter)
            status = viewModel.requestJson!!.getString("CurrentShiftName")
            employeeName = viewModel.requestJson!!.getString("NewShiftName")
            // Remarks shows only when it is neither empty nor the literal text "null". For
            // example, {"Remarks":"null"} gives "-".
            endDate = if (!JsonFieldChecker.equalsField(viewModel.requestJson, "Remarks", "") && !JsonFieldChecker.equalsField(viewModel.requestJson, "Remarks", "null")) {
                viewModel.requestJson!!.getString("Remarks")
            } else {
                "-"
            }
        }
        // These are reset before rebuilding because the retained view model would otherwise gain a
        // duplicate set of approvers each time the activity is recreated.
        viewModel.nextApproverCode = 0
        viewModel.remarkList.clear()
        viewModel.approvers.clear()
        // Approvers arrive as a JSON array of objects with "name" and "employeeCode"
        val substr = JSONArray(viewModel.request!!.status)
        // The two lists are filled in parallel, so index k in remarkList (the spinner names)
        // matches index k in approvers (the employee codes).
        for (k in 0 until substr.length()) {
            val item = substr.getJSONObject(k)
            val approverName: String = item.getString("name")
            val approverFlag = SelectedIndex().also {
                it.index = item.getInt("employeeCode")
            }
            viewModel.approvers.add(approverFlag)
            viewModel.remarkList.add(approverName)
        }
        // The first approver becomes the default next approver. For example,
        // [{"name":"X","employeeCode":12}] gives nextApproverCode 12 and skipped true, while an
        // empty array leaves the code at 0 and sets skipped false.
        if(viewModel.approvers.isNotEmpty()) {
            viewModel.nextApproverCode = viewModel.approvers[0].index
            viewModel.form.skipped = true
        }
        else {
            viewModel.form.skipped = false
        }
        // The spinner adapter is refreshed only after both lists are complete.
        viewModel.apply {
            adapter.updateItems(context, viewModel.remarkList)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen without setting a result.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun updateItems(response: Map<*, *>) {
        // Only an "approve" response closes the screen; any other api value just hides the dialog.
        // success is true only for the string "true", and any other value gives false.
        if(response["api"] == "approve") {
            val success = response["success"] == "true"
            // Each id must be present and parse as an Int. A missing key throws
            // IllegalStateException from checkNotNull, and a non-numeric value throws
            // NumberFormatException.
            val resultIntent = Intent().putExtra("result", "100")
                .putExtra("objectId", checkNotNull(response["objectId"]) { "" }.toString().toInt())
                .putExtra("moduleId", checkNotNull(response["moduleId"]) { "" }.toString().toInt())
                .putExtra("position", checkNotNull(response["position"]) { "" }.toString().toInt())
                .putExtra("positionChild", checkNotNull(response["positionChild"]) { "" }.toString().toInt())
                .putExtra("success", success)
            setResult(Activity.RESULT_OK, resultIntent)
            // There is no isFinishing check here because finish() follows immediately.
            loadingDialog?.dismiss()
            finish()
        }
        else {
            if (loadingDialog != null && !isFinishing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * On the first call the dialog is created through Creator.createAndShow and then show() is
     * called again. Later calls reshow the same instance, and nothing is shown while the activity
     * is finishing.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if(!this.isFinishing) {
                loadingDialog!!.show()
            }
        }
        else {
            if(!this.isFinishing) {
                loadingDialog!!.show()
            }
        }
    }


}
