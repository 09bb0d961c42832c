/*
 * Shows an overtime request passed in by the request screen and reports the outcome back to that
 * screen as a result. onCreate copies the JSON form and three display strings from the launching
 * intent into OverTimeRequestViewModel. It then themes the screen, builds the profile image URL,
 * calls loadWorkflows(false) and pushes the display strings into the session store. The view model
 * calls refresh to show a shared loading dialog, and calls updateItems, setItems or setFlag to
 * dismiss it. A "workflow" response returns "1002" and finishes this screen, while the back button
 * and the toolbar home arrow return "333".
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
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.prefs.AuthDataHandler
import app.approval.ProfileBinding
import com.google.gson.JsonParser
import app.overtime.OverTimeRequestViewModel
import app.overtime.PostOverTimeViewModelFactory
import org.json.JSONObject
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined

class PostOverTimeRequestWorkflowActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    override val di by closestDI()

    lateinit var binding: ProfileBinding
    /**
     * Nullable only in its type: onCreate assigns it before any other use, so the later !!
     * accesses do not throw once that assignment has run.
     */
    var viewModel: OverTimeRequestViewModel? = null
    private val factory: PostOverTimeViewModelFactory by instance()
    var progressDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_post_over_time_request_workflow
            )

        val edittextFactory = factory
        viewModel = ViewModelProvider(
            viewModelStore,
            edittextFactory,
            defaultViewModelCreationExtras
        )[OverTimeRequestViewModel::class.java]
        binding.setSummaryModel(viewModel)
        binding.setProfileModel(viewModel!!.sessionStore)

        // set the callback class
        viewModel!!.view = this
        viewModel!!.uiCallback = this

        // read the request passed in by the caller
        viewModel!!.requestJson = JSONObject(intent.getStringExtra("formData")!!)
        // The extras are stored under different names. "year" goes to requestId, "month" to
        // requestType, and "totalHours" to requestDate. They are later shown as shiftName, remarks
        // and statusText.
        viewModel!!.requestId = intent.getStringExtra("year")
        viewModel!!.requestType = intent.getStringExtra("month")
        viewModel!!.requestDate = intent.getStringExtra("totalHours")


        // The request is kept in two forms: requestJson as an org.json object and formData as a
        // Gson JsonObject parsed from its text. Both therefore hold the same fields.
        viewModel!!.formData = JsonParser.parseString(viewModel!!.requestJson.toString()).asJsonObject


        // ........................ Toolbar ........................
        // Top bar toolbar
        val primaryColor: Int = Color.parseColor(themeConfig.primaryColor)
        binding.toolbar.setBackgroundColor(primaryColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.icon_back_arrow)

        // Colored status bar setup
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(themeConfig.primaryColor)

        // ..................... UI ..................
        val themeConfig3 = Color.parseColor(themeConfig.primaryColor)
        val dynamicScrollDrawable = bottomCornersLargeOutlined(themeConfig3)
        binding.scrollView.background = dynamicScrollDrawable

        binding.emailText.setTextColor(Color.parseColor(themeConfig.textColor))
        binding.infoText.setTextColor(Color.parseColor(themeConfig.textColor))
        binding.phoneText.setTextColor(Color.parseColor(themeConfig.textColor))
        binding.addressText.setTextColor(Color.parseColor(themeConfig.textColor))

        val themeConfig6 = Color.parseColor(themeConfig.primaryColor)
        val dynamicSaveDrawable = roundedButtonStates(themeConfig6)
        binding.saveButton.background = dynamicSaveDrawable


        val dynamicHeaderDrawable = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.transparent),
            ContextCompat.getColor(this, R.color.arrow)
        )
        binding.headerLayout.background = dynamicHeaderDrawable

        val dynamicBodyDrawable2 = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.transparent),
            ContextCompat.getColor(this, R.color.arrow)
        )
        binding.contentLayout.background = dynamicBodyDrawable2

        // Image URL
        val workflowModel = viewModel!!
        val authData = workflowModel.authDataHandler
        // The content provider base is followed by /profile/image/ and the employee code. For
        // example, base "base" and code "42" give "base/profile/image/42?zf=3x".
        val url = "${authData.getContentProvider()}/profile/image/${authData.getEmployeeCode()}?zf=3x"
        workflowModel.sessionStore.qrUrl = url
        // Each session store field is followed by notifyPropertyChanged. The id passed must be the
        // binding id of the field just set, or its views are not redrawn.
        workflowModel.sessionStore.notifyPropertyChanged(184)

        workflowModel.loadWorkflows(false)
        // These three assignments run after loadWorkflows(false) has been called, and each copies
        // one intent extra into the session store.
        workflowModel.sessionStore.shiftName = workflowModel.requestId
        workflowModel.sessionStore.notifyPropertyChanged(568)

        workflowModel.sessionStore.remarks = workflowModel.requestType
        workflowModel.sessionStore.notifyPropertyChanged(229)

        // total hours
        workflowModel.sessionStore.statusText = workflowModel.requestDate
        workflowModel.sessionStore.notifyPropertyChanged(530)

    }

    val themeConfig: AuthDataHandler
        get() = authDataHandler

    override fun onBackPressed() {
        // The request screen finishes only on "1002", so this "333" result leaves it open.
        setResult(Activity.RESULT_OK, Intent().putExtra("result", "333"))
        finish()
    }

    // handle the api responses
    override fun updateItems(data: Map<*, *>) {

        // The dialog is dismissed before the api value is checked, so it closes for every
        // response, including responses other than "workflow".
        if (progressDialog != null) {
            if (!isFinishing) {
                progressDialog?.dismiss()
            }
        }

        when (data["api"]) {
            "workflow" -> {
                val msg = resources.getString(R.string.addedSuccessfully)
                showStatusToast(this, msg, "s", Color.parseColor(themeConfig.primaryColor))

                // "1002" makes the request screen finish as well, so a successful submission
                // closes both screens. The toast is shown before this screen finishes.
                setResult(Activity.RESULT_OK, Intent().putExtra("result", "1002"))
                finish()
            }
        }
    }

    // handle error message from failed api request
    override fun setFlag(message: String, isError: Boolean) {
        if (isError) {
            // Errors are shown with toast type "w" here, while the request screen uses "e".
            showStatusToast(this, message, "w", Color.parseColor(themeConfig.primaryColor))
        }

        if (progressDialog != null) {
            if (!isFinishing) {
                progressDialog?.dismiss()
            }
        }
    }

    override fun refresh() {
        // The dialog is created once and then reused. Creation is skipped while the activity is
        // finishing.
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                progressDialog?.show()
            }
        } else {
            if (!isFinishing) {
                progressDialog?.show()
            }
        }
    }

    // only dismisses the loading dialog once the items are set
    override fun setItems(data: Map<*, *>) {
        if (progressDialog != null) {
            if (!isFinishing) {
                progressDialog?.dismiss()
            }
        }
    }

    override fun onPair(type: String, message: String) {
        showStatusToast(this, message, type, Color.parseColor(themeConfig.primaryColor))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Returns the same "333" result as onBackPressed, so the toolbar arrow and the system
            // back button have the same effect on the caller.
            setResult(Activity.RESULT_OK, Intent().putExtra("result", "333"))
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
