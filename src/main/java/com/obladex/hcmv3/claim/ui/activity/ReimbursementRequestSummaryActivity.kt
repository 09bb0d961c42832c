/*
 * Shows a reimbursement summary screen and drives it through a view model obtained from the
 * injected factory. onCreate binds the layout, hands the view model the "reimbursementId" extra
 * and this activity as both view and navigator, and colors the views from authDataHandler. It then
 * wires the list adapters and starts loading by refreshing the access token with a
 * PeriodFetchCallback. The view model and listeners report back through refresh, setFlag,
 * setItems, updateItems, onResult and onPair, which share one progress dialog and launch follow-up
 * screens. Every follow-up screen goes through scanLauncher, so all their results reach the
 * ReimbursementSummaryResultListener.
 */
package com.obladex.hcmv3.claim.ui.activity

import android.content.Intent
import android.graphics.Color.parseColor
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import app.callbacks.ValueCallback
import com.obladex.hcmv3.R
import claim.viewmodel.PeriodFetchCallback
import claim.viewmodel.ReimbursementDetails
import claim.viewmodel.ReimbursementViewModelFactory
import claim.viewmodel.ReimbursementSummaryViewModel
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.databinding4.ReportBindingBase
import app.claim.listeners.ReimbursementSummaryResultListener
import app.claim.listeners.SummaryItemListener
import org.json.JSONArray
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.ui.adapters2.ClaimSwipeCallback
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.circleOutlined
import app.util.gradientTopBottom
import app.util.roundedButtonStates
import app.util.showStatusToast
import app.util.topCornersThickOutlined
import java.util.LinkedHashMap

