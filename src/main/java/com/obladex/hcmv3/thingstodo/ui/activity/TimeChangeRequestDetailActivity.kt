/*
 * Shows the detail of one time-change request and sends an approval result back to the screen that
 * opened it. onCreate reads the positions and request model from the launching Intent and parses
 * the request's JSON. It then styles the screen with colors from authDataHandler and fills the
 * view model's form fields and approver list. The view model calls back into this activity:
 * refresh shows a shared loading dialog and the other callbacks dismiss it. On an "approve"
 * result, updateItems returns RESULT_OK with the request's ids and positions and closes the
 * screen.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import com.squareup.picasso.Picasso
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.SelectedIndex
import app.requisition.TimeChangeRequestDetailViewModel
import app.requisition.RequisitionDetailViewModelFactory
import com.obladex.hcmv3.thingstodo.ui.model.TimeChangeRequestItemModel
import app.ui.binding4.ScreenBaseBinding
import app.util.JsonCalendarUtil
import app.support.SdkVersionProvider.buildRequest
import app.attendance.listeners.JsonFieldChecker
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.util.LoadingDialog
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.ColorVariant.Companion.scaleAlpha
import app.util.showStatusToast
import app.util.topCornersThickOutlined

class TimeChangeRequestDetailActivity:  BaseActivity(),ProfileActionCallback,PairCallback {

    override val di: DI by closestDI()
    private lateinit var binding: ScreenBaseBinding
    private lateinit var viewModel:TimeChangeRequestDetailViewModel
    /**
     * Created on the first refresh call and reused afterwards; while it is null, every dismiss
     * path below does nothing.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Injected from the closest Kodein DI container and used only to build the view model in
     * onCreate.
     */
    private val factory: RequisitionDetailViewModelFactory by instance()

    /**
     * Ignores both arguments; it only closes the loading dialog when one exists and the activity
     * is not finishing.
     */
    override  fun setFlag(title: String, message: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override  fun setItems(message: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Shows the message as a toast tinted with the primary color before closing the loading
     * dialog.
     */
    override fun onPair(title:String,message:String)
    {
        showStatusToast(this,message,title, Color.parseColor(authDataHandler.primaryColor()))
        if (loadingDialog != null && !isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_time_change_request_detail)
        viewModel = ViewModelProvider(viewModelStore,factory , defaultViewModelCreationExtras)[TimeChangeRequestDetailViewModel::class.java]

        binding.setViewModel(viewModel)
        binding.setFormFields(viewModel.formFields)
        viewModel.viewCallback=this
        viewModel.messageHandler=this
        // Casting a missing extra with "as Int" throws, so the launching Intent must carry
        // position, positionChild and dataObj.
        viewModel.position=intent.getSerializableExtra("position") as Int
        viewModel.positionChild=intent.getSerializableExtra("positionChild") as Int
        viewModel.selectedRequest=intent.getSerializableExtra("dataObj") as TimeChangeRequestItemModel
        // The leaveType string must be a JSON object, or JSONObject throws; its Date, Remarks and
        // TimeChangeReason keys drive the fields filled below.
        viewModel.requestJson= JSONObject(viewModel.selectedRequest!!.leaveType)

        // ✅ set toolbar & back button
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor()))
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.baseline_arrow_back_24)

        val w: Window = window
        // The status bar color set below takes effect only after the translucent flag is cleared
        // and system-bar drawing is enabled.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        w.statusBarColor = Color.parseColor(authDataHandler.primaryColor())

        // Accent color at 5% alpha; it is shared by the gradient top, the separator and the root
        // background so they match.
        val colorA = scaleAlpha(Color.parseColor(authDataHandler.accentColor()),0.05f)
        val colorB = ContextCompat.getColor(this, R.color.white)
        val bottomToTopGradient = gradientTopBottom(colorA, colorB)
        binding.bodyLayout.background = bottomToTopGradient
        binding.headerLayout.setBackgroundColor( Color.parseColor(authDataHandler.primaryColor()))
        binding.labelText.setTextColor( Color.parseColor(authDataHandler.headerTextColor()) )
        binding.tagText.setTextColor( Color.parseColor(authDataHandler.headerTextColor()) )
        binding.footerText.setTextColor( Color.parseColor(authDataHandler.secondaryColor()) )
        binding.captionText.setTextColor( Color.parseColor(authDataHandler.secondaryColor()) )
        binding.separatorThree.setBackgroundColor(colorA)
        binding.rootLayout.setBackgroundColor(colorA)

        val footerDrawable = topCornersThickOutlined(ContextCompat.getColor(this, R.color.white),ContextCompat.getColor(this, R.color.transparent_white) )
        binding.footerLayout.background = footerDrawable

        val selector = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor()))
        binding.saveButton.background = selector

        val selector2 = roundedButtonStates(Color.parseColor(authDataHandler.secondaryColor()))
        binding.cancelButton.background = selector2

        val spinnerBg = topCornersThickOutlined(ContextCompat.getColor(this, R.color.white),ContextCompat.getColor(this, R.color.transparent_white) )
        binding.inputField.background = spinnerBg

        val containerBg = topCornersThickOutlined(ContextCompat.getColor(this, R.color.white),ContextCompat.getColor(this, R.color.transparent_white) )
        binding.container.background=containerBg

        // Builds the avatar URL from the content provider base, the request's remarks value as a
        // path segment and the image suffix; the account icon serves as both placeholder and error
        // image.
        val imageRequest = buildRequest(
           Picasso.get(),
           "${authDataHandler.getContentProvider()}${viewModel.selectedRequest!!.remarks}/${authDataHandler.imageUrlSuffix()}?zf=3x",
            R.drawable.ic_baseline_account_circle_24,
            R.drawable.ic_baseline_account_circle_24
        )
        imageRequest.noFade()
        imageRequest.into(binding.avatarImage)

        binding.spinner.adapter=viewModel.adapter

        with(viewModel) {
            val tabChange: TextView = binding.tabChange
            formFields.visible = authDataHandler.isVisible()
            // Each form field assignment is followed by notifyPropertyChanged so the data-bound
            // views redraw with the new value.
            formFields.notifyPropertyChanged(374)
            formFields.caption = selectedRequest!!.approverName
            formFields.notifyPropertyChanged(127)
            formFields.tag = JsonCalendarUtil.formatDate(requestJson, "Date", dateFormatAdapter.dateFormat!!)
            formFields.notifyPropertyChanged(106)
            // Remarks falls back to "-" when equalsField matches the literal "null" or a single
            // space; for example, Remarks " " shows "-".
            if (!JsonFieldChecker.equalsField(requestJson, "Remarks", "null" )
                && !JsonFieldChecker.equalsField(requestJson, "Remarks", " " )) {
                formFields.errorText = requestJson!!.getString("Remarks")
                formFields.notifyPropertyChanged(80)
            } else {
                formFields.errorText = "-"
                formFields.notifyPropertyChanged(80)
            }
            // isNull is true for a missing key as well as JSON null, so getString further down is
            // reached only when the key holds a value.
            if (requestJson!!.isNull("TimeChangeReason")) {
                formFields.placeholder = "-"
                formFields.notifyPropertyChanged(279)
            } else if (!JsonFieldChecker.equalsField(requestJson, "TimeChangeReason", "null" )
                && !JsonFieldChecker.equalsField(requestJson, "TimeChangeReason", " " )) {
                formFields.placeholder = requestJson!!.getString("TimeChangeReason")
                formFields.notifyPropertyChanged(279)
            } else {
                formFields.placeholder = "-"
                formFields.notifyPropertyChanged(279)
            }
            applyBaseStyle(tabChange)

            // ViewModelProvider keeps this view model across activity recreation, so the approver
            // lists are cleared before refilling to avoid duplicate entries.
            approverCode=0
            if(displayName.isNotEmpty()){displayName.clear()}
            if(items.isNotEmpty()){items.clear()}

            // imagePath is a JSON array of objects with name and employeeCode; items and
            // displayName are filled in the same order, so spinner position i maps to
            // items[i].index.
            val imagePathArr: JSONArray = JSONArray(selectedRequest!!.imagePath)
            for (h in 0 until imagePathArr.length()) {
                val jsonObj: JSONObject = imagePathArr.getJSONObject(h)
                val name: String = jsonObj.getString("name")
                val employeeCode = jsonObj.getInt("employeeCode")
                val selectedIndex = SelectedIndex()
                selectedIndex.index = employeeCode
                items.add(selectedIndex)
                displayName.add(jsonObj.getString("name"))
            }

            // The first approver is preselected; with no approvers the form is disabled and
            // approverCode stays 0.
            if (items.isNotEmpty()) {
                approverCode=items[0].index
                formFields.enabled = true
                formFields.notifyPropertyChanged(331)
            }else{
                formFields.enabled = false
                formFields.notifyPropertyChanged(331)
            }
            adapter.setData(context, displayName)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The back arrow finishes without calling setResult, so the caller receives no approval
        // result.
        if (item.itemId == android.R.id.home) { finish(); return true }
        return super.onOptionsItemSelected(item)
    }

    override fun updateItems(message: Map<*, *>) {
        // Only an "approve" result closes the screen; any other api value just dismisses the
        // dialog.
        if(message.get("api")== "approve")
        {
            // success must be the exact string "true"; any other value, including a missing one,
            // gives false.
            val isSuccess=if (message.get("success") == "true")  true else false
            // A missing objectId, moduleId, position or positionChild fails checkNotNull, and
            // non-numeric text fails parseInt. Example: objectId "12", success "false" gives the
            // extras objectId=12, success=false and result="100".
            val resultIntent = Intent().putExtra("result", "100")
                .putExtra("objectId", Integer.parseInt(checkNotNull(message["objectId"] as String?) { "" }))
                .putExtra("moduleId", Integer.parseInt(checkNotNull(message["moduleId"] as String?) { "" }))
                .putExtra("position", Integer.parseInt(checkNotNull(message["position"] as String?) { "" }))
                .putExtra("positionChild",Integer.parseInt(checkNotNull(message["positionChild"] as String?) { "" }) )
                .putExtra("success", isSuccess)
            setResult(Activity.RESULT_OK, resultIntent)
            // The dialog is dismissed before finish so it does not outlive the activity's window.
            loadingDialog?.dismiss()
            finish()
        }
        else if (loadingDialog != null && !isFinishing)
        {
            loadingDialog!!.dismiss()
        }
    }

    override fun refresh()
    {
        // On the first call the dialog is created and shown; later calls show the same instance
        // again, and nothing happens once the activity is finishing.
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                loadingDialog!!.show()
            }
        } else if (!isFinishing) {
            loadingDialog!!.show()
        }
    }
}
