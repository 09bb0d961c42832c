/*
 * Shows a reimbursement request, passed in as JSON text under the "formData" intent extra, and
 * lets the user act on its workflow. onCreate gets the view model from the injected factory, binds
 * it and its form state to the layout, and sets the activity as the view model's view and
 * navigator. It then colors the toolbar, status bar and panels from the stored theme and text
 * colors, and fills the form state from the JSON. The callback methods share one loading dialog:
 * refresh shows it, and setFlag, setItems and updateItems dismiss it.
 */
package com.obladex.hcmv3.claim.ui.activity

import android.view.WindowManager
import com.google.gson.JsonObject
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import claim.viewmodel.ClaimViewModelFactory
import claim.viewmodel.ReimbursementRequestWorkFlowViewModel
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.databinding4.PageBinding
import app.attendance.listeners.JsonFieldChecker
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import com.google.gson.JsonParser
import app.util.LoadingDialog
import app.util.NumberHelper
import app.util.bottomCornersLargeOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import java.util.LinkedHashMap

class ReimbursementRequestWorkFlowActivity : BaseActivity(), ProfileActionCallback,
    PairCallback {

    override val di: DI by closestDI()

    private val factory: ClaimViewModelFactory by instance()

    /**
     * Nullable, but set in onCreate before any other use; later code unwraps it with !!.
     */
    var viewModel: ReimbursementRequestWorkFlowViewModel? = null
    lateinit var binding: PageBinding
    /**
     * Created the first time refresh runs, then reused by every later show and dismiss.
     */
    var progressDialog: LoadingDialog? = null

    /**
     * Always dismisses the dialog unless it is null or the activity is finishing. Shows an
     * error-type ("e") toast only when showToast is true.
     */
    override fun setFlag(message: String, showToast: Boolean) {
        if (!(progressDialog == null || isFinishing())) {
            progressDialog!!.dismiss()
        }
        if (showToast) {
            showStatusToast(this, message, "e", Color.parseColor(authDataHandler.getThemeColor()))
        }
    }

    /**
     * The map is ignored; this only closes the loading dialog.
     */
    override fun setItems(map: Map<*, *>) {
        if (!(this.progressDialog == null || isFinishing())) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The caller's type string goes straight to the toast, so it decides the toast's style.
     */
    override fun onPair(type: String, message: String) {
        showStatusToast(this, message, type, Color.parseColor(authDataHandler.getThemeColor()))
    }

    /**
     * Sets result "333" and finishes without calling super, so the caller always receives this
     * result when the user goes back.
     */
    override fun onBackPressed() {
        val result = Intent()
        result.putExtra("result", "333")
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_reimbursement_request_work_flow)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement_request_work_flow)
        val model = ViewModelProvider(
            viewModelStore,
            factory,
            defaultViewModelCreationExtras
        )[ReimbursementRequestWorkFlowViewModel::class.java]
        this.viewModel = model
        binding.setViewModel(model)
        binding.setFormState(viewModel!!.formState)
        viewModel!!.view = this
        viewModel!!.navigator = this
        // A missing extra throws at the !! below, and text that is not valid JSON throws when the
        // JSONObject is built.
        val stringExtra = getIntent().getStringExtra("formData")
        viewModel!!.jsonData = JSONObject(stringExtra!!)
        // The form is parsed from the text of jsonData. If the parser returns any type other than
        // JsonObject, this cast throws.
        viewModel!!.form = JsonParser.parseString(viewModel!!.jsonData.toString()) as JsonObject
        // The theme color is parsed again at each use; a string that parseColor cannot read throws
        // here.
        Color.parseColor(authDataHandler.getThemeColor()).also {
            binding.toolbar.setBackgroundColor(it)
        }
        setSupportActionBar(binding.toolbar)
        val actionBarHelper = supportActionBar
        // Only this first access checks for null; the later !! calls throw if there is no action
        // bar.
        if (actionBarHelper != null) {
            actionBarHelper.setDisplayHomeAsUpEnabled(true)
        }
        val actionBarHelper2 = supportActionBar
        actionBarHelper2!!.setDisplayShowHomeEnabled(true)
        val actionBarHelper3 = supportActionBar
        actionBarHelper3!!.setDisplayShowTitleEnabled(false)
        val actionBarHelper4 = supportActionBar
        actionBarHelper4!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_back)
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.setStatusBarColor(Color.parseColor(authDataHandler.getThemeColor()))
        bottomCornersLargeOutlined(Color.parseColor(authDataHandler.getThemeColor())).also {
            binding.scrollView.setBackground(it)
        }
        Color.parseColor(authDataHandler.getTextColor()).also {
            binding.nameText.setTextColor(it)
        }
        Color.parseColor(authDataHandler.getTextColor()).also {
            binding.addressText.setTextColor(it)
        }
        Color.parseColor(authDataHandler.getTextColor()).also {
            binding.phoneText.setTextColor(it)
        }
        Color.parseColor(authDataHandler.getTextColor()).also {
            binding.titleText.setTextColor(it)
        }
        roundedButtonStates(Color.parseColor(authDataHandler.getThemeColor())).also {
            binding.actionButton.setBackground(it)
        }
        topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.warm_grey)
        ).also {
            binding.headerLayout.setBackground(it)
        }
        topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.warm_grey)
        ).also {
            binding.contentLayout.setBackground(it)
        }
        val viewModel = this.viewModel!!
        val formState = viewModel.formState
        // Loading is flagged before loadWorkflows starts, so the layout can show it while the
        // request runs.
        formState.isLoading = true
        val handler = viewModel.authDataHandler
        // For example, content provider "B" and employee code 42 give "B/profile/image/42?zf=3x".
        formState.avatarUrl =
            "${handler.getContentProvider()}/profile/image/${handler.getEmployeeCode()}?zf=3x"
        // Each notifyPropertyChanged call comes after the field it refreshes; without it, the
        // bound view keeps the old value.
        formState.notifyPropertyChanged(184)
        viewModel.loadWorkflows(false)
        // Only when ReimbursementType equals "O" is the address replaced with the fixed message
        // for other types.
        if (JsonFieldChecker.equalsField(
                viewModel.jsonData,
                "ReimbursementType",
                "O"
            )
        ) {
            formState.address =
                viewModel.context.getString(R.string.claim_reimbursement_other_type_message)
            formState.notifyPropertyChanged(286)
        }
        val amount = NumberHelper.getGroupedCurrencyFormat()
            .format(viewModel.jsonData!!.getString("TotalRequestAmount").toDouble())
        val currencySymbol = viewModel.jsonData!!.getString("CurrencySymbol")
        formState.title = "$amount ${currencySymbol.trim()}"
        formState.notifyPropertyChanged(10)
        // An empty Comments value shows "-" so the footer is never blank; any other value is shown
        // as it is.
        if (JsonFieldChecker.equalsField(viewModel.jsonData, "Comments", "")) {
            formState.footer = "-"
            formState.notifyPropertyChanged(275)
        } else {
            formState.footer =
                viewModel.jsonData!!.getString("Comments")
            formState.notifyPropertyChanged(275)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        // A menu item with this id ends the screen the same way back does, with result "333"; any
        // other item goes to the superclass.
        if (item.getItemId() == 16908332) {
            val result = Intent()
            result.putExtra("result", "333")
            setResult(RESULT_OK, result)
            finish()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

    override fun updateItems(map: Map<*, *>) {
        if (!(this.progressDialog == null || isFinishing())) {
            progressDialog!!.dismiss()
        }
        // Only the "workflow" API shows the success toast and closes the screen with result
        // "1002"; for any other value the dialog is only dismissed.
        if (map["api"] == "workflow") {
            showStatusToast(
                this,
                this.resources.getString(R.string.claim_reimbursement_workflow_updated),
                "s",
                Color.parseColor(authDataHandler.getThemeColor())
            )
            val result = Intent()
            result.putExtra("result", "1002")
            setResult(RESULT_OK, result)
            finish()
        }
    }

    /**
     * The dialog is created at most once. While the activity is finishing it is not shown, but it
     * is still created if it did not exist.
     */
    override fun refresh() {
        if (progressDialog == null) {
            progressDialog = LoadingDialog.create(this)
            if (!isFinishing()) {
                progressDialog!!.show()
            }
        } else if (!isFinishing()) {
            progressDialog!!.show()
        }
    }
}
