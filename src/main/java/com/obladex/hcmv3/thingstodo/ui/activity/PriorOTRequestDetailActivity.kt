/*
 * Shows one prior overtime request in read-only detail form and reports approval results back to
 * the screen that opened it. onCreate reads the request from the intent and parses its detail JSON
 * into the view model. It then themes the views with colors from authDataHandler, loads the
 * requester's photo, fills the bound form state, and builds the approver list shown in the
 * spinner. The view model calls back through PairCallback and ProfileActionCallback. refresh shows
 * a single reused loading dialog, the other callbacks dismiss it, and an "approve" update ends the
 * screen with a result intent.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import app.support.SdkVersionProvider
import com.squareup.picasso.Picasso
import org.kodein.di.android.closestDI
import app.util.JsonCalendarUtil
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.util.ColorVariant
import app.util.DateHelper
import app.util.LoadingDialog
import app.requisition.ApprovalDetailFactory
import app.util.circleOutlined
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import app.requisition.PriorOTRequestDetailViewModel
import com.obladex.hcmv3.thingstodo.ui.model.PriorOTRequestItemModel
import app.requisition.SelectedIndex
import app.attendance.listeners.JsonFieldChecker
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.kodein.di.instance
import org.kodein.di.DI
import app.prefs.AuthDataHandler
import app.ui.binding4.EditFormBinding

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.ViewModelProvider

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager

import java.util.Date
import java.util.LinkedHashMap

import org.json.JSONArray
import org.json.JSONObject
import androidx.databinding.DataBindingUtil

/**
 * Acts as both the UI host and the listener and event logger for its view model, so the callbacks
 * below are how view model work reaches the screen.
 */
class PriorOTRequestDetailActivity : BaseActivity(), PairCallback, ProfileActionCallback {

    /**
     * Assigned in onCreate before any view is touched; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditFormBinding
    private lateinit var viewModel: PriorOTRequestDetailViewModel
    /**
     * Resolved from the closest DI container, which also provides the factory below.
     */
    override val di: DI by closestDI()

    /**
     * Resolved lazily on first access, which is the ViewModelProvider call in onCreate.
     */
    private val factory: ApprovalDetailFactory by instance()

    /**
     * Stays null until the first refresh call creates it; after that the same dialog is shown and
     * dismissed again and is never reset to null.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Uses the flag only as a sign that work is done; the dialog is dismissed whatever flag or
     * found holds, unless the activity is finishing.
     */
    override fun setFlag(flag: String, found: Boolean) {
        if (loadingDialog != null && !this.isFinishing()) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * The items are ignored; the call only closes the loading dialog.
     */
    override fun setItems(items: Map<*, *>) {
        if (loadingDialog != null && !this.isFinishing()) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * Shows the message as a toast styled by key and tinted with the primary color, then closes
     * the loading dialog.
     */
    override fun onPair(key: String, message: String) {
        showStatusToast(this, message, key, Color.parseColor(authDataHandler.primaryColor))
        if (loadingDialog != null && !isFinishing) loadingDialog!!.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binds the layout before the view model exists; the view model is attached to the binding
        // just below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prior_o_t_detail)

        // The injected factory builds the view model, which is kept per activity across
        // configuration changes.
        viewModel = ViewModelProvider(this, factory)[PriorOTRequestDetailViewModel::class.java]

        binding.timeViewModel = viewModel
        binding.setFormViewModel(viewModel.formState)
        viewModel.listener =  this
        viewModel.eventLogger = this
        // The three extras are required: a missing "position", "positionChild" or "dataObj" makes
        // its cast throw and onCreate fails.
        viewModel.fromPosition = intent.getSerializableExtra("position") as Int
        viewModel.toPosition = intent.getSerializableExtra("positionChild") as Int
        viewModel.selectedRequest = intent.getSerializableExtra("dataObj") as PriorOTRequestItemModel
        // Throws JSONException if detailJson is not valid JSON; every read of requestJson below
        // depends on this object.
        viewModel.requestJson = JSONObject(viewModel.selectedRequest!!.detailJson)


        // Set color for the toolbar, status bar, and overlay elements
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)



        // The accent color with its alpha scaled by 0.1f, shared by the divider and the top of the
        // content gradient.
        val faintColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.accentColor), 0.1f)

