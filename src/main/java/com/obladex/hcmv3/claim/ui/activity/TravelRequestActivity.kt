/*
 * Shows a travel request's segments as a table built at runtime from JSON that the view model
 * delivers, and opens an editing screen for a tapped row or a new entry. onCreate gets a
 * ReimbursementFormViewModel from the injected factory and registers this activity as its
 * listener, navigator and dialog handler, so the view model drives the screen through updateItems,
 * setItems, setFlag, refresh, onResult and onPair. updateItems branches on the "api" key: one
 * branch rebuilds travelSegments and the table rows together so that list index i matches row id
 * i, another launches the workflow screen. refresh shows a loading dialog that several of the
 * other callbacks dismiss.
 */
package com.obladex.hcmv3.claim.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import app.databinding4.FormBinding
import app.results.TravelRequestResultCallback
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.pillFilled
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersLargeOutlined
import app.util.topCornersThickOutlined
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import claim.viewmodel.ReimbursementFormViewModel
import claim.viewmodel.TicketInfoItem
import claim.viewmodel.WorkFlowViewModelFactory
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import org.json.JSONArray
import org.json.JSONObject
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class TravelRequestActivity : BaseActivity(), ValueCallback, ProfileActionCallback, PairCallback,
    View.OnClickListener {
    /**
     * Assigned in onCreate; any callback reaching this activity before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ReimbursementFormViewModel
    /**
     * Stays null until the first refresh call, which creates it; later calls reuse the same
     * dialog.
     */
    private var progressDialog: LoadingDialog? = null
    override val di: DI by closestDI()
    /**
     * Resolved through Kodein from the closest DI container on first access, which happens in
     * onCreate when the view model is built.
     */
    private val factory: WorkFlowViewModelFactory by instance()
    private lateinit var binding: FormBinding
    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity starts as AndroidX requires; all three screen launches share it, and their results
     * go to TravelRequestResultCallback.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TravelRequestResultCallback(2, this))

    /**
     * Ignores both key and value and only closes the loading dialog; the isFinishing check skips
     * the dismissal while the activity is closing.
     */
    override fun setFlag(key: String, value: Boolean) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * Any action other than "finish" or "addnew" is ignored.
     */
    override fun onResult(action: String) {
        when (action) {
            "finish" -> {
                finish()
            }
            "addnew" -> {
                // The change screen is opened in "new" mode only once an expense has been
                // selected; otherwise the request does nothing.
                if (viewModel.selectedExpense != null) {
                    val intent =
                        Intent(applicationContext, TravelRequestChangeActivity::class.java).putExtra(
                            "model",
                            viewModel.selectedExpense
                        ).putExtra("ttype", viewModel.tripType)
                            .putExtra("tRequestId", viewModel.travelRequestId)
                            .putExtra("type", "new")
                    resultLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * The items are not read; the call only ends the loading state.
     */
    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.dismiss()
        }
    }

    override fun onPair(key: String, message: String) {
        // The key is passed through as the toast's status, and the toast is tinted with the
        // primary colour.
        showStatusToast(this, message, key, Color.parseColor(authDataHandler.getPrimaryColor()))
    }

    override fun onClick(v: View?) {
        // Row 0 is the header row and is not editable
        if (v != null && v.id != 0) {
            // Row ids were set to list indexes in updateItems, so v.id picks the matching segment,
            // e.g. tapping the row with id 2 edits travelSegments[2], the second real segment. The
            // selection is stored on the view model before the edit screen is launched.
            viewModel.selectedSegment = viewModel.travelSegments[v.id]
            val intent = Intent(applicationContext, TravelRequestChangeActivity::class.java)
                .putExtra("model", viewModel.selectedExpense)
                .putExtra("desmodel", viewModel.selectedSegment)
                .putExtra("ttype", viewModel.tripType)
                .putExtra("tRequestId", viewModel.travelRequestId)
                .putExtra("type", "edit")
            resultLauncher.launch(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the view model is bound to it and before any of the
        // styling below touches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_travel_request)
        viewModel =
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ReimbursementFormViewModel::class.java]
        binding.bindSettingsModel(viewModel)
        binding.bindFormModel(viewModel.formState)
        // Registering this activity for all three roles lets the view model call back into
        // updateItems, refresh, onResult and the other overrides.
        viewModel.listener = this
        viewModel.navigator = this
        viewModel.dialogHandler = this
        // Color.parseColor throws IllegalArgumentException if the stored colour string cannot be
        // parsed, which would stop onCreate here.
        val primaryColor = Color.parseColor(authDataHandler.getPrimaryColor())
        binding.toolbar.setBackgroundColor(primaryColor);
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        supportActionBar!!.run {
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeAsUpIndicator(R.drawable.ic_back)
        }
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.getPrimaryColor())
        }
        // Both values come from the accent colour, with factors 0.1 and 0.5, and are used only for
        // the separator's outline and fill.
        val pillstroke =
            ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.1f)
        val pillfill = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.getAccentColor()), 0.5f)
        binding.footerLayout.setBackgroundColor(Color.parseColor(authDataHandler.getPrimaryColor()));
        binding.formLayout.setBackgroundColor(Color.parseColor(authDataHandler.getPrimaryColor()));
        binding.rowFourText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.cancelButton.background = roundedButtonStates(
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        binding.submitButton.background = roundedButtonStates(
            Color.parseColor(authDataHandler.getSecondaryColor())
        )
        binding.rootLayout.background = pillFilled(
            Color.parseColor(authDataHandler.getPrimaryColor())
        )
        binding.bottomBar.background =
            topCornersLargeOutlined(
                getColor(R.color.panel_bg)
            )
        binding.rowTwoText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.separator.background = topCornersThickOutlined(pillstroke, pillfill)
        binding.captionText.setTextColor(Color.parseColor(authDataHandler.getSecondaryColor()))
        binding.categorySpinner.apply {
            // The category spinner reads its entries from the view model's adapter, so it changes
            // whenever that adapter does.
            adapter = viewModel.nameAdapter
        }
    }

    /** A destination saved or deleted on the change screen: the list is loaded again. */
    fun reloadForm() = viewModel.authSettings.refreshAccessToken(claim.viewmodel.TravelRequestFormState(viewModel))

    /**
     * The toolbar's back arrow closes the screen in the same way as the "finish" action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            finish()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * The "api" entry selects the branch; for the table branch, "data" must hold a JSON array
     * string, and a missing or non-string value makes the !! or the cast throw.
     */
    override fun updateItems(items: Map<*, *>) {
        if (items!!["api"] == "getTravelRequestsForm") {
            val response: String = items["data"]!! as String
            // Every row, including the header, is removed first so that no old row keeps an id
            // pointing at a stale index.
            binding.dataTable.removeViews(0, binding.dataTable.childCount)
            val jsonArr = JSONArray(response)
            // Clearing the list before the placeholder is added keeps it in step with the freshly
            // emptied table.
            viewModel.travelSegments.clear()
            // Placeholder entry so list indices match the table rows (row 0 is the header)
            viewModel.travelSegments.add(
                TicketInfoItem(
                    0, "", "", "", "", 0, 0.00
                )
            )
            for (i in 0 until jsonArr.length()) {
                // getInt, getString and getDouble throw JSONException when a key is missing or has
                // the wrong type, which aborts the rebuild partway through.
                val jsonObj: JSONObject = jsonArr.getJSONObject(i)
                viewModel.travelSegments.add(
                    TicketInfoItem(
                        jsonObj.getInt("ticketInfoId"),
                        jsonObj.getString("travelFrom"),
                        jsonObj.getString("travelTo"),
                        jsonObj.getString("travelFromDate"),
                        jsonObj.getString("travelToDate"),
                        jsonObj.getInt("selectedTravelIconCode"),
                        jsonObj.getDouble("totalAmount")
                    )
                )
            }
            // The placeholder adds 0.00, so the total is just the sum of the real segments, e.g.
            // amounts 120.5 and 79.5 give 200.0.
            var totalperdiem = 0.00
            for (i in 0 until viewModel.travelSegments.size) {
                totalperdiem += viewModel.travelSegments[i].totalAmount
                if (i == 0) {
                    // The header row gets id 0 and the click listener like any other row, and
                    // onClick ignores it.
                    var row = TableRow(this)
                    row.setBackgroundColor(getColor(R.color.colorPrimary))
                    row.setId(i)
                    row.setOnClickListener(this)
                    var text: TextView? = TextView(this)
                    text!!.setText(getResources().getString(R.string.txtPortDeparture))
                    text!!.setPadding(10, 10, 10, 10)
                    text!!.setTextAppearance(R.style.TextStyleBold)
                    // One LayoutParams with width 0 and weight 1 is shared by every cell, so each
                    // of the four columns gets an equal share of the row width.
                    var llp: TableRow.LayoutParams =
                        TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    text!!.setLayoutParams(llp)
                    text!!.setTextColor(getColor(R.color.white))
                    text!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    row.addView(text);
                    var text2: TextView? = TextView(this)
                    text2!!.setText(getResources().getString(R.string.departure_date))
                    text2!!.setPadding(10, 10, 10, 10)
                    text2!!.setTextAppearance(R.style.TextStyleBold)
                    text2!!.setLayoutParams(llp)
                    text2!!.setTextColor(getColor(R.color.white))
                    text2!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    row.addView(text2);
                    var text3: TextView? = TextView(this)
                    text3!!.setText(getResources().getString(R.string.txtPortArrival))
                    text3!!.setPadding(10, 10, 10, 10)
                    text3!!.setTextAppearance(R.style.TextStyleBold)
                    text3!!.setLayoutParams(llp)
                    text3!!.setTextColor(getColor(R.color.white))
                    text3!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    text3!!.setBackgroundColor(getColor(R.color.colorPrimary))
                    row.addView(text3);
                    var text4: TextView? = TextView(this)
                    text4!!.setText(" ")
                    text4!!.setPadding(10, 10, 10, 10)
                    text4!!.setTextAppearance(R.style.TextStyleBold)
                    text4!!.setLayoutParams(llp)
                    text4!!.setTextColor(getColor(R.color.white))
                    text4!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    text4!!.setBackgroundColor(getColor(R.color.colorPrimary))
                    row.addView(text4);
                    val tllp: TableLayout.LayoutParams = TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    binding.dataTable.addView(row, tllp);
                } else {
                    // Each data row has id i, its index in travelSegments, which is the link
                    // onClick relies on.
                    var row = TableRow(this)
                    row.setBackgroundColor(getColor(R.color.row_bg_odd))
                    row.setId(i)
                    row.setOnClickListener(this)
                    var iv = ImageView(this);
                    // Codes 1 to 4 pick a drawable; any other code leaves the image empty, but the
                    // view still takes up its column.
                    when (viewModel.travelSegments[i].iconCode) {
                        1 -> {
                            iv!!.setImageResource(R.drawable.ic_map_marker)
                        }
                        2 -> {
                            iv!!.setImageResource(R.drawable.ic_mic_bus)
                        }
                        3 -> {
                            iv!!.setImageResource(R.drawable.ic_taxi)
                        }
                        4 -> {
                            iv!!.setImageResource(R.drawable.ic_flight)
                        }
                    }
                    iv!!.setPadding(10, 10, 10, 10)
                    var llp: TableRow.LayoutParams =
                        TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                    iv!!.setLayoutParams(llp)
                    row.addView(iv);
                    var text: TextView? = TextView(this)
                    text!!.setText(viewModel.travelSegments[i].fromLocation)
                    text!!.setPadding(10, 10, 10, 10)
                    text!!.setTextAppearance(R.style.TextStyleBold)
                    text!!.setLayoutParams(llp)
                    text!!.setTextColor(getColor(R.color.white))
                    text!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    row.addView(text);
                    var text2: TextView? = TextView(this)
                    text2!!.setText(viewModel.travelSegments[i].toLocation)
                    text2!!.setPadding(10, 10, 10, 10)
                    text2!!.setTextAppearance(R.style.TextStyleBold)
                    text2!!.setLayoutParams(llp)
                    text2!!.setTextColor(getColor(R.color.white))
                    text2!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    text2!!.setBackgroundColor(getColor(R.color.row_bg_odd))
                    row.addView(text2);
                    var ivicon = ImageView(this);
                    // The edit icon is a visual hint only; the whole row is the click target.
                    ivicon!!.setImageResource(R.drawable.ic_edit)
                    ivicon!!.setPadding(10, 10, 10, 10)
                    ivicon!!.setLayoutParams(llp)
                    ivicon!!.setBackgroundColor(getColor(R.color.row_bg_odd))
                    row.addView(ivicon);
                    val tllp: TableLayout.LayoutParams = TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    binding.dataTable.addView(row, tllp);
                }
            }
            // Setting the label alone does not refresh the screen; notifyPropertyChanged tells the
            // data binding to redraw the total label.
            viewModel.totalPerDiem = totalperdiem
            viewModel.apply {
                // Builds the label from the currency name and the total, e.g. 200.0 after the
                // currency name.
                formState.totalLabel = "${currency.name} $totalperdiem"
                formState.notifyPropertyChanged(BR.totalLabel)
            }
        } else if (items!!["api"] == "formValidate") {
            // The dialog is closed before the next screen opens so it is not left showing behind
            // it.
            if (progressDialog != null && !isFinishing) {
                progressDialog!!.dismiss()
            }
            // The validated form data and the expense category go to the workflow screen; a
            // missing "formData" entry throws through the !!.
            val intent = Intent(this, TravelRequestWorkFlowActivity::class.java).putExtra(
                "formData",
                items["formData"]!! as String
            ).putExtra("costType", viewModel.expenseCategory)
            resultLauncher.launch(intent)
        } else if (items!!["api"] == "saveTravelRequest") {

        } else {
            // Any other api value only ends the loading state.
            if (progressDialog != null && !isFinishing) {
                progressDialog!!.dismiss()
            }
        }
    }

    override fun refresh() {
        // The dialog is created only once, while the activity is still running; later calls show
        // the same one again.
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                progressDialog!!.show()
            }
        } else {
            // This branch also runs when the dialog is still null but the activity is finishing,
            // and the guard prevents the !! from being reached then.
            if (!isFinishing) {
                progressDialog!!.show()
            }
        }
    }
}
