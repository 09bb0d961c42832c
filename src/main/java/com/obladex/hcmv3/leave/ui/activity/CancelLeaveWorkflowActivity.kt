/*
 * Shows a screen for cancelling a leave that was already applied. onCreate reads the leave record,
 * its leave type and a count from the intent, passes them to CancelLeaveWorkflowViewModel, themes
 * the toolbar and views, fills the view model's observable state with the leave's dates, duration
 * and remarks, and then asks the view model for workflows. The view model reports back through
 * ProfileActionCallback and PairCallback: refresh shows a loading dialog, and setFlag, updateItems
 * and onPair dismiss it. When updateItems reports the "workflow" api, the screen shows a success
 * toast and finishes with result "100"; backing out finishes with result "333".
 */
package com.obladex.hcmv3.leave.ui.activity

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.leave.viewmodel.LeaveTypeItem
import app.leave.viewmodel.ApplyLeaveViewModelFactory2
import app.leave.viewmodel.CancelLeaveWorkflowViewModel
import com.google.gson.JsonObject
import app.databinding2.AbstractLeaveBinding
import app.attendance.listeners.JsonFieldChecker
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import com.google.gson.JsonParser
import app.util.LoadingDialog
import app.util.bottomCornersLargeOutlined
import app.util.JsonCalendarUtil
import app.util.roundedButtonStates
import app.util.showStatusToast

class CancelLeaveWorkflowActivity : BaseActivity(), ProfileActionCallback, PairCallback {
    override val di: DI by closestDI()

