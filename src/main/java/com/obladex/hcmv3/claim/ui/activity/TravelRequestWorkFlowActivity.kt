/*
 * Runs a travel-request approval screen around TravelRequestWorkFlowViewModel. onCreate reads the
 * form JSON and cost type from the intent, styles the toolbar and panels from theme colours, and
 * fills the bound approvalData. It also registers this activity as the view model's messageView
 * and navigator before calling fetchApprovers. refresh, setItems, updateItems and setFlag show or
 * dismiss one shared loading dialog and report the outcome. The screen closes with result "1002"
 * after a workflow call, or "333" on back or home-up.
 */
package com.obladex.hcmv3.claim.ui.activity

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
import claim.viewmodel.TravelRequestWorkFlowViewModel
import claim.viewmodel.TravelViewModelFactory
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.databinding4.SecondaryScreenBinding
import java.util.LinkedHashMap
import com.google.gson.JsonParser
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import com.google.gson.JsonObject

class TravelRequestWorkFlowActivity : BaseActivity(), PairCallback, ProfileActionCallback {
    override val di: DI by closestDI()
    private val factory: TravelViewModelFactory by instance()
    private lateinit var viewModel: TravelRequestWorkFlowViewModel
    /**
     * Null until the first refresh creates it; later refreshes reuse the same dialog.
     */
    private var progressDialog: LoadingDialog? = null
    private lateinit var binding: SecondaryScreenBinding

    /**
     * Always dismisses the dialog, but only a map whose "api" entry equals "workflow" shows the
     * success toast and closes the screen; any other entry only dismisses.
     */
    override fun updateItems(map: Map<*, *>) {
        progressDialog?.takeIf { !isFinishing }?.dismiss()
        if (map["api"] == "workflow") {
            var msg = getResources().getString(R.string.txt_process_success)
            showStatusToast(
                this@TravelRequestWorkFlowActivity as Activity,
                msg,
                "s",
                Color.parseColor(authDataHandler.themeColor)
            )
            // "1002" tells the caller the workflow completed, unlike the "333" used when the user
            // backs out.
            val a1 = Intent()
            a1.putExtra("result", "1002")
            setResult(Activity.RESULT_OK, a1)
            finish()
        }

    }

    /**
     * Only dismisses the loading dialog; the map is ignored.
     */
    override fun setItems(map: Map<*, *>) {
        progressDialog?.takeIf { !isFinishing }?.dismiss()

    }

    /**
     * The first call builds the dialog with createAndShow and then calls show; later calls only
     * re-show it. Both paths skip showing while the activity is finishing.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing)
                progressDialog?.show()
        } else {
            if (!isFinishing)
                progressDialog?.show()
        }
    }

    /**
     * Always dismisses the dialog, and only a true flag shows the message as an "e" toast; false
     * closes the dialog silently.
     */
    override fun setFlag(message: String, flag: Boolean) {
        progressDialog?.takeIf { !isFinishing }?.dismiss()
        if (flag) {
            showStatusToast(
                this@TravelRequestWorkFlowActivity as Activity,
                message,
                "e",
                Color.parseColor(authDataHandler.themeColor)
            )
        }
    }

    /**
     * The caller's flag is passed straight through as the toast type, unlike the fixed "s" and "e"
     * used elsewhere.
     */
    override fun onPair(flag: String, message: String) {
        showStatusToast(
            this as Activity, message,
            flag,
            Color.parseColor(authDataHandler.themeColor)
        )
    }

    /**
     * super is not called; the result is set first so the caller receives "333" when the activity
     * finishes.
     */
    override fun onBackPressed() {
        val a1 = Intent()
        a1.putExtra("result", "333")
        setResult(Activity.RESULT_OK, a1)
        this.finish()


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@TravelRequestWorkFlowActivity, R.layout.activity_travel_request_work_flow)
        viewModel = ViewModelProvider(this, factory)[TravelRequestWorkFlowViewModel::class.java]
        binding.setSecondaryViewModel(viewModel)
        binding.setSecondaryState(viewModel.approvalData)
        viewModel.messageView = this
        viewModel.navigator = this

        // Both extras are required: a missing formData fails at !!, invalid JSON throws
        // JSONException, and a missing costType fails the cast to String.
        viewModel.levelInfo = JSONObject(intent.getStringExtra("formData")!!)
        viewModel.fieldKey = intent.getSerializableExtra("costType") as String
        // Re-serialising levelInfo gives the view model a Gson copy of the same form data next to
        // the org.json one.
        viewModel.formData = viewModel.levelInfo.toString().let { JsonParser.parseString(it).asJsonObject }

