/*
 * Shows one reimbursement request passed in through the launching intent and returns an approval
 * outcome to the caller. onCreate reads the intent extras, parses the request JSON into the view
 * model and tints the screen from AuthDataHandler colours. It then fills remarksHolder's bindable
 * fields and the approver spinner, and subscribes a ReimbursementRequestCallback to
 * viewModel.authSettings. The view model holds this activity as view and viewFlags and calls back
 * through the callback methods here. refresh shows a shared LoadingDialog and the other callbacks
 * hide it, while an "approve" result sets RESULT_OK data and finishes the screen.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.ReimbursementRequestCallback
import app.requisition.ReimbursementRequestDetailViewModel
import app.requisition.ReimbursementRequestDetailFactory
import app.requisition.ExpenseItem
import app.requisition.SelectedIndex
import com.squareup.picasso.Picasso
import app.ui.binding4.FormScreenBinding
import app.handlers.ReimbursementDetailListener
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.NumberHelper.Companion.getGroupedCurrencyFormat
import app.util.gradientTopBottom
import app.util.pillOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined

class ReimbursementRequestDetailActivity : BaseActivity(), ProfileActionCallback , PairCallback  {

    /**
     * Assigned at the start of onCreate; reading either lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : FormScreenBinding
    lateinit var viewModel: ReimbursementRequestDetailViewModel
    /**
     * Null until the first refresh creates it, then reused, which is why every dismiss path checks
     * it first.
     */
    var progressDialog: LoadingDialog? = null
    /**
     * Resolved from the Kodein container below the first time it is read, which is in onCreate.
     */
    private val factory: ReimbursementRequestDetailFactory by instance()


    override val di: DI by closestDI()


    override fun setItems(buttonItems: Map<*, *>) {
        // Dismissal is the only effect; it is skipped while the activity is finishing so a dialog
        // is not touched on a closing window.
        if (progressDialog != null && !isFinishing) { this.progressDialog!!.dismiss()}
    }

    override fun setFlag(text: String, isFlag: Boolean) {
        if (progressDialog != null && !isFinishing) { this.progressDialog!!.dismiss()}
    }

    override fun updateItems(buttonItems: Map<*, *>) {
        // Only an "approve" result ends the screen; every other api value just hides the loading
        // dialog.
        if(buttonItems["api"] == "approve"){
            // Compared with a String, so only the string "true" counts as success.
            val isSuccess: Boolean = (buttonItems["success"] == "true")
            // Each of the four ids must be present and numeric, e.g. objectId "42" becomes 42; a
            // missing key throws IllegalStateException and a non-numeric one
            // NumberFormatException, so setResult and finish are never reached.
            val resultIntent = Intent()
                .putExtra("result", "100")
                .putExtra("objectId", buttonItems["objectId"]?.toString()?.toInt()
                    ?: throw IllegalStateException(""))
                .putExtra("moduleId", buttonItems["moduleId"]?.toString()?.toInt()
                    ?: throw IllegalStateException(""))
                .putExtra("position", buttonItems["position"]?.toString()?.toInt()
                    ?: throw IllegalStateException(""))
                .putExtra("positionChild", buttonItems["positionChild"]?.toString()?.toInt()
                    ?: throw IllegalStateException(""))
                .putExtra("success", isSuccess)
            setResult(RESULT_OK, resultIntent)
            progressDialog?.dismiss()
            finish()
        }
        else{
            if (progressDialog != null && !isFinishing) { this.progressDialog!!.dismiss()}
        }
    }

    override fun onPair(actual: String, message : String) {
        // The toast is tinted with the theme colour before the loading dialog is hidden.
        showStatusToast(this, message, actual,Color.parseColor(authDataHandler.getThemeColor()))
        if (progressDialog != null && !isFinishing) { this.progressDialog!!.dismiss()}
    }

    override fun refresh() {
        // The first call creates the dialog and shows it; later calls reuse the same instance, and
        // nothing happens once the activity is finishing.
        if (this.progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                progressDialog!!.show()
            }
        } else {
            if (!isFinishing) { progressDialog!!.show()}
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the view model is attached to it below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement_request_detail)

        // Scoped to this activity's ViewModelStore, so the same instance survives a configuration
        // change and onCreate runs again against it.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ReimbursementRequestDetailViewModel::class.java]

        binding.setProfile(viewModel)
        binding.setSettings(viewModel.remarksHolder)
        // Both references are set before authSettings is subscribed, so results from the view
        // model can reach this activity.
        viewModel.view = this
        viewModel.viewFlags = this
        // position, positionChild and dataObj are required extras; a missing or differently typed
        // value makes these casts throw.
        viewModel.requestId = ((intent.getSerializableExtra("position")) as Int)
        viewModel.reqDetailId = ((intent.getSerializableExtra("positionChild")) as Int)
        viewModel.selectedRequest = ((intent.getSerializableExtra("dataObj")) as ExpenseItem)
        // The request's requestJson is parsed once here; userData is the same object and supplies
        // every field read below.
        viewModel.currencyInfo = JSONObject((viewModel.selectedRequest!!.requestJson))
        val userData = viewModel.currencyInfo!!

        // Theme colours arrive as strings; Color.parseColor throws IllegalArgumentException for
        // text it cannot parse.
        val primaryColor = Color.parseColor(authDataHandler.getThemeColor())
        // --- Setup Toolbar Colors ---
        binding.toolbarView.setBackgroundColor(primaryColor)
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Non-null here because setSupportActionBar has just installed the toolbar.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_white)
        window.apply {
            // Drawing system bar backgrounds and clearing translucency are both needed for
            // statusBarColor to take effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.getThemeColor())
        }

        // Faint variants of the secondary and tertiary colours, used for the bottom gradient and
        // the two divider lines.
        val SecurePin = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getSecondaryColor()), 0.10f)
        val profileName = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getTertiaryColor()), 0.05f)
        val verticalLine = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getSecondaryColor()), 0.05f)

        // --- Dynamic Drawable Colors ---
        binding.bottomPanel.background = gradientTopBottom(SecurePin, ContextCompat.getColor(this, R.color.white))

        // --- Content Layout ---
        binding.contentLayout.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.statusText.setTextColor(Color.parseColor(authDataHandler.getAccentColor()))
        binding.iconView.background = circleOutlined(Color.parseColor(authDataHandler.getThemeColor()), Color.parseColor(authDataHandler.getThemeColor()))
        binding.nameText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.dividerView.setBackgroundColor(verticalLine)
        binding.separatorView.setBackgroundColor(profileName)
        binding.zipText.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
        binding.cityText.setTextColor(Color.parseColor(authDataHandler.getAccentColor()))

        // --- Button Styles ---
        val cancelPressedColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.05f)
        // The cancel button is an accent-coloured pill whose pressed state uses the 0.05-scaled
        // accent.
        binding.cancelButton.background = pillOutlined(Color.parseColor(authDataHandler.getAccentColor()), cancelPressedColor)
        binding.saveButton.background = roundedButtonStates(Color.parseColor(authDataHandler.getThemeColor()))
        binding.moreButton.background = roundedButtonStates(Color.parseColor(authDataHandler.getTextColor()))
        binding.emailInput.background = topCornersThickOutlined(ContextCompat.getColor(this, R.color.white), ContextCompat.getColor(this, R.color.grey_color))

        // --- Load Image ---
        Picasso.get()
            .load("${authDataHandler.getContentProvider()}${viewModel.selectedRequest!!.photoId}/${authDataHandler.getDBSchemaCode()}?zf=3x")
            .placeholder(R.drawable.ic_default_face_image)
            .error(R.drawable.ic_default_face_image)
            .noFade()
            .into(binding.avatarView)



        // Expense lines are shown read-only on this screen.
        viewModel.listHelper.setEditable(false)
        val recyclerViewLayoutManager = LinearLayoutManager(this)
        binding.itemList.layoutManager = recyclerViewLayoutManager
        binding.itemList.setHasFixedSize(true)
        binding.itemList.adapter = viewModel.listHelper

        // Handles taps on item names in the read-only list.
        val itemNameListener = ReimbursementDetailListener(this)
        viewModel.listHelper.itemNameListener = itemNameListener

        // The spinner adapter is filled with approver names at the end of onCreate.
        binding.countrySpinner.adapter = viewModel.fileHelper


        // The numbers passed to notifyPropertyChanged are the binding ids of the changed properties
        viewModel.pageIndex = userData.getInt("RefTravelRequestId")
        // A positive RefTravelRequestId marks a linked travel request, e.g. 17 sets approved true
        // and 0 sets it false; getInt throws JSONException if the key is absent.
        val employeeTravelAdvanceRequest = viewModel.pageIndex > 0
        viewModel.remarksHolder.approved = employeeTravelAdvanceRequest
        viewModel.remarksHolder.notifyPropertyChanged(328)

        val Comments = userData.getString("Comments")
        // JSONObject.getString returns the text "null" for a JSON null, so both that and an empty
        // string show "-".
        if(Comments != "null" && Comments != ""){
            viewModel.remarksHolder.levelAfterSkipped = Comments
            viewModel.remarksHolder.notifyPropertyChanged(275)
        }else{
            viewModel.remarksHolder.levelAfterSkipped = "-"
            viewModel.remarksHolder.notifyPropertyChanged(275)
        }

        // An absent or null EnableAllocation leaves the rejected flag and balance untouched.
        if(!userData.isNull("EnableAllocation")){
            if(userData.getBoolean("EnableAllocation") == true){
                viewModel.remarksHolder.rejected = true
                viewModel.remarksHolder.notifyPropertyChanged(350)
                if(!userData.isNull("BalanceAmountValue")){
                    // The balance is shown only when BalanceAmountValue is non-null, using the
                    // grouped currency format.
                    viewModel.remarksHolder.remarks = getGroupedCurrencyFormat().format(userData.getDouble("BalanceAmountValue")).toString()
                    viewModel.remarksHolder.notifyPropertyChanged(9)
                }
            }
            else{
                viewModel.remarksHolder.rejected = false
                viewModel.remarksHolder.notifyPropertyChanged(350)

            }
        }

        viewModel.remarksHolder.approverName = viewModel.selectedRequest!!.employeeName
        viewModel.remarksHolder.notifyPropertyChanged(127)

        viewModel.remarksHolder.approverCode = viewModel.selectedRequest!!.employeeCode.toString()
        viewModel.remarksHolder.notifyPropertyChanged(61)

        val amt = userData.getString("Amount").toDouble()
        val formatted = getGroupedCurrencyFormat().format(amt)
        // Shown until the items load; ReimbursementRequestCallback then shows the approved total.
        viewModel.remarksHolder.items = userData.getString("CurrencySymbol").trim() + " " + formatted
        viewModel.remarksHolder.notifyPropertyChanged(10)

        // Results for this screen arrive through this callback, which also replaces the amount set
        // above.
        val authCallback = ReimbursementRequestCallback(viewModel)
        viewModel.authSettings.subscribe(authCallback)

        // The view model outlives recreation, so the lists are cleared first to keep approvers
        // from being added twice.
        viewModel.nextApproverCode = 0
        viewModel.itemNames.clear()
        viewModel.itemList.clear()

        val jsonArray = JSONArray(viewModel.selectedRequest!!.approversJson)
        // Each approver adds its employeeCode and name at the same index, keeping itemList and
        // itemNames aligned with spinner positions.
        for (i in 0 until jsonArray.length()) {
            val approverJson = jsonArray.getJSONObject(i)
            approverJson.getString("name")
            val selectedIndex = SelectedIndex().apply { index = approverJson.getInt("employeeCode") }
            viewModel.itemList.add(selectedIndex)
            viewModel.itemNames.add(approverJson.getString("name"))
        }

        // The first approver becomes the default next approver; with no approvers the code stays 0
        // and skipped is false.
        if (viewModel.itemList.isNotEmpty()) {
            viewModel.nextApproverCode = viewModel.itemList[0].index
            viewModel.remarksHolder.skipped = true
            viewModel.remarksHolder.notifyPropertyChanged(331)
        } else {
            viewModel.remarksHolder.skipped = false
            viewModel.remarksHolder.notifyPropertyChanged(331)
        }


        // Filled only after both lists are complete, so the spinner sees every approver.
        viewModel.fileHelper.setItems(viewModel.context, viewModel.itemNames)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Leaving via Up sets no result, so the caller receives the default RESULT_CANCELED.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
