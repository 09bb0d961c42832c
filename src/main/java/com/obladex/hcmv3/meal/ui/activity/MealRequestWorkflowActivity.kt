/*
 * Shows the screen for choosing and editing the approval workflow of a meal request, bound to
 * MealRequestWorkflowViewModel through data binding. onCreate binds the view model and its state,
 * registers this activity as both callbacks, passes on the formData extra, styles the bars and
 * buttons, and then requests workflows. Results come back through the callback methods. refresh
 * shows a loading dialog, setItems, setFlag and updateItems dismiss it, and onPair shows a toast.
 * Back or home returns RESULT_OK with result 333, while a finished workflow save returns 1002.
 */
package com.obladex.hcmv3.meal.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.meal.workflow.MealRequestWorkflowViewModel
import app.meal.workflow.WorkflowViewModelFactory
import app.ui.form.ActivityMealRequestWorkflowBinding
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import java.util.LinkedHashMap

/**
 * Activity showing the approval workflow of a meal request
 */
class MealRequestWorkflowActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    /**
     * When show is true, itemKey is shown as a toast of type w. The dialog is dismissed either way
     * unless the activity is finishing.
     */
    override fun setFlag(itemKey: String, show: Boolean) {
        if (show) showStatusToast(this, itemKey, "w",
            Color.parseColor(authDataHandler.getThemeColor()))

        if (!isFinishing) progressDialog?.dismiss()
    }

    override fun setItems(items: Map<*, *>) {
        if (!isFinishing) progressDialog?.dismiss()
    }

    override fun onPair(type: String, message: String) {
        showStatusToast(this, message, type,
            Color.parseColor(authDataHandler.getThemeColor()))
    }

    override val di: DI by closestDI()

    private val factory: WorkflowViewModelFactory by instance()

    /**
     * Creates the loading dialog on first use and reuses it afterwards. The isFinishing checks
     * keep a dialog from being shown on an activity that is going away.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) progressDialog?.show()
        } else
            if (!isFinishing) progressDialog?.show()
    }

    /**
     * The view model is nullable but is assigned first thing in onCreate, before any use.
     */
    private var viewModel: MealRequestWorkflowViewModel? = null
    private lateinit var binding: ActivityMealRequestWorkflowBinding

    private var progressDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.obladex.hcmv3.R.layout.activity_meal_request_workflow)
        viewModel = ViewModelProvider(this, factory)[MealRequestWorkflowViewModel::class.java]

        binding.setWorkflow(viewModel)
        binding.setApprover(viewModel!!.state)
        viewModel!!.viewCallback = this
        viewModel!!.approversCallback = this
        // getStringExtra yields null when the caller sent no formData extra.
        viewModel!!.requestForm = intent.getStringExtra("formData")

        // view initiation
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()))
        setSupportActionBar(binding.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_app_back)

        // update status-bar
        val window = this.window
        // The status bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // translucent status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.getThemeColor())

        // bottom sheets
        binding.bottomSheet.background = bottomCornersLargeOutlined(
            Color.parseColor(authDataHandler.getThemeColor()))

        // button
        binding.cancelButton.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.clearButton.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.approversButton.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.approveButton.background = roundedButtonStates(Color.parseColor(authDataHandler.getThemeColor()))

        // top corner thick
        binding.selectWorkflowLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.black))
        binding.editApproverLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.black))

        val authData = viewModel!!.authDataHandler
        // Builds the profile image URL from the content provider base and the employee code, with
        // the zf=3x query kept as is.
        val imageUrl = "${authData.getContentProvider()}/profile/image/${authData.getEmployeeCode()}?zf=3x"
        // The state is bound as approver above, so the layout can pick up the new imageUrl after
        // the property change is raised.
        viewModel!!.state.apply {
            this.imageUrl = imageUrl
            notifyPropertyChanged(184)
        }
        // Called last, so the callbacks and requestForm are already set when the fetch starts.
        viewModel!!.getWorkflows(showAll = false)
    }

    /**
     * Only a response tagged api = workflow counts as a finished save, which shows a success
     * toast, sets RESULT_OK with result 1002 and finishes. Any other response only dismisses the
     * dialog.
     */
    override fun updateItems(requests: Map<*, *>) {
        if (!isFinishing) progressDialog?.dismiss()
        if (requests["api"] == "workflow") {
            val message = resources.getString(R.string.work_flow_updated_successfully)
            showStatusToast(this, message, "s",
                Color.parseColor(authDataHandler.getThemeColor()))
            setResult(RESULT_OK, Intent().putExtra("result", "1002"))
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                setResult(RESULT_OK, Intent().putExtra("result", "333"))
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back is handled like the home arrow: it sets the same result and finishes instead of calling
     * super.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK, Intent().putExtra("result", "333"))
        finish()
    }
}