        // Set root layout properties
        binding.rootLayout.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))

        // Configure text views
        binding.dateText.setTextColor(Color.parseColor(authDataHandler.tertiaryColor))
        binding.infoText.setTextColor(Color.parseColor(authDataHandler.tertiaryColor))
        binding.descriptionText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.noteText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))

        binding.startValueText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.endValueText.setTextColor(Color.parseColor(authDataHandler.secondaryColor))

        binding.detailText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.primaryColor))

        binding.startTimeText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.labelText.setTextColor(Color.parseColor(authDataHandler.primaryColor))

        binding.endTimeText.setTextColor(Color.parseColor(authDataHandler.primaryColor))
        binding.summaryText.setTextColor(Color.parseColor(authDataHandler.primaryColor))

        // Configure divider view
        binding.dividerView.setBackgroundColor(faintColor)

        // Set tint lists for icons
        ImageViewCompat.setImageTintList(binding.primaryIcon, ColorStateList.valueOf(Color.parseColor(authDataHandler.accentColor)))
        ImageViewCompat.setImageTintList(binding.secondaryIcon, ColorStateList.valueOf(Color.parseColor(authDataHandler.accentColor)))

        // Set background drawables
        binding.contentLayout.background = gradientTopBottom(
            faintColor, ContextCompat.getColor(this, R.color.white))
        binding.overlayView.setBackgroundColor(Color.parseColor(authDataHandler.tertiaryColor))
        binding.tertiaryIcon.background = circleOutlined(
            ContextCompat.getColor(this, R.color.white),
            Color.parseColor(authDataHandler.tertiaryColor)
        )

        binding.actionButton.background = roundedButtonStates(Color.parseColor(authDataHandler.primaryColor))
        binding.confirmButton.background = roundedButtonStates(Color.parseColor(authDataHandler.secondaryColor))

        binding.titleEditText.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.lucky)
        )

        binding.containerLayout.background = topCornersThickOutlined(
            ContextCompat.getColor(this, R.color.white),
            ContextCompat.getColor(this, R.color.lucky)
        )

        // Load the requester's profile image
        val imageRequest = SdkVersionProvider.buildRequest(
            Picasso.get(),
            StringBuilder().append(authDataHandler.getContentProvider()).append(viewModel.selectedRequest!!.route).append("/").append(authDataHandler.imagePath).append("?zf=3x").toString(),
            R.drawable.avatar,
            R.drawable.avatar
        )
        // noFade stops Picasso's fade-in, so the avatar placeholder is replaced at once.
        imageRequest.noFade()
        imageRequest.into(binding.profileImage)

        // Configure spinner
        binding.spinner.adapter =viewModel.messageAdapter
        // The title is set on the observable form state, and notifyPropertyChanged is what makes
        // the bound view redraw; each field below follows the same pattern.
        viewModel.formState.title = viewModel.selectedRequest!!.title
        viewModel.formState.notifyPropertyChanged(BR.title)

        viewModel.formState.apply {
            // dateFormatter and clockFormatter must already be set on dateFormatAdapter, or the !!
            // casts throw.
            with(viewModel.dateFormatAdapter) {
                date =  JsonCalendarUtil.formatDate( viewModel.requestJson,"Date", this@with.dateFormatter!!)
                notifyPropertyChanged(BR.date)
                overtimeFrom = JsonCalendarUtil.readDecoded( viewModel.requestJson,"OverTimeFrom", this@with.clockFormatter!!)
                notifyPropertyChanged(BR.overtimeFrom)
                toDate =  JsonCalendarUtil.formatDate( viewModel.requestJson,"ToDate", this@with.dateFormatter!!)
                notifyPropertyChanged(BR.toDate)
                overtimeTo = JsonCalendarUtil.readDecoded( viewModel.requestJson,"OverTimeTo", this@with.clockFormatter!!)
                notifyPropertyChanged(BR.overtimeTo)

                // The display fields are filled with the same four formatted values as the fields
                // above.
                dateDisplay = JsonCalendarUtil.formatDate( viewModel.requestJson,"Date", this@with.dateFormatter!!)
                notifyPropertyChanged(BR.dateDisplay)
                overtimeFromDisplay = JsonCalendarUtil.readDecoded( viewModel.requestJson,"OverTimeFrom", this@with.clockFormatter!!)
                notifyPropertyChanged(BR.overtimeFromDisplay)
                toDateDisplay = JsonCalendarUtil.formatDate( viewModel.requestJson,"ToDate", this@with.dateFormatter!!)
                notifyPropertyChanged(BR.toDateDisplay)
                overtimeToDisplay = JsonCalendarUtil.readDecoded( viewModel.requestJson,"OverTimeTo", this@with.clockFormatter!!)
                notifyPropertyChanged(BR.overtimeToDisplay)
            }
            // getString and getDouble throw JSONException when "HourString" or "Hours" is missing
            // from the request.
            hourString =  viewModel.requestJson!!.getString("HourString")
            notifyPropertyChanged(BR.hourString)
            viewModel.approvedHours =  viewModel.requestJson!!.getDouble("Hours")

            // The date fields take the ISO date from "Date" and "ToDate", turned into
            // day-month-year text and parsed back into a Date, and startDate and startTime hold
            // those two values.
            viewModel.startDate.time = DateHelper.getDayMonthYearFormat().parse(DateHelper.isoToDayMonthYear( viewModel.requestJson!!.getString("Date"))!!) as Date
            viewModel.startTime.time = DateHelper.getDayMonthYearFormat().parse(DateHelper.isoToDayMonthYear( viewModel.requestJson!!.getString("ToDate"))!!) as Date

            // endDate and endTime are parsed straight from the "OverTimeFrom" and "OverTimeTo"
            // clock strings, so those strings must fit the hour-minute format or parse throws.
            viewModel.endDate.time = DateHelper.getHourMinuteFormat().parse( viewModel.requestJson!!.getString("OverTimeFrom")) as Date
            viewModel.endTime.time = DateHelper.getHourMinuteFormat().parse( viewModel.requestJson!!.getString("OverTimeTo")) as Date

            // An empty "Remarks" value is shown as "-" so the notes field is never blank.
            if (JsonFieldChecker.equalsField( viewModel.requestJson,"Remarks","")) {
                notes = "-"
                notifyPropertyChanged(BR.notes)
            }else{
                notes = viewModel.requestJson!!.getString("Remarks")
                notifyPropertyChanged(BR.notes)
            }

            // Reset to 0 first, so a request with no approvers leaves it at 0.
            viewModel.authIpAddress = 0
            // Both lists are cleared before they are refilled, which keeps repeated runs from
            // adding duplicates.
            val holder = viewModel.messages
            holder.clear()
            val _approving =  viewModel.approvalChain
            _approving.clear()
            // Each approver object needs "name" and "employeeCode". For example,
            // [{"name":"A","employeeCode":12},{"name":"B","employeeCode":7}] gives chain indices
            // [12, 7] and names ["A", "B"].
            val jsonArray = JSONArray( viewModel.selectedRequest!!.approversJson)
            for (i in 0 until jsonArray.length()) {
                val item = jsonArray.getJSONObject(i)
                val des = item.getString("name")
                val pidx = item.getInt("employeeCode")
                val model =  SelectedIndex()
                model.index = pidx
                _approving.add(model)
                holder.add(item.getString("name"))
            }
            // The first approver's code becomes authIpAddress, so the example above gives 12 and
            // sets approved to true.
            if (_approving.isNotEmpty()) {
                viewModel.authIpAddress =   _approving[0].index
                this.approved =  true
                notifyPropertyChanged(BR.approved)
            }else{
                this.approved =  false
                notifyPropertyChanged(BR.approved)
            }
            // Passes the approver names to the spinner's adapter, in the same order as
            // approvalChain.
            viewModel.messageAdapter.setItems(
                viewModel.context,
                holder
            )
        }
    }

    /**
     * The home arrow closes the screen; any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        when (item.getItemId()) {
            android.R.id.home -> {
                finish()
                result = true
            }
            else -> while (true){
                result = super.onOptionsItemSelected(item)
                break
            }
        }
        return result
    }

    /**
     * Only an "approve" update ends the screen. Any other api value just closes the loading
     * dialog.
     */
    override fun updateItems(items: Map<*, *>) {
        if (items["api"] == "approve"){
            // Success is true only when the value is the string "true"; a missing value counts as
            // false.
            val success = items["success"] == "true";
            // objectId, moduleId, position and positionChild must be present as numeric strings. A
            // missing one throws IllegalStateException, and a non-numeric one throws
            // NumberFormatException. The result code is always RESULT_OK with "result" set to
            // "100", so the caller must read "success" to tell the outcome.
            setResult(RESULT_OK, Intent().putExtra("result", "100").putExtra("objectId", checkNotNull(items["objectId"] as String?) { "" }.toInt()
            ).putExtra("moduleId", checkNotNull(items["moduleId"] as String?) { "" }.toInt())
                .putExtra("position", checkNotNull(items["position"] as String?) { "" }.toInt())
                .putExtra("positionChild", checkNotNull(items["positionChild"] as String?) { "" }.toInt()).putExtra("success", success));
            loadingDialog?.dismiss()
            finish();
        }else {
            if (loadingDialog != null && !isFinishing) loadingDialog!!.dismiss()
        }
    }

    /**
     * The first call creates the dialog through createAndShow and then calls show on it as well.
     * Later calls only show the same dialog again. No dialog is shown while the activity is
     * finishing.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!this.isFinishing()) {
                loadingDialog!!.show()
            }
        } else {
            if (!this.isFinishing()) {
                loadingDialog!!.show()
            }
        }
    }

}