    private val factory: ApplyLeaveViewModelFactory2 by instance()
    lateinit var viewModel: CancelLeaveWorkflowViewModel
    lateinit var binding: AbstractLeaveBinding
    private var loadingDialog: LoadingDialog?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cancel_leave_workflow)
        viewModel = ViewModelProvider(this, factory)[CancelLeaveWorkflowViewModel::class.java]
        binding.setItem(viewModel)
        binding.setEntry(viewModel.observableState)
        // Both callbacks are set before getWorkflows is called below, so the view model's
        // responses can reach this activity.
        viewModel.callback = this
        viewModel.pairCallback = this
        // The formData extra is required: a missing extra throws here, and text that is not a JSON
        // object makes the JSONObject constructor throw.
        val extras = intent.getStringExtra("formData")!!
        viewModel.element = JSONObject(extras)
        viewModel.listAdapter=intent.getSerializableExtra("cancelLeaveModel") as LeaveTypeItem
        // finalCount may be null here, but the non-hourly branch below needs it to be an integer
        // string.
        viewModel.currentValue = intent.getStringExtra("finalCount")
        // formData is parsed from the text of element, so both hold the same fields.
        viewModel.formData=JsonParser.parseString(viewModel.element.toString()) as JsonObject?
        val primaryColor = Color.parseColor(authDataHandler.themeColor)
        binding.toolbar.setBackgroundColor(primaryColor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_ios_white_24dp)


        with (window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.themeColor)
        }
        val gradientDrawable = bottomCornersLargeOutlined(Color.parseColor(authDataHandler.themeColor))
        binding.scrollView.background = gradientDrawable
        val modifiedColor: Int = Color.parseColor(authDataHandler.textColor)
        binding.nameText.setTextColor(modifiedColor)
        binding.statusText.setTextColor(modifiedColor)
        binding.codeText.setTextColor(modifiedColor)
        binding.designationText.setTextColor(modifiedColor)
        val backgroundDrawable = roundedButtonStates(Color.parseColor(authDataHandler.themeColor))
        binding.submitButton.background = backgroundDrawable
        // Builds the profile image address from the content provider and the employee code, for
        // example provider + "/profile/image/" + code + "?zf=3x".
        val url = viewModel.authDataHandler.getContentProvider() + "/" + "profile/image" + "/" + viewModel.authDataHandler.getEmployeeCode() + "?zf=3x"
        // Numbers are the data binding property ids of the observable state's fields
        viewModel.observableState.imageUrl = url
        viewModel.observableState.notifyPropertyChanged(66)
        viewModel.getWorkflows(false)
        // getBoolean throws if the record has no IsHourly field. The value decides which date and
        // time fields are shown and how the duration is labelled.
        val isHourly=    viewModel.element!!.getBoolean("IsHourly")
        val context=viewModel.context
        val dateFormatter= viewModel.dateFormatAdapter
        if(isHourly)
        {
            val timeFormatter=dateFormatter.clockFormatter!!
            // Each end is shown as "date : time", taking the date from HourlyFromDate or
            // HourlyToDate and the time from FromTime or ToTime.
            val fromD = "${JsonCalendarUtil.formatDate(viewModel.element,"HourlyFromDate",dateFormatter.dateFormatter!!)} : ${JsonCalendarUtil.readDecoded(viewModel.element,"FromTime",timeFormatter)}"
            val toTime = "${JsonCalendarUtil.formatDate(viewModel.element,"HourlyToDate",dateFormatter.dateFormatter!!)} : ${JsonCalendarUtil.readDecoded(viewModel.element,"ToTime",timeFormatter)}"
            viewModel.observableState.count = fromD
            viewModel.observableState.notifyPropertyChanged(73)
            viewModel.observableState.date = toTime
            viewModel.observableState.notifyPropertyChanged(65)
            // For hourly leave, the duration text comes straight from the record's HourString
            // field.
            viewModel.observableState.status = viewModel.element!!.getString("HourString").toString()
            viewModel.observableState.notifyPropertyChanged(70)
            viewModel.observableState.amount = context.resources.getString(R.string.pre_applied_leave)
            viewModel.observableState.notifyPropertyChanged(71)
        }
        else
        {
            viewModel.observableState.count = JsonCalendarUtil.formatDate(viewModel.element,"FromDate",dateFormatter.dateFormatter!!)
            viewModel.observableState.notifyPropertyChanged(73)
            viewModel.observableState.date = JsonCalendarUtil.formatDate(viewModel.element,"ToDate",dateFormatter.dateFormatter!!)
            viewModel.observableState.notifyPropertyChanged(65)
            // The count is halved, so a finalCount of "3" shows "1.5". A value such as "3.0" makes
            // toInt throw NumberFormatException.
            viewModel.observableState.status = (viewModel.currentValue!!.toInt() * 0.5).toString()
            viewModel.observableState.notifyPropertyChanged(70)
            viewModel.observableState.amount = context.resources.getString(R.string.preapplied_days)
            viewModel.observableState.notifyPropertyChanged(71)

        }
        // An empty OldRemarks value is shown as "-". Any other value is read with getString, which
        // throws if the field is missing.
        if(JsonFieldChecker.equalsField(viewModel.element,"OldRemarks",""))
        {
            viewModel.observableState.detail="-"
            viewModel.observableState.notifyPropertyChanged(72)
        }
        else
            {
                viewModel.observableState.detail=   viewModel.element!!.getString("OldRemarks")
                viewModel.observableState.notifyPropertyChanged(72)
            }



    }
    override fun onBackPressed() {

        // Result "333" tells the caller the user left without submitting, as opposed to "100"
        // after a successful workflow call.
        setResult(RESULT_OK, Intent().putExtra("result","333"));
        finish()
    }
    /**
     * The toolbar's up arrow ends the screen the same way as the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {

            setResult(RESULT_OK, Intent().putExtra("result","333"));
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The dialog is created on the first call and reused after that. The isFinishing checks keep
     * it from being shown while the activity is closing.
     */
    override fun refresh() {
        if(loadingDialog==null && !isFinishing)
        {
            loadingDialog=LoadingDialog.Creator.createAndShow(this)
            if(!this.isFinishing)
                loadingDialog!!.show()
        }
        else
            if(!this.isFinishing)
                loadingDialog!!.show()
    }

    /**
     * Only dismisses the dialog; message and error are not used.
     */
    override fun setFlag(message: String, error: Boolean) {
        if (loadingDialog != null && !this.isFinishing) {
            loadingDialog!!.dismiss()
        }
    }

    override fun setItems(list: Map<*, *>) {

    }

    override fun updateItems(list: Map<*, *>) {
        if (loadingDialog != null && !this.isFinishing) {
            loadingDialog!!.dismiss()
        }
        // Only the "workflow" api closes the screen. Any other key just dismisses the dialog.
        if(list["api"]=="workflow")
        {
            val s=resources.getString(R.string.mesg_001)
            showStatusToast(this, s, "s",  Color.parseColor(authDataHandler.themeColor))
            setResult(RESULT_OK, Intent().putExtra("result","100"));
            finish()
        }
    }
    /**
     * Shows the view model's message with its status as the toast type, then dismisses any open
     * loading dialog.
     */
    override fun onPair(status: String,message:String) {
        showStatusToast(
            this,
            message,
            status,
            Color.parseColor(authDataHandler.themeColor)
        )





        if (loadingDialog != null && !this.isFinishing) {
            loadingDialog!!.dismiss()
        }
    }
}