class ReimbursementRequestSummaryActivity : BaseActivity(), ValueCallback,
    ProfileActionCallback, PairCallback {
    /**
     * Null until the first refresh call creates it, then reused. setFlag, updateItems and setItems
     * each dismiss it when it exists and the activity is not finishing.
     */
    private var progressDialog: LoadingDialog? = null
    /**
     * Registered in a property initializer, so registration happens when the activity is
     * constructed, before it is started, as registerForActivityResult requires. Launches from
     * onResult and updateItems all return their results to the listener built with this activity.
     */
    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ReimbursementSummaryResultListener(this)
    )
    override val di: DI by closestDI()
    /**
     * Resolved from the Kodein container given by di; it is first read when onCreate builds the
     * ViewModelProvider.
     */
    private val factory: ReimbursementViewModelFactory by instance()
    lateinit var binding: ReportBindingBase
    lateinit var viewModel: ReimbursementSummaryViewModel

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast assumes this layout produces a ReportBindingBase; any other binding type would
        // throw ClassCastException here.
        this.binding = DataBindingUtil.setContentView<ViewDataBinding?>(
            this,
            R.layout.activity_reimbursement_request_summary
        ) as ReportBindingBase
        // The provider is scoped to this activity, so the same view model can outlive a
        // configuration change. Because of that, onCreate reassigns view and navigator each time,
        // so callbacks reach the current activity.
        this.viewModel =
            ViewModelProvider(
                this,
                this.factory
            )[ReimbursementSummaryViewModel::class.java]
        binding.setExpenseItem(viewModel)
        binding.setExpenseForm(viewModel.uiState)
        // Falls back to 0 when the extra is absent.
        val typeid = getIntent().getIntExtra("reimbursementId", 0)

        viewModel.savedTypeId = typeid
        viewModel.view = this
        viewModel.navigator = this

        // parseColor throws IllegalArgumentException for a string it cannot parse, so every color
        // string read from authDataHandler in this method must be a valid color.
        val themeColor1 = parseColor(this.authDataHandler.primaryColor)

        binding.toolbar.setBackgroundColor(themeColor1)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // setSupportActionBar has just installed the toolbar, which the non-null assertions on
        // supportActionBar rely on.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back_14dp)
        //statusbar
        val window = this.window
        // statusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, hence both flag changes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = parseColor(authDataHandler.primaryColor)
        val themeColor = parseColor(authDataHandler.primaryColor)

        binding.container.setBackgroundColor(themeColor)

        val color1 = parseColor(authDataHandler.headerTextColor)

        binding.titleText.setTextColor(color1)
        val color2 = parseColor(authDataHandler.headerTextColor)

        binding.subtitleText.setTextColor(color2)
        val color3 = parseColor(authDataHandler.labelTextColor)

        binding.statusText.setTextColor(color3)
        val color4 = parseColor(authDataHandler.secondaryColor)

        binding.footer.setBackgroundColor(color4)
        // The accent color is passed through ColorVariant.scaleAlpha with factor 0.1f. The
        // resulting c is used both as the top color of the add-button gradient and for the
        // divider.
        val c = ColorVariant.scaleAlpha(parseColor(authDataHandler.accentColor), 0.1f)
        val color5 = ContextCompat.getColor(this, R.color.thistle3)
        val swatchBG = gradientTopBottom(c, color5)

        binding.addButton.setBackground(swatchBG)
        val colored2 = ContextCompat.getColor(this, R.color.thistle3)
        val color6 = ContextCompat.getColor(this, R.color.thistle2)
        val swatchFG1 = topCornersThickOutlined(colored2, color6)

        binding.submitButton.setBackground(swatchFG1)

        // expenseForm was set from viewModel.uiState above, which the non-null assertions rely on.
        // The destination text depends on whether claim scanning is enabled.
        if (this.authDataHandler.isScanClaimEnabled) {
            binding.expenseForm!!.setDestination(resources.getString(R.string.options1))
        } else binding.expenseForm!!.setDestination(resources.getString(R.string.options))
        val color7 = ContextCompat.getColor(this, R.color.thistle2)
        val roundedMorphRippleSelector = roundedButtonStates(color7)

        binding.saveButton.setBackground(roundedMorphRippleSelector)
        val roundedMorphRippleSelector1 =
            roundedButtonStates(parseColor(authDataHandler.primaryColor))

        binding.cancelButton.setBackground(roundedMorphRippleSelector1)
        val roundedMorphRippleSelector2 =
            roundedButtonStates(parseColor(authDataHandler.secondaryColor))

        binding.deleteButton.setBackground(roundedMorphRippleSelector2)
        binding.divider.setBackgroundColor(c)
        val color15 = parseColor(authDataHandler.headerTextColor)
        val circleRing = circleOutlined(
            color15, parseColor(
                authDataHandler.headerTextColor
            )
        )

        binding.statusBadge.setBackground(circleRing)
        val color14 = parseColor(authDataHandler.primaryColor)

        binding.approveText.setTextColor(color14)

        binding.categoryList.setAdapter(viewModel.categoryAdapter)
        binding.typeList.setAdapter(viewModel.typeAdapter)
        binding.currencyList.setAdapter(viewModel.currencyAdapter)
        binding.taxList.setAdapter(viewModel.taxAdapter)

        // The view model's cacheStore is the adapter for the claim list. It is made non-editable,
        // and it receives the swipe callback and SummaryItemListener.
        val loadAdapter = viewModel.cacheStore
        loadAdapter.setEditable(false)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setAdapter(loadAdapter)
        // With nested scrolling off, the list does not scroll by itself but moves with its
        // scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false)
        val helper = ItemTouchHelper(
            ClaimSwipeCallback(loadAdapter)
        )

        helper.attachToRecyclerView(binding.recyclerView)

        val listener = SummaryItemListener(this)
        viewModel.cacheStore.setListener(listener)
        // initial form state, then start loading the data
        viewModel.uiState.advanced = true
        viewModel.uiState.urgent = false
        viewModel.uiState.edit = false

        val handler = PeriodFetchCallback(viewModel)

        // Loading begins here; its outcome arrives through the callback methods below.
        viewModel.authSettings.refreshAccessToken(handler)
    }

    /**
     * Hides the progress dialog. When show is true, it also shows flag as a status toast, passing
     * "e" as the type.
     */
    override fun setFlag(flag: String, show: Boolean) {
        if ((progressDialog != null) && !this.isFinishing()) {
            progressDialog!!.dismiss()
        }
        if (show) {
            showStatusToast(this, flag, "e", parseColor(authDataHandler.primaryColor))
        }
    }

    /**
     * Creates the dialog on first use and reshows the same instance on later calls. Nothing is
     * shown while the activity is finishing.
     */
    override fun refresh() {
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)

            if (!this.isFinishing()) {
                progressDialog!!.show()
            }
        } else if (!this.isFinishing()) {
            progressDialog!!.show()
        }
    }

    /**
     * "finish" closes the screen. "addnew" and "scanNew" are handled identically, and any other
     * string is ignored.
     */
    override fun onResult(response: String) {
        if (response == "finish") {
            this.finish()
        } else if (response == "addnew" || response == "scanNew") {
            val isReport = authDataHandler.isScanClaimEnabled

            // scan a claim when available, otherwise open an empty request
            if (isReport) {
                // Only when scanning is enabled and viewModel.isFetching is true does the scan
                // screen open, carrying the currency list and the current currency, tax and type
                // selections.
                if (viewModel.isFetching) {
                    val intent = Intent(this, ScanClaimActivity::class.java)
                        .putExtra("currencyList", viewModel.currencies)
                        .putExtra("selectedCurrencyModel", viewModel.selectedCurrency)
                        .putExtra("selectedBudgetPeriodModel", viewModel.selectedTax)
                        .putExtra("selectedReimbursementModel", viewModel.selectedType)

                    scanLauncher.launch(intent)
                } else {
                    // Builds an empty request: zero amounts and ids, empty strings, and "[]" from
                    // the empty JSONArray. Only the selected type id and name and the selected
                    // currency name are filled in. selectedType and selectedCurrency must be
                    // non-null, or the assertions throw NullPointerException.
                    val array = JSONArray()
                    val model = ReimbursementDetails(
                        0,
                        0.0,
                        0.0,
                        0.0,
                        viewModel.selectedType!!.id,
                        0,
                        "",
                        "",
                        "",
                        0.0,
                        "",
                        viewModel.selectedCurrency!!.name,
                        false,
                        "",
                        0.0,
                        0.0,
                        array.toString(),
                        "",
                        viewModel.selectedType!!.name,
                        "",
                        "",
                        ""
                    )
                    // The "type" extra "skip" is passed together with the blank model to the
                    // request screen.
                    val intent = Intent(applicationContext, ReimbursementRequestActivity::class.java)
                        .putExtra("model", model)
                        .putExtra("type", "skip")
                        .putExtra("currencyList", viewModel.currencies)
                        .putExtra("selectedBudgetPeriodModel", viewModel.selectedTax)
                        .putExtra("selectedReimbursementModel", viewModel.selectedType)

                    scanLauncher.launch(intent)
                }
            } else {
                // With scanning disabled, the same blank request and request screen are used as in
                // the non-fetching branch above.
                val array = JSONArray()
                val model = ReimbursementDetails(
                    0,
                    0.0,
                    0.0,
                    0.0,
                    viewModel.selectedType!!.id,
                    0,
                    "",
                    "",
                    "",
                    0.0,
                    "",
                    viewModel.selectedCurrency!!.name,
                    false,
                    "",
                    0.0,
                    0.0,
                    array.toString(),
                    "",
                    viewModel.selectedType!!.name,
                    "",
                    "",
                    ""
                )
                val intent = Intent(applicationContext, ReimbursementRequestActivity::class.java)
                    .putExtra("model", model)
                    .putExtra("type", "skip")
                    .putExtra("currencyList", viewModel.currencies)
                    .putExtra("selectedBudgetPeriodModel", viewModel.selectedTax)
                    .putExtra("selectedReimbursementModel", viewModel.selectedType)

                scanLauncher.launch(intent)
            }
        }
    }

    /**
     * Dismisses the dialog for any result. Only the api value "reimbursementRequest" opens the
     * workflow screen, and its formData entry must be a non-null String, otherwise the assertion
     * or cast throws.
     */
    override fun updateItems(items: Map<*, *>) {
        if ((progressDialog != null) && !this.isFinishing()) {
            progressDialog!!.dismiss()
        }
        if (items!!["api"] == "reimbursementRequest") {
            val intent = Intent(
                this@ReimbursementRequestSummaryActivity,
                ReimbursementRequestWorkFlowActivity::class.java
            )
                .putExtra("formData", items["formData"]!! as String)

            scanLauncher.launch(intent)
        }
    }

    /**
     * The alternates map is not read; the call only hides the progress dialog.
     */
    override fun setItems(alternates: Map<*, *>) {
        if ((progressDialog != null) && !this.isFinishing()) {
            progressDialog!!.dismiss()
        }
    }

    /**
     * response is passed as the toast type and message as its text, the reverse of their order in
     * the call.
     */
    override fun onPair(response: String, message: String) {
        showStatusToast(this, message, response, parseColor(authDataHandler.primaryColor))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The toolbar's home arrow closes the screen; every other item goes to the superclass.
        when (id) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
