/*
 * Runs the requisition workflow step. It takes the requisition form as the JSON string extra
 * "formData" and gives it to RecruitmentWorkflowViewModel in two forms: an org.json JSONObject and
 * a Gson JsonObject. Then it asks the model for workflows. The activity registers itself as the
 * model's view and dialogView. Its callbacks share one loading dialog: refresh shows it, and
 * setFlag, setItems and updateItems dismiss it. An updateItems map whose "api" entry is "workflow"
 * shows a success toast and closes with RESULT_OK and "result" set to "1002". Back and home close
 * with "333" instead.
 */
package com.obladex.hcmv3.recruitment.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.attendance.listeners.JsonFieldChecker
import app.approval.ui.ProfileBinding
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
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.recruitment.requisition.WorkflowViewModelFactory
import app.recruitment.requisition.RecruitmentWorkflowViewModel
import app.recruitment.requisition.WorkflowFormState as UserModel
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap

class RecruitmentRequisitionWorkflowActivity : BaseActivity(),
    ProfileActionCallback, PairCallback {

    /**
     * One dialog is reused: refresh creates it on first use, and the callbacks and onDestroy
     * dismiss it.
     */
    private var progressDialog: LoadingDialog? = null
    override val di: DI by closestDI()
    protected val factory :  WorkflowViewModelFactory by instance()
    private lateinit var workflowViewModel : RecruitmentWorkflowViewModel
    private lateinit var binding : ProfileBinding

    /**
     * A true warn adds a warning toast with message. The loading dialog is dismissed either way.
     */
    override fun setFlag(message: String, warn: Boolean) {
        if (warn) {
            showStatusToast(this, message, "w", Color.parseColor(authDataHandler.getPrimaryColor()))
        }
        // Dismissal is skipped once the activity is finishing; onDestroy then dismisses the
        // dialog.
        if ((progressDialog != null) && (!this.isFinishing)) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The items themselves are ignored here; the call only ends the loading state.
     */
    override fun setItems(items: Map<*, *>) {
        if ((progressDialog != null) && (!this.isFinishing)) {
            progressDialog!!.dismiss()
        }
    }

    override fun updateItems(data: Map<*, *>) {
        if ((progressDialog != null) && (!this.isFinishing)) {
            progressDialog!!.dismiss()
        }

        // Only the "workflow" api value ends the screen; for example, mapOf("api" to "workflow")
        // shows wf_words15, sets result "1002" and finishes. Any other map only dismisses the
        // dialog.
        if (data?.get("api") == "workflow") {
            val result = resources.getString(R.string.wf_words15)
            showStatusToast(this@RecruitmentRequisitionWorkflowActivity, result, "s", Color.parseColor(authDataHandler.getPrimaryColor()))
            // The result must be set before finish so the caller receives it.
            setResult(RESULT_OK, Intent().putExtra("result", "1002"))
            finish()
        }
    }

    override fun onDestroy() {
        // Dismissing before super avoids leaving a dialog window attached to a destroyed activity.
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun refresh() {
        // The first call creates the dialog through createAndShow; later calls show the existing
        // one again.
        if (progressDialog == null && !this.isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!this.isFinishing) {
                progressDialog!!.show()
            }
        } else if (!this.isFinishing) {
            progressDialog!!.show()
        }
    }

    /**
     * The key is passed as the toast status type, like the "w" and "s" values used elsewhere here.
     */
    override fun onPair(key: String, message: String) {
        showStatusToast(this, message, key, Color.parseColor(authDataHandler.getPrimaryColor()))
    }

    override fun onBackPressed() {
        // Leaving with back reports "333", so the caller can tell it apart from a completed
        // workflow ("1002").
        setResult(RESULT_OK, Intent().putExtra("result", "333"))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recruitment_requisition_workflow)
        workflowViewModel = ViewModelProvider(this, factory)[RecruitmentWorkflowViewModel::class.java]
        binding.profileModel = workflowViewModel
        // The user form state is bound on its own; its fields are changed below, followed by
        // notifyPropertyChanged.
        binding.setUserModel(workflowViewModel.user)
        // Both references must be set before getWorkflows runs below, so the model's callbacks
        // reach this activity.
        workflowViewModel.view = this
        workflowViewModel.dialogView = this
        val stream = intent.getStringExtra("formData")
        // formData is required: !! throws if the extra is missing, and JSONObject throws
        // JSONException if the text is not a JSON object.
        workflowViewModel.lastResponse = JSONObject(stream!!)
        // The same text is parsed again with Gson, so the model holds the data both as org.json
        // and as a Gson JsonObject.
        workflowViewModel.requestBody = (JsonParser.parseString(workflowViewModel.lastResponse.toString()).asJsonObject)
        val textColor = Color.parseColor(authDataHandler.getPrimaryColor())
        binding.toolbar.setBackgroundColor(textColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.whatsappback)
        val window = window
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and translucent status cleared for
        // statusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.getPrimaryColor())
        val gradientDrawable = bottomCornersLargeOutlined(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.scrollView.background = gradientDrawable
        val selectedTintColor = Color.parseColor(authDataHandler.getSecondaryColor())
        binding.emailText.setTextColor(selectedTintColor)
        val gradientDrawable2 = roundedButtonStates(Color.parseColor(authDataHandler.getPrimaryColor()))
        binding.editButton.background = gradientDrawable2
        // headerLayout and infoLayout each get a drawable built with the same colors.
        val gradientDrawable3 = topCornersThickOutlined(ContextCompat.getColor(this, R.color.colorPrimaryDark),
            ContextCompat.getColor(this, R.color.o1))
        binding.headerLayout.background = gradientDrawable3
        val gradientDrawable4 = topCornersThickOutlined(ContextCompat.getColor(this, R.color.colorPrimaryDark),
            ContextCompat.getColor(this, R.color.o1))
        binding.infoLayout.background = gradientDrawable4
        val authData : AuthDataHandler = workflowViewModel.authDataHandler
        // With provider P and employee code 57, this yields "P/profile/image/57?zf=3x".
        val imageUrl : String = "${authData.getContentProvider()}/profile/image/${authData.getEmployeeCode()}?zf=3x"
        val user : UserModel = workflowViewModel.user
        user.imageUrl =  imageUrl
        // Setting the field alone does not refresh the UI; notifying BR.imageUrl makes the binding
        // reload the image.
        user.notifyPropertyChanged(BR.imageUrl)

        // Workflows are requested only after the binding, the callbacks and the request body are
        // all in place.
        workflowViewModel.getWorkflows(false)

        // A justification matching "" according to JsonFieldChecker is shown as "-"; otherwise the
        // raw text is shown.
        if(JsonFieldChecker.equalsField(workflowViewModel.lastResponse, "Justification", "")){
            user.extraText = "-"
            user.notifyPropertyChanged(BR.extraText)
        }else{
            user.extraText = workflowViewModel.lastResponse!!.getString("Justification")
            user.notifyPropertyChanged(BR.extraText)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The home arrow reports the same "333" result as the back button.
                setResult(RESULT_OK, Intent().putExtra("result", "333"))
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
