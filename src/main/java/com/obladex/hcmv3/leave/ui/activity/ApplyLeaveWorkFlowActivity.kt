/*
 * Shows a leave request, passed in as a JSON string extra, as a read-only detail screen themed
 * with colours from authDataHandler. onCreate parses the extras and hands a Gson copy of the form
 * to the view model. It then fills the date, time and duration fields one way for hourly requests
 * and another for day requests, and starts workflow loading and a token refresh. The activity
 * registers itself with the view model through setActionCallback and the action property, so
 * outcomes come back through setFlag, updateItems and onPair as toasts. updateItems also returns
 * RESULT_OK and closes the screen.
 */
package com.obladex.hcmv3.leave.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.util.FormatSelector
import app.util.circleOutlined
import app.util.pillOutlined
import app.util.JsonCalendarUtil
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersLargeOutlined
import app.leave.viewmodel.ApplyLeaveWorkFlowViewModel
import app.leave.viewmodel.ApplyLeaveWorkFlowViewModelFactory
import app.leave.viewmodel.WhoElseLeavesCallback
import app.databinding2.DetailScreenBinding
import app.attendance.listeners.JsonFieldChecker
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import com.google.gson.JsonParser

class ApplyLeaveWorkFlowActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    override val di: DI by closestDI()
    private val factory: ApplyLeaveWorkFlowViewModelFactory by instance()
    private val dateFormatAdapter: FormatSelector by instance()

    /**
     * Assigned only in onCreate and read with !! everywhere else, so no callback or menu handler
     * may run before onCreate has finished.
     */
    private var viewModel: ApplyLeaveWorkFlowViewModel? = null
    private lateinit var binding: DetailScreenBinding


    /**
     * Parsed once from the "formData" extra and then only read, so the org.json copy here and the
     * Gson copy in the view model can drift apart if either is edited.
     */
    private var formData : JSONObject?=null
    /**
     * These flags are kept as strings and compared with "true", so a missing extra (null) takes
     * the same branch as "false".
     */
    private var startingHalf: String? = null
    private var endingHalf:String? = null
    private var startingSecondHalf:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_leave_work_flow)

        // Obtaining the view model through viewModelStore lets it outlive configuration changes
        // such as rotation while this activity instance is recreated.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ApplyLeaveWorkFlowViewModel::class.java]
        binding.setPresenter(viewModel)
        binding.setViewModel(viewModel!!.formState)
        viewModel!!.setActionCallback(this@ApplyLeaveWorkFlowActivity)
        viewModel!!.action = this@ApplyLeaveWorkFlowActivity
        // The extra is required: a missing "formData" throws a NullPointerException at the !!, and
        // text that is not a JSON object throws a JSONException.
        formData = JSONObject(intent.getStringExtra("formData")!!)

        startingHalf = intent.getStringExtra("startingHalf")
        endingHalf = intent.getStringExtra("endingHalf")
        startingSecondHalf = intent.getStringExtra("startingSecondHalf")
        // Defaults to false when the caller omits "ausDay"; this value drives the AUS branch
        // below.
        viewModel!!.pendingRequest = intent.getBooleanExtra("ausDay",false)
        // Re-parsing the org.json text gives the view model a separate Gson tree rather than a
        // shared reference.
        viewModel!!.formData = JsonParser.parseString(formData.toString()).asJsonObject

        // Every theme colour is run through Color.parseColor, which throws
        // IllegalArgumentException if authDataHandler returns a string it cannot parse.
        val colorLoadString = authDataHandler.primaryColor
        val colorload1= Color.parseColor(colorLoadString)
        binding.toolbar.setBackgroundColor(colorload1)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.arrow_back_ios)

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)

        val toolbarShape = topCornersLargeOutlined(Color.parseColor(authDataHandler.primaryColor))
        binding.headerLayout.background = toolbarShape

        // The same translucent white is used for both fill and outline, so the pill shape reads as
        // one tinted block.
        val backgroundDrawable = pillOutlined("#33ffffff".toColorInt(), "#33ffffff".toColorInt())
        binding.contentLayout.background = backgroundDrawable

        val gradientDrawable = circleOutlined(Color.parseColor(authDataHandler.accentColor), Color.parseColor(authDataHandler.accentColor))
        binding.countText.background = gradientDrawable

        val secondTitleColor = Color.parseColor(authDataHandler.textColor)
        binding.subtitleText.setTextColor(secondTitleColor)

        val thirdTitle = Color.parseColor(authDataHandler.textColor)
        binding.starText.setTextColor(thirdTitle)

        val fourthTitle = Color.parseColor(authDataHandler.accentColor)
        binding.ratingText.setTextColor(fourthTitle)

        val fifthTitle = Color.parseColor(authDataHandler.textColor)
        binding.descriptionText.setTextColor(fifthTitle)

        val sixthTitle = Color.parseColor(authDataHandler.accentColor)
        binding.dateText.setTextColor(sixthTitle)

        val sevenTitle = Color.parseColor(authDataHandler.textColor)
        binding.timeText.setTextColor(sevenTitle)

        val actionButton = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor))
        binding.actionButton.background = actionButton

        // getBoolean throws if "IsHourly" is absent or not a boolean, so every form passed in must
        // carry it.
        if (formData!!.getBoolean("IsHourly")) {

            // AUS entries without the ausDay flag show only the dates, all others add the times
            if (authDataHandler.getLegislativeCode().equals("AUS", ignoreCase = true)){

                if (viewModel!!.pendingRequest) {
                    binding.starText.text = JsonCalendarUtil.formatDate(formData!!, "HourlyFromDate", dateFormatAdapter.dateFormatter!!) +" : " + JsonCalendarUtil.readDecoded(formData!!, "FromTime",dateFormatAdapter.clockFormatter!!)
                    binding.descriptionText.text = JsonCalendarUtil.formatDate(formData!!, "HourlyToDate", dateFormatAdapter.dateFormatter!!) + " : " + JsonCalendarUtil.readDecoded(formData!!, "ToTime",dateFormatAdapter.clockFormatter!!)
                }else{
                    binding.starText.text = JsonCalendarUtil.formatDate(formData!!, "HourlyFromDate", dateFormatAdapter.dateFormatter!!)
                    binding.descriptionText.text = JsonCalendarUtil.formatDate(formData!!, "HourlyToDate", dateFormatAdapter.dateFormatter!!)
                }
            }else {
                // Outside AUS, hourly requests always show date plus time, whatever the ausDay
                // flag says.
                binding.starText.text = JsonCalendarUtil.formatDate(formData!!, "HourlyFromDate", dateFormatAdapter.dateFormatter!!) +" : " + JsonCalendarUtil.readDecoded(formData!!, "FromTime",dateFormatAdapter.clockFormatter!!)
                binding.descriptionText.text = JsonCalendarUtil.formatDate(formData!!, "HourlyToDate", dateFormatAdapter.dateFormatter!!)+ " : " + JsonCalendarUtil.readDecoded(formData!!, "ToTime",dateFormatAdapter.clockFormatter!!)

            }

            // Hourly requests show the preformatted "HourString" with an hour unit label instead
            // of a day count.
            binding.timeText.text = formData!!.getString("HourString").toString()
            binding.locationText.text = resources.getString(R.string.hour)
            val viewState = viewModel!!.formState
            // halfDay is false for hourly requests and true for day requests.
            viewState.halfDay = false
            // notify the binding of the changed property
            viewState.notifyPropertyChanged(315)

        } else {
            binding.starText.text = JsonCalendarUtil.formatDate(formData!!, "StartDate", dateFormatAdapter.dateFormatter!!)
            binding.descriptionText.text = JsonCalendarUtil.formatDate(formData!!, "EndDate", dateFormatAdapter.dateFormatter!!)
            // NoOfDays is read as a Double, so 1.5 shows as "1.5" and a whole 2 shows as "2.0".
            binding.timeText.text = formData!!.getDouble("NoOfDays").toString()
            binding.locationText.text = resources.getString(R.string.day)
            val viewState = viewModel!!.formState
            viewState.halfDay = true
            // notify the binding of the changed property
            viewState.notifyPropertyChanged(315)

        }


        // An empty "Remarks" value is shown as "-" so the field never appears blank.
        if (JsonFieldChecker.equalsField(formData!!, "Remarks", "")) binding.nameText.text = "-"
        else binding.nameText.text = formData!!.getString("Remarks")

        // isNull is true both for an explicit JSON null and for a missing key, so either case
        // shows "-".
        if (formData!!.isNull("LeaveReasonName")) binding.roleText.text = "-"
        else binding.roleText.text = formData!!.getString("LeaveReasonName")

        // Kotlin's nullable equals returns false for null. For example, startingHalf "true" with
        // startingSecondHalf "true" gives second half, while any other combination gives first
        // half.
        if (startingHalf.equals("true")) {
            if (startingSecondHalf.equals("true")) {
                binding.ratingText.text = resources.getString(R.string.second_half)
            } else
                binding.ratingText.text = resources.getString(R.string.first_half)

        } else
            binding.ratingText.text = resources.getString(R.string.first_half)
        // The mapping is inverted here: endingHalf "true" shows first half, and "false" or null
        // shows second half.
        if (endingHalf.equals("true")) {
            binding.dateText.text = resources.getString(R.string.first_half)

        } else
            binding.dateText.text = resources.getString(R.string.second_half)

        // Built from the content provider base, the employee code and a "zf=3x" query, then pushed
        // into the form state so the layout can load the image.
        val url = authDataHandler.getContentProvider() + "/profile/image/" + authDataHandler.getEmployeeCode() + "?zf=3x"
        val viewState = viewModel!!.formState
        viewState.reportUrl = url
        // notify the binding of the changed property
        viewState.notifyPropertyChanged(184)
        // Workflows start loading before the token refresh is issued, and the refresh result goes
        // to a WhoElseLeavesCallback that holds this view model.
        viewModel!!.loadWorkflows(false)
        val callback = WhoElseLeavesCallback(viewModel!!)
        viewModel!!.authSettings.refreshAccessToken(callback)
        // Set after the hourly/day branch, so hourly ends up true whatever halfDay was set to, and
        // no property change is fired for it.
        viewModel!!.formState.hourly = true

    }

    override fun refresh() {

    }

    /**
     * Only a true flag produces feedback, shown as an "e" style toast. A false flag is ignored.
     */
    override fun setFlag(status: String, flag: Boolean) {
        if (flag)
            showStatusToast(this@ApplyLeaveWorkFlowActivity, status, "e", Color.parseColor(authDataHandler.primaryColor))
    }

    override fun setItems(items: Map<*, *>) {
    }

    /**
     * Reports success to the caller with a "result" extra of "100" before closing, so the
     * launching screen can react through its activity result.
     */
    override fun updateItems(items: Map<*, *>) {
        showStatusToast(this@ApplyLeaveWorkFlowActivity, getString(R.string.success), "s", Color.parseColor(authDataHandler.primaryColor))
        setResult(Activity.RESULT_OK, Intent().putExtra("result", "100"))
        viewModel!!.formState.hourly = true
        finish()
    }

    /**
     * The position argument is passed straight through as the toast style, the same slot that
     * setFlag and updateItems fill with "e" and "s".
     */
    override fun onPair(position: String, message: String){
        showStatusToast(this@ApplyLeaveWorkFlowActivity, message, position, Color.parseColor(authDataHandler.primaryColor))
    }


    /**
     * The toolbar's up arrow simply finishes this activity, returning to whatever launched it
     * rather than to a declared parent. All other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled: Boolean
        if (item.itemId == android.R.id.home) {
            finish()
            handled = true
        } else {
            handled = super.onOptionsItemSelected(item)
        }
        return handled
    }

}
