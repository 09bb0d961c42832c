/*
 * Shows one reimbursement request picked from the request status list. onCreate puts the
 * ReimbursementItem passed in the intent into the view model's filter and binds filterState to the
 * layout. It colours the toolbar and status bar with the custom colour and attaches
 * reimbursementsStore as the list adapter, with row selections going to
 * ReimbursementDetailNavigator. The item's Comments field is copied into filterState before
 * authSettings runs with a ReimbursementCallback. As the view model's ProfileActionCallback, the
 * activity shows a loading dialog on refresh and dismisses it on setItems, updateItems or setFlag.
 */
package com.obladex.hcmv3.requeststatus.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requeststatus.ReimbursementCallback
import app.requeststatus.ReimbursementViewModelFactory
import app.requeststatus.ReimbursementViewModel
import app.requeststatus.ReimbursementItem
import requeststatus.navigation.ReimbursementDetailNavigator
import org.json.JSONObject
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.ui.binding3.DetailsBindingBase
import app.util.LoadingDialog
import app.util.gradientTopBottom

class ReimbursementRViewActivity : BaseActivity(), ProfileActionCallback {

    override val di by closestDI()
    private val factory: ReimbursementViewModelFactory by instance()

    private var progressDialog: LoadingDialog? = null

    lateinit var binding: DetailsBindingBase
    lateinit var viewModel: ReimbursementViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reimbursement_rview)
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        viewModel = provider[ReimbursementViewModel::class.java]
        binding.viewModel = viewModel.filterState
        // The view is set again on each onCreate because the view model outlives recreated
        // activities, so its callbacks always reach the current instance.
        viewModel.view = this

        // filter must be set here, before the details read below; the extra is the row's
        // ReimbursementItem.
        viewModel.filter = intent.getSerializableExtra("requestStatusModel") as ReimbursementItem
        // Color.parseColor throws IllegalArgumentException if getCustomColor1 returns a string it
        // cannot parse, so the stored colour must be a valid colour string.
        binding.toolbar.setBackgroundColor(Color.parseColor(authDataHandler.getCustomColor1()))
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_icon_white)

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            statusBarColor = Color.parseColor(authDataHandler.getCustomColor1())
        }

        val lightPrimaryColor = colorWithAlpha(authDataHandler, 0.1f)
        val lighterPrimaryColor = ContextCompat.getColor(this, R.color.white)
        gradientTopBottom(lightPrimaryColor, lighterPrimaryColor).let {
            binding.apply {
                dividerView.background = it
                separatorView.setBackgroundColor(lightPrimaryColor)
            }
        }

        viewModel.reimbursementsStore.apply store@{
            // This is set before the adapter is attached below, because RecyclerView.Adapter
            // refuses this change once it has observers.
            setHasStableIds(false)
            val layoutManager = LinearLayoutManager(this@ReimbursementRViewActivity, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.apply {
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                this.layoutManager = layoutManager
                setHasFixedSize(true)
                this.adapter = this@store
            }
            val detailNavigator = ReimbursementDetailNavigator(this@ReimbursementRViewActivity)
            selectionListener = detailNavigator
        }

        // filter was assigned above, so the !! holds. details must be a JSON object string with a
        // Comments key, or the JSONObject constructor or getString throws JSONException.
        val status = viewModel.filter!!.details
        val jObject = JSONObject(status)
        val item3remarks: String = jObject.getString("Comments")
        // Android's getString turns a JSON null into the text "null", so a null, "null" or empty
        // Comments shows "-". For example, {"Comments":""} gives "-" and {"Comments":"Paid"} gives
        // "Paid".
        if ((item3remarks != "null") && (item3remarks != "")) {
            viewModel.filterState.customerId=(item3remarks)
            viewModel.filterState.notifyPropertyChanged(BR.currency)
        } else{
          viewModel.filterState.customerId=("-")
            viewModel.filterState.notifyPropertyChanged(BR.currency)
        }

        val observer =ReimbursementCallback(viewModel)
        // This runs last, so the view, filter, adapter and filterState are all set before the
        // callback acts on the view model.
        viewModel.authSettings.execute(observer)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Dismissal is skipped once the activity is finishing, when its window may already be gone.
     */
    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null) {
            if (!isFinishing)
                progressDialog!!.dismiss()
        }
    }

    override fun refresh() {
        // Each refresh creates a new dialog and stores it here, and the dismissing callbacks act
        // on whichever dialog was stored last.
        progressDialog = LoadingDialog.Creator.createAndShow(this)
        progressDialog!!.show()
    }

    override fun updateItems(items: Map<*, *>) {
        if (progressDialog != null) {
            if (!isFinishing)
                progressDialog!!.dismiss()
        }
    }

    /**
     * This also ends the loading dialog, under the same finishing check as setItems.
     */
    override fun setFlag(remarks: String, flag: Boolean) {
        if (progressDialog != null) {
            if (!isFinishing)
                progressDialog!!.dismiss()
        }
    }

}
