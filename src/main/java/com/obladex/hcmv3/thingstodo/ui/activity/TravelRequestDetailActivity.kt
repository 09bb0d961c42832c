/*
 * Shows one travel request in detail and lets the user open any of its destinations. onCreate
 * reads the request and its list position from the launching intent. It parses the request's JSON
 * description into the view model's remarksState (amounts, cost type, region, travel type), reads
 * a JSON array of approvers into a spinner, and builds a table with a header row and one row per
 * destination. Each table row's id is also its index into viewModel.approvalItems, and onClick
 * uses that index to pick the destination it sends on. The view model calls back through the two
 * callback interfaces to show or hide a shared LoadingDialog, show status toasts, and, after an
 * "approve" response, return the item's identifiers to the caller and close.
 */
package com.obladex.hcmv3.thingstodo.ui.activity

import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requisition.SelectedIndex
import app.requisition.TravelRecord
import app.requisition.TravelRequestDetailViewModel
import app.requisition.TravelRequestDetailViewModelFactory
import com.obladex.hcmv3.thingstodo.ui.model.TravelRequestItemModel

import app.ui.binding4.FormBindingBase2

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.squareup.picasso.Picasso

import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.android.closestDI
import org.kodein.di.instance

import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.NumberHelper
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined

class TravelRequestDetailActivity : BaseActivity(), ProfileActionCallback, PairCallback,
    View.OnClickListener {

    /**
     * Kodein container found by closestDI; factory is resolved from it on first access.
     */
    override val di by closestDI()
    private val factory: TravelRequestDetailViewModelFactory by instance()
    /**
     * Created in onCreate through ViewModelProvider, so it is kept across configuration changes.
     * Every callback and click handler assumes onCreate has already assigned it.
     */
    private lateinit var viewModel: TravelRequestDetailViewModel
    /**
     * Set by DataBindingUtil.setContentView in onCreate; its list and item variables are bound to
     * the view model and its remarksState.
     */
    private lateinit var binding: FormBindingBase2
    /**
     * Shared loading indicator. It stays null until the first refresh, which creates it; the other
     * callbacks only dismiss it.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Dispatches on the "api" entry of a response map from the view model. "approve" packs the
     * outcome into the activity result and closes the screen; any other value only ends the
     * loading state.
     */
    override fun updateItems(map: Map<*, *>) {
        when (map["api"]) {
            "approve" -> {
                // Only the String "true" counts as success; any other value, or a missing key,
                // gives false.
                val isSuccess: Boolean = map["success"] == "true"
                val returnIntent = Intent()
                returnIntent.putExtra("result", "100")
                // Each of the four ids must be a numeric String. A missing key makes error("")
                // throw IllegalStateException, and non-numeric text makes toInt throw
                // NumberFormatException, in both cases before any result is set.
                val objectId = (map["objectId"] as String?)?.toInt() ?: error("")
                val moduleId = (map["moduleId"] as String?)?.toInt() ?: error("")
                val position = (map["position"] as String?)?.toInt() ?: error("")
                val positionChild = (map["positionChild"] as String?)?.toInt() ?: error("")


                // Together with the fixed "result" value "100", these extras are what the launcher
                // receives if it started this activity for a result.
                returnIntent.putExtra("objectId", objectId)
                returnIntent.putExtra("moduleId", moduleId)
                returnIntent.putExtra("position", position)
                returnIntent.putExtra("positionChild", positionChild)
                returnIntent.putExtra("success", isSuccess)
                // RESULT_OK is used whether or not the call succeeded; the "success" extra carries
                // the actual outcome.
                setResult(Activity.RESULT_OK, returnIntent)
                // The dialog is dismissed before finish so it does not outlive the activity's
                // window.
                progressDialog?.dismiss()
                finish()
            }
        else -> {
                // The isFinishing check keeps the dialog from being touched while the activity is
                // being torn down.
                if (progressDialog != null && !isFinishing) {
                    progressDialog!!.dismiss()
                }
            }
        }
    }


    /**
     * Shows the loading dialog and creates it on first use. The !! in the else branch is reached
     * only when the activity is not finishing, and in that case progressDialog must already be
     * non-null, so the assertion cannot fail.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this@TravelRequestDetailActivity)
            if (!isFinishing) {
                progressDialog!!.show()
            }
        } else {
            if (!isFinishing) {
                progressDialog!!.show()
            }
        }
    }


    /**
     * The map is ignored; a delivered result only ends the loading state.
     */
    override fun setItems(map: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Both arguments are ignored; the call only ends the loading state.
     */
    override fun setFlag(string: String, flag: Boolean) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * The toast is tinted with the tenant's primary color, and the status code is passed through
     * unchanged. After it shows, the loading state ends.
     */
    override fun onPair(statuscode: String, message: String) {
        showStatusToast(this, message, statuscode, Color.parseColor(authDataHandler.primaryColor))
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Row ids equal indexes into approvalItems. Id 0 belongs to the header row, which is also a
     * View's default id, so it is ignored. For example, tapping the third row (id 2) selects
     * approvalItems[2], which is the second entry of Destinations.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val id: Int = v.id
            if (id == 0) return
            viewModel.selectedItem = viewModel.approvalItems[v.id]
            // The destination screen receives the chosen TravelRecord, the cost type and the whole
            // request JSON as a string. Because putExtra accepts it, TravelRecord must be
            // Serializable or Parcelable.
            val verPage = Intent(
                applicationContext,
                TravelRequestDestinationActivity::class.java
            ).putExtra("desmodel", viewModel.selectedItem)
                .putExtra("costtype", viewModel.expenseType)
                .putExtra("formData", viewModel.requestJson.toString())
            // The screen is started without asking for a result, so nothing comes back here from
            // it.
            startActivity(verPage)
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the view model is attached to its list and item variables.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_request_detail)
        viewModel = ViewModelProvider(this, factory)[TravelRequestDetailViewModel::class.java]
        binding.list = viewModel
        binding.item = viewModel.remarksState

        // This activity fills both callback roles the view model uses, view and messageHandler.
        viewModel.view = this
        viewModel.messageHandler = this
        // The intent must carry position and positionChild as Ints and dataObj as a
        // TravelRequestItemModel. A missing extra makes the non-null cast throw.
        viewModel.currentPosition = intent.getSerializableExtra("position") as Int
        viewModel.currentPositionChild =
            intent.getSerializableExtra("positionChild") as Int

        viewModel.requestDetail = intent.getSerializableExtra("dataObj") as TravelRequestItemModel
        // requestDescription must be a JSON object string, otherwise JSONObject throws
        // JSONException.
        viewModel.requestJson = JSONObject(viewModel.requestDetail!!.requestDescription)
        binding.toolbarView.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        setSupportActionBar(binding.toolbarView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setIcon(R.drawable.hcm_in)

        // A custom statusBarColor only takes effect when the window draws system bar backgrounds
        // and the status bar is not translucent.
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.primaryColor)
        // Color.parseColor throws IllegalArgumentException on any theme color string it cannot
        // parse. The scaleAlpha variants at 0.1 and 0.5 feed the footer gradient, the month
        // outline and the separator drawable.
        val secondaryColor = Color.parseColor(authDataHandler.secondaryColor)
        val secondaryLight = ColorVariant.scaleAlpha(secondaryColor, 0.1f)
        val highlightColor = Color.parseColor(authDataHandler.highlightColor)
        val highlightLight = ColorVariant.scaleAlpha(highlightColor, 0.1f)

        val highlightParsed = Color.parseColor(authDataHandler.highlightColor)
        val highlightMedium = ColorVariant.scaleAlpha(highlightParsed, 0.5f)
        val dimGray = ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.dimGray)
        val btnStateFooter: StateListDrawable = gradientTopBottom(secondaryLight, dimGray)

        binding.footerLayout.background = btnStateFooter
        binding.contentLayout.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        binding.labelThree.setTextColor(Color.parseColor(authDataHandler.highlightColor))
        binding.bottomLayout.setBackgroundColor(Color.parseColor(authDataHandler.secondaryColor))
        binding.detailsLayout.setBackgroundColor(Color.parseColor(authDataHandler.accentColor))
        binding.nameView.setTextColor(Color.parseColor(authDataHandler.highlightColor))
        binding.statusView.setTextColor(Color.parseColor(authDataHandler.accentColor))
        binding.dateView.setTextColor(Color.parseColor(authDataHandler.accentColor))
        binding.outlineMonth.setBackgroundColor(secondaryLight)
        // The separator combines the 0.1 highlight tint as its fill with the 0.5 highlight tint as
        // its outline.
        val modernListDrawableChecked: StateListDrawable = highlightLight.topCornersThickOutlined(highlightMedium)
        binding.separatorView.background = modernListDrawableChecked
        binding.categoryView.setTextColor(Color.parseColor(authDataHandler.accentColor))


        // The action button takes the primary color and the confirm button takes the accent color,
        // both as rounded state lists.
        val btnStateMono: StateListDrawable =
            roundedButtonStates(Color.parseColor(authDataHandler.primaryColor))

        binding.actionButton.background = btnStateMono

        val btnStateSten: StateListDrawable =
            roundedButtonStates(Color.parseColor(authDataHandler.accentColor))
        binding.confirmButton.background = btnStateSten

        // The input field gets a dim gray fill with a dark gray outline.
        var color = ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.dimGray)
        var color2 = ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.darkGray)
        val modernBtnInput =
            color.topCornersThickOutlined(color2)
        binding.inputField.background = modernBtnInput

        // The avatar URL is photoBaseUrl, then the approver name, a slash, the DB schema code and the
        // "?zf=3x" query. The default avatar covers both loading and failure.
        val request = Picasso.get().load(
            authDataHandler.getContentProvider() + viewModel.requestDetail!!.approverName +
                "/" + authDataHandler.getDBSchemaCode() + "?zf=3x"
        ).placeholder(R.drawable.defaultavatar).error(R.drawable.defaultavatar)
        // noFade makes the loaded avatar appear at once instead of fading in over the placeholder.
        request.noFade()
        request.into(binding.avatarView)
        // The adapter is attached now and gets its entries later, through setData, once the
        // approver array has been parsed.
        binding.spinnerView.adapter =  viewModel.documentLoader
        // The summary block runs only when RequestFormDetails is present and not JSON null. Inside
        // it, TotalAmount, AdvancedAmount, CostType and SelectedTravelRequestType are required,
        // and a missing one makes getJSONObject or getString throw JSONException.
        if (!viewModel.requestJson!!.isNull("RequestFormDetails")) {
            val RequestFormDetails = viewModel.requestJson!!.getJSONObject("RequestFormDetails")
            val remarks = viewModel.remarksState
            val TotalAmount = RequestFormDetails.getJSONObject("TotalAmount")
            val AdvancedAmount = RequestFormDetails.getJSONObject("AdvancedAmount")
            // With Currency "USD" and Amount 1234.5, the text is "USD", a space, then 1234.5 as
            // rendered by the grouped currency format.
            val totalamount: String =
              TotalAmount.getString("Currency") + " " + NumberHelper.getGroupedCurrencyFormat()
                .format(TotalAmount.getDouble("Amount"))
            remarks.totalAmount = totalamount
            remarks.advanceCurrency = AdvancedAmount.getString("Currency")
            remarks.advanceAmount = NumberHelper.getGroupedCurrencyFormat()
                .format(AdvancedAmount.getDouble("Amount"))
            // Only "perdiem" and "cost" are recognized; any other cost type leaves costTypeLabel
            // and isPerDiem as they were.
            viewModel.expenseType = RequestFormDetails.getString("CostType")
            if (viewModel.expenseType == "perdiem") {
                remarks.costTypeLabel =
                    viewModel.context.resources.getString(R.string.perdiem)
                remarks.isPerDiem = true
            } else if (viewModel.expenseType == "cost") {
                remarks.costTypeLabel =
                    viewModel.context.resources.getString(R.string.actualCost)
                remarks.isPerDiem = false
            }
            remarks.requestStatus = viewModel.requestDetail!!.requestStatus
            // optString gives "" for a missing key. Three cases fall back to "-": the key is
            // absent or JSON null, the value is empty, or the value is the literal text "null".
            // Anything else is shown as it is.
            var SelectedRegionName: String? =
                RequestFormDetails.optString("SelectedRegionName")

            if (RequestFormDetails.isNull("SelectedRegionName")) {
                remarks.regionName = "-"
            } else if (SelectedRegionName == "") {
                remarks.regionName = "-"
            } else if (SelectedRegionName == "null") {
                remarks.regionName = "-"
            } else {
                remarks.regionName = SelectedRegionName
            }

            // "dom" and "int" choose the label and icon; any other value leaves both as they were.
            if (RequestFormDetails.getString("SelectedTravelRequestType") == "dom") {
                remarks.travelTypeLabel = viewModel.context.resources.getString(R.string.domestic)
                remarks.travelTypeIcon = R.drawable.usd
            } else if (RequestFormDetails.getString("SelectedTravelRequestType") == "int") {
                remarks.travelTypeLabel = viewModel.context.resources.getString(R.string.international)
                remarks.travelTypeIcon = R.drawable.eur
            }

        }

        // These lists live in the view model, which survives recreation, so they are reset before
        // parsing to avoid adding the same entries twice.
        viewModel.nextApproverCode = 0
        viewModel.attachmentNames.clear()
        viewModel.attachments.clear()
        // requestCode is parsed as a JSON array of objects, each needing an int employeeCode and a
        // name. Entries are added in order, so index i of attachments, of attachmentNames and of
        // the spinner all refer to the same approver.
        val jReqAttachments = JSONArray(viewModel.requestDetail!!.requestCode)
        for (i in 0 until jReqAttachments.length()) {
            val row = jReqAttachments.getJSONObject(i)
            val index = row.getInt("employeeCode")
            val selectedItem = SelectedIndex()
            selectedItem.index = index
            viewModel.attachments.add(
              selectedItem
            )
            viewModel.attachmentNames.add(row.getString("name"))
        }
        // The first approver's employeeCode becomes nextApproverCode. With no approvers it stays 0
        // and hasApprovers is false.
        if (!viewModel.attachments.isEmpty()) {
            viewModel.nextApproverCode =  viewModel.attachments[0].index
            viewModel.remarksState.hasApprovers = true
        } else viewModel.remarksState.hasApprovers = false
        viewModel.documentLoader.setData(viewModel.context, viewModel.attachmentNames)

        if (!viewModel.requestJson!!.isNull("RequestFormDetails")) {
            val RequestFormDetails = viewModel.requestJson!!.getJSONObject("RequestFormDetails")
            binding.gridTable.removeViews(
                0, binding.gridTable.childCount
            )
            // Destinations is required here; a missing array throws JSONException.
            val Destinations = RequestFormDetails.getJSONArray("Destinations")

            // A placeholder record at index 0 stands for the header, so a row's index in the table
            // matches its index in approvalItems. Two destinations give three items and rows with
            // ids 0, 1 and 2.
            viewModel.approvalItems.clear()
            // Placeholder entry backing the header row
            val headerRecord = TravelRecord(0, 0, "", "")
            viewModel.approvalItems.add(headerRecord)
            for (i in 0 until Destinations.length()) {
                val row = Destinations.getJSONObject(i)
                val TicketInfoId = row.getInt("TicketInfoId")
                val TravelFrom = row.getString("TravelFrom")
                val TravelTo = row.getString("TravelTo")
                // SelectedTravelIconCode is stored as the record's position, and the row loop
                // below turns it into an icon.
                val position = row.getInt("SelectedTravelIconCode")
                val record = TravelRecord(TicketInfoId, position, TravelFrom, TravelTo)
                viewModel.approvalItems.add(record)
            }
            for (i in 0 until viewModel.approvalItems.size) {
                if (i == 0) {
                    // The header row has four text cells: three column titles and a blank fourth
                    // cell. The third and fourth cells are shaded like the row.
                    val tv = TableRow(this)

                    tv.setBackgroundColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.grayTr20)
                    )
                    // Id 0 makes onClick ignore taps on the header.
                    tv.id = i
                    tv.setOnClickListener(this)

                    val iv = TextView(this)
                    val t1 = resources.getString(R.string.iCol2)
                    iv.text = t1
                    iv.setPadding(10, 10, 10, 10)
                    iv.setTextAppearance(
                        R.style.detailtitleLabel
                    )
                    // One weighted LayoutParams (width 0, weight 1) is shared by all four cells,
                    // so the cells split the row width equally.
                    var params2: TableRow.LayoutParams =
                        TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
                    iv.layoutParams = params2
                    iv.setTextColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.noir)
                    )
                    iv.textSize = 15f
                    tv.addView(iv)

                    val iv2 = TextView(this)
                    val t2 = resources.getString(R.string.iCol1)
                    iv2.text = t2
                    iv2.setPadding(10, 10, 10, 10)
                    iv2.setTextAppearance(
                        R.style.detailtitleLabel
                    )
                    iv2.layoutParams = params2
                    iv2.setTextColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.noir)
                    )
                    iv2.textSize = 15f
                    tv.addView(iv2)

                    val iv3 = TextView(this)
                    val t3 = resources.getString(R.string.iCol3)
                    iv3.text = t3
                    iv3.setPadding(10, 10, 10, 10)
                    iv3.setTextAppearance(
                        R.style.detailtitleLabel
                    )
                    iv3.layoutParams = params2
                    iv3.setTextColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.noir)
                    )
                    iv3.textSize = 15f
                    iv3.setBackgroundColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.grayTr20)
                    )
                    tv.addView(iv3)

                    val iv6 = TextView(this)
                    val t9 = " "
                    iv6.text = t9
                    iv6.setPadding(10, 10, 10, 10)
                    iv6.setTextAppearance(
                        R.style.detailtitleLabel
                    )
                    iv6.layoutParams = params2
                    iv6.setTextColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.noir)
                    )
                    iv6.textSize = 15f
                    iv6.setBackgroundColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.grayTr20)
                    )

                    tv.addView(iv6)
                    val params = TableLayout.LayoutParams(
                        TableLayout.LayoutParams.WRAP_CONTENT,
                        TableLayout.LayoutParams.WRAP_CONTENT
                    )
                    binding.gridTable.addView(tv, params)
                } else {
                    // A data row has four cells: an icon chosen by code, the record's label, its
                    // description, and a fixed image in the last column.
                    val tv = TableRow(this)
                    tv.setBackgroundColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.white)
                    )
                    tv.id = i
                    tv.setOnClickListener(this)
                    val iv = ImageView(this)
                    // Codes 1 to 4 each select an icon; any other code leaves the ImageView empty,
                    // though it still takes up its share of the row.
                    when (viewModel.approvalItems[i]!!.position) {
                        1 -> {
                            iv.setImageResource(R.drawable.takeoff)
                        }
                        2 -> {
                            iv.setImageResource(R.drawable.land_)
                        }
                        3 -> {
                            iv.setImageResource(R.drawable.tent)
                        }
                        4 -> {
                            iv.setImageResource(R.drawable.travelstop)
                        }
                    }
                    iv.setPadding(10, 10, 10, 10)

                    val params2 =
                        TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f)
                    iv.layoutParams = params2
                    tv.addView(iv)

                    val iv2 = TextView(this)
                    // label and description come from the TravelRecord built from this
                    // destination's TravelFrom and TravelTo.
                    iv2.text = viewModel.approvalItems[i]!!.label
                    iv2.setPadding(10, 10, 10, 10)
                    iv2.setTextAppearance(
                        R.style.detailtitleLabel
                    )
                    iv2.layoutParams = params2
                    iv2.setTextColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.noir)
                    )
                    iv2.textSize = 15f
                    tv.addView(iv2)

                    val iv3 = TextView(this)
                    iv3.text = viewModel.approvalItems[i]!!.description
                    iv3.setPadding(10, 10, 10, 10)
                    iv3.setTextAppearance(
                        R.style.detailtitleLabel
                    )
                    iv3.layoutParams = params2
                    iv3.setTextColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.noir)
                    )
                    iv3.textSize = 15f
                    iv3.setBackgroundColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.white)
                    )
                    tv.addView(iv3)


                    // Every data row shows the same image in its last cell.
                    val iv6 = ImageView(this)
                    iv6.setImageResource(R.drawable.color)
                    iv6.setPadding(10, 10, 10, 10)
                    iv6.layoutParams = params2
                    iv6.setBackgroundColor(
                        ContextCompat.getColor(this@TravelRequestDetailActivity, R.color.white)
                    )



                    tv.addView(iv6)
                    val params = TableLayout.LayoutParams(
                        TableLayout.LayoutParams.WRAP_CONTENT,
                        TableLayout.LayoutParams.WRAP_CONTENT
                    )
                    binding.gridTable.addView(tv, params)

                }
            }
        }
    }

    /**
     * The home arrow closes the screen without calling setResult, so the launcher receives
     * RESULT_CANCELED unless a result was set earlier.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId

        if (id == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

}