        setSupportActionBar(binding!!.toolbar)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // accepts; the same applies to textColor below.
        binding!!.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.themeColor))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.back_icon5)
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.themeColor)
        }


        binding!!.scrollView.background = Color.parseColor(authDataHandler.themeColor)?.let { bottomCornersLargeOutlined(it) }
        binding!!.followingText.setTextColor(Color.parseColor(authDataHandler.textColor)!!)
        binding!!.websiteText.setTextColor(Color.parseColor(authDataHandler.textColor)!!)
        binding!!.nameText.setTextColor(Color.parseColor(authDataHandler.textColor)!!)
        binding!!.followersText.setTextColor(Color.parseColor(authDataHandler.textColor)!!)
        binding!!.bioText.setTextColor(Color.parseColor(authDataHandler.textColor)!!)
        binding!!.editButton.background = roundedButtonStates(Color.parseColor(authDataHandler.themeColor))
        // The stats and menu panels share the same white fill and light-gray top-corner outline.
        binding!!.statsLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(
                this@TravelRequestWorkFlowActivity,
                R.color.white
            ), ContextCompat.getColor(this@TravelRequestWorkFlowActivity, R.color.light_gray_color)
        )
        binding!!.menuLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(
                this@TravelRequestWorkFlowActivity,
                R.color.white
            ), ContextCompat.getColor(this@TravelRequestWorkFlowActivity, R.color.light_gray_color)
        )

        viewModel.approvalData.apply {
            isVisible = true
            var url: StringBuilder = StringBuilder()
            // The content provider P and employee code E12 give "P/profile/image/E12?zf=3x".
            url = url.append(viewModel.authDataHandler.getContentProvider()).append("/profile/image/").append(viewModel.authDataHandler.getEmployeeCode()).append("?zf=3x")
            profilePicUrl = url.toString()
            // Each property change must be announced so the bound layout re-reads it; the same
            // applies to every notifyPropertyChanged call below.
            notifyPropertyChanged(BR.profilePicUrl)
        }
        viewModel.fetchApprovers(false)



        // "perdiem" shows the total and advance with the per-diem heading. "cost" shows only the
        // total with the advances heading. Any other value leaves isPerdiem and the heading unset.
        // getString throws JSONException if a key is absent.
        if (viewModel.fieldKey.equals("perdiem")) {
            viewModel.approvalData.isPerdiem = true
            viewModel.approvalData.notifyPropertyChanged(BR.isPerdiem)
            viewModel.approvalData.totalPerdiem = viewModel.levelInfo!!.getString("TotalPerdiem")
            viewModel.approvalData.notifyPropertyChanged(BR.totalPerdiem)
            viewModel.approvalData.advancePerdiem = viewModel.levelInfo!!.getString("AdvancePerdiem")
            viewModel.approvalData.notifyPropertyChanged(BR.advancePerdiem)
            viewModel.approvalData.heading = viewModel.context.resources.getString(R.string.txt_travel_perdiem_header)
            viewModel.approvalData.notifyPropertyChanged(BR.heading)
        } else if (viewModel.fieldKey.equals("cost")) {
            viewModel.approvalData.isPerdiem = false
            viewModel.approvalData.notifyPropertyChanged(BR.isPerdiem)
            viewModel.approvalData.heading = viewModel.context.resources.getString(R.string.txt_travel_advances_header)
            viewModel.approvalData.notifyPropertyChanged(BR.heading)
            viewModel.approvalData.totalPerdiem = viewModel.levelInfo!!.getString("TotalPerdiem")
            viewModel.approvalData.notifyPropertyChanged(BR.totalPerdiem)
        }

        // Read under the key CurrencySymble for every cost type, so the form JSON must always
        // carry it.
        viewModel.approvalData.currencySymbol = viewModel.levelInfo!!.getString("CurrencySymble")
        viewModel.approvalData.notifyPropertyChanged(BR.currencySymbol)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow ends the screen with the same "333" result as the back
            // button.
            android.R.id.home -> {
                val a1 = Intent()
                a1.putExtra("result", "333")
                setResult(Activity.RESULT_OK, a1)
                finish()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }

    }
}
