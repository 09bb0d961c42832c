/*
 * Shows one shift exchange request passed in through the launching Intent and reports the approval
 * outcome back to the caller as an activity result. onCreate reads the serialized item, parses its
 * description into viewModel.pendingJson, colours the views from authDataHandler, loads two
 * profile images with Picasso and fills remarksHolder. It also parses the item's skipped JSON
 * array into the parallel lists viewModel.items and viewModel.errors, which feed the spinner
 * adapter. The view model calls back into this activity through the callback overrides: refresh
 * shows a shared loading dialog, the others dismiss it, and updateItems closes the screen once an
 * approve response arrives.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import com.squareup.picasso.Picasso
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.attendance.listeners.JsonFieldChecker
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.util.JsonCalendarUtil
import app.ui.binding4.AbstractDetailBinding
import androidx.core.content.ContextCompat
import app.util.ColorTints
import app.util.LoadingDialog
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.SelectedIndex
import app.requisition.ShiftExchangeDetailViewModel
import com.obladex.hcmv3.thingstodo.ui.model.ShiftExchangeItemModel
import app.requisition.ShiftExchangeViewModelFactory
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class ShiftExchangeRequestDetailActivity : BaseActivity(), ProfileActionCallback, PairCallback {

    override val di: DI by closestDI()
    private val factory: ShiftExchangeViewModelFactory by instance()
    /**
     * Created on the first refresh call and reused afterwards, so it stays null until then and the
     * dismiss paths check for that.
     */
    private var progressDialog: LoadingDialog? = null;
   private lateinit var viewModel:  ShiftExchangeDetailViewModel
    private lateinit var binding: AbstractDetailBinding


    /**
     * Both arguments are ignored; the only effect is closing the loading dialog, skipped while the
     * activity is finishing.
     */
    override fun setFlag(msg: String, title: Boolean) {
        if (progressDialog != null && !isFinishing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * The data map is ignored; like setFlag this only closes the loading dialog.
     */
    override fun setItems(data: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog?.dismiss();
        }

    }


    /**
     * msg is passed as the toast type and message as its text, tinted with the theme colour,
     * before the dialog is dismissed.
     */
    override fun onPair(msg: String, message: String) {
        showStatusToast(activity = this, message = message, type = msg,Color.parseColor(authDataHandler.getThemeColor()))
        if (progressDialog != null && !isFinishing) {
            progressDialog?.dismiss();
        }
    }


    override  fun onCreate(mbundle: Bundle?) {
        super.onCreate(mbundle)
        // The generated binding for this layout must be an AbstractDetailBinding, otherwise the
        // cast throws ClassCastException.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shift_exchange_request_detail) as AbstractDetailBinding
        viewModel =  ViewModelProvider(this, factory)[ShiftExchangeDetailViewModel::class.java]

        binding.state = viewModel
        binding.item = viewModel.remarksHolder

        // The view model keeps references to this activity for both callback interfaces.
        viewModel.view = this
        viewModel.pairCallback = this

        // The "position" and "positionChild" extras must be present Ints: a missing extra yields
        // null and the cast to Int throws. They are stored as loadCount and pageSize.
        viewModel.loadCount = (intent.getSerializableExtra("position") as Int)
        viewModel.pageSize = (intent.getSerializableExtra("positionChild") as Int)
        viewModel.detail = intent.getSerializableExtra("dataObj") as ShiftExchangeItemModel
        // description must be a JSON object string, or JSONObject throws JSONException. The
        // getString calls below also throw if a key is absent.
        viewModel.pendingJson = JSONObject(viewModel.detail!!.description)
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()));
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! calls throw if the theme provides no action bar.
        supportActionBar!!.setDisplayUseLogoEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.setIcon(R.drawable.ic_arrow_back_light)
        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor=Color.parseColor(authDataHandler.getThemeColor())
        // Tints come from the theme, secondary and tertiary colours with factors 0.05, 0.2 and
        // 0.1. They become the backgrounds of the details, review and info layouts respectively.
        val tintColor1 = ColorTints.getTint(Color.parseColor(authDataHandler.getThemeColor()),0.05f)
        val tintColor2 = ColorTints.getTint(Color.parseColor(authDataHandler.getSecondaryColor()),0.2f)
        val tintColor3 = ColorTints.getTint(Color.parseColor(authDataHandler.getTertiaryColor()),0.1f)

        binding.rootLayout.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.ratingText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.subtitleText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.titleText.setTextColor(Color.parseColor(authDataHandler.getAccentColor()))
        binding.statusText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.infoLayout.setBackgroundColor(tintColor3)
        binding.reviewLayout.setBackgroundColor(tintColor2)
        binding.detailsLayout.setBackgroundColor(tintColor1)
        binding.dateText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.authorText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.emptyText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.reviewText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.thumbnailText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.sizeText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))
        binding.tagsText.setTextColor(Color.parseColor(authDataHandler.getThemeColor()))


        val drawableStates1 = roundedButtonStates(Color.parseColor(authDataHandler.getThemeColor()))
        binding.actionButton.background = drawableStates1
        val drawableStates2 = roundedButtonStates(Color.parseColor(authDataHandler.getAccentColor()))
        binding.submitButton.background = drawableStates2

        // The search field and the progress layout get the same card background and border
        // colours, each from its own call.
        val drawableStates3 = topCornersThickOutlined(
            ContextCompat.getColor(
                this, R.color.request_status_card_background
            ), ContextCompat.getColor(this, R.color.cardview_standard_border_color)
        )
        binding.searchField.background = drawableStates3

        val drawableStates4 = topCornersThickOutlined(
            ContextCompat.getColor(
                this, R.color.request_status_card_background
            ), ContextCompat.getColor(this, R.color.cardview_standard_border_color)
        )
        binding.progressLayout.background = drawableStates4


        // URL is content provider + detail.code + "/" + schema code + "?zf=3x". Because profile46
        // serves as both placeholder and error image, a failed load still shows the default
        // picture.
        Picasso.get().load(
                authDataHandler.getContentProvider()
                    + viewModel.detail!!.code
                    + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x"
        ).placeholder(R.drawable.profile46)
            .error(R.drawable.profile46)
            .noFade().into(binding.avatarImage)

        // Same URL pattern, but the path comes from EmployeeImagePath in the parsed description.
        Picasso.get().load(
                authDataHandler.getContentProvider()
                    + viewModel.pendingJson!!.getString("EmployeeImagePath")
                    + "/" + authDataHandler.getDBSchemaCode() + "?zf=3x"
            ).placeholder(R.drawable.profile46)
                .error(R.drawable.profile46)
                .noFade().into(binding.thumbnailImage)



        binding.sortSpinner.adapter = viewModel.attachmentAdapter
        // Each remarksHolder assignment is followed by notifyPropertyChanged with the matching BR
        // id so the bound views pick up the new value.
        viewModel.remarksHolder.subtitle=viewModel.detail!!.subtitle
        viewModel.remarksHolder.notifyPropertyChanged(BR.subtitle)
        viewModel.remarksHolder.employeeName=viewModel.pendingJson!!.getString("EmployeeName")
        viewModel.remarksHolder.notifyPropertyChanged(BR.employeeName)
        // The "Date" field is formatted with the view model's dateFormatAdapter formatter.
        viewModel.remarksHolder.date = JsonCalendarUtil.formatDate(viewModel.pendingJson,"Date",viewModel.dateFormatAdapter.dateFormatter)
        viewModel.remarksHolder.notifyPropertyChanged(BR.date)
        viewModel.remarksHolder.currentShiftName=viewModel.pendingJson!!.getString("CurrentShiftName")
        viewModel.remarksHolder.notifyPropertyChanged(BR.currentShiftName)
        viewModel.remarksHolder.newShiftName=viewModel.pendingJson!!.getString("NewShiftName")
        viewModel.remarksHolder.notifyPropertyChanged(BR.newShiftName)
        // When equalsField matches Remarks against "" or the literal text "null", "-" is shown
        // instead of the raw value.
        if(!JsonFieldChecker.equalsField(viewModel.pendingJson,"Remarks","") && !JsonFieldChecker.equalsField(viewModel.pendingJson,"Remarks","null"))
        {viewModel.remarksHolder.remark=viewModel.pendingJson!!.getString("Remarks")
            viewModel.remarksHolder.notifyPropertyChanged(BR.remark)
        }
        else{
            viewModel.remarksHolder.remark="-"
            viewModel.remarksHolder.notifyPropertyChanged(BR.remark)
            }


        // The lists are reset before rebuilding because ViewModelProvider keeps the same view
        // model across activity recreation. Without the reset, a second onCreate would append
        // duplicate entries.
        viewModel.approverCode=0
        viewModel.errors.clear()
        viewModel.items.clear()
        // Each entry gives an employee code for the items and a name for the spinner
        val myarray = JSONArray(viewModel.detail!!.skipped)

        // Entry i adds a SelectedIndex holding its employeeCode to items and its name to errors,
        // so spinner position i lines up with items[i]. For example,
        // [{"name":"A","employeeCode":7},{"name":"B","employeeCode":9}] gives items 7,9, names A,B
        // and approverCode 7.
        val size=myarray.length()
        for (i in 0 until size) {
            val entry =  myarray.getJSONObject(i)
            val nm=entry.getString("name")
            val emp=entry.getInt("employeeCode")
            val station=SelectedIndex().apply { index=emp };
            viewModel.items.add(station)
            viewModel.errors.add(entry.getString("name"))

        }
        // approverCode defaults to the first entry's code; with no entries it stays 0 and hasItems
        // is false.
        if( viewModel.items.isNotEmpty()){ viewModel.approverCode=viewModel.items[0].index
            viewModel.remarksHolder.hasItems=true
            viewModel.remarksHolder.notifyPropertyChanged(BR.hasItems)}
        else
        {  viewModel.remarksHolder.hasItems=false
            viewModel.remarksHolder.notifyPropertyChanged(BR.hasItems)
        }


        // The adapter is filled only after both lists are complete.
        viewModel.attachmentAdapter.setData(viewModel.context,viewModel.errors)
    }


    /**
     * The home (up) arrow closes the screen; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var success = false
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                success = true
            }
            else -> success = super.onOptionsItemSelected(item)
        }
        return success
    }


    /**
     * Only "approve" responses finish the screen. The success flag is true only for the exact
     * string "true", and any other value gives false. objectId, moduleId, position and
     * positionChild must be present numeric strings: checkNotNull throws IllegalStateException on
     * a missing key, and toInt throws NumberFormatException on non-numeric text. The fixed
     * "result" extra is "100".
     */
    override fun updateItems(data: Map<*, *>) {
        if ((data["api"] == "approve")) {
            val opType = if ((data["success"] == "true")) {
                true
            } else {
                false
            }
            setResult(
                Activity.RESULT_OK,  Intent()
                    .putExtra("result","100") .putExtra("objectId", checkNotNull(data["objectId"] as String?) { "" }.toInt()).putExtra("moduleId", checkNotNull(data["moduleId"] as String?) { "" }.toInt())
                    .putExtra("position", checkNotNull(data["position"] as String?) { "" }.toInt()).putExtra("positionChild", checkNotNull(data["positionChild"] as String?) { "" }.toInt())
                    .putExtra("success", opType)
            )
            // The dialog is dismissed before finishing the activity.
            progressDialog?.dismiss()
            finish()
        }
        else {  if (progressDialog != null && !isFinishing) {
            progressDialog?.dismiss();
        }}
    }


    /**
     * The first call creates the dialog with createAndShow and then shows it. Later calls re-show
     * the same instance. While finishing, nothing happens.
     */
    override fun refresh() {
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

}
