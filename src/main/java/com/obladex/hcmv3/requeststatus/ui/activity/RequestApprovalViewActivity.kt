/*
 * Shows the approval history of one request. onCreate takes the request id from the intent, gets
 * ApprovalViewModel from the injected factory, registers itself as the view model's view and
 * styles the toolbar and header gradient. It then attaches historyStore as the list adapter and
 * runs authSettings with an ApprovalCallback. Through ProfileActionCallback, the activity keeps
 * one reusable loading dialog, showing it on refresh and dismissing it on setItems, updateItems or
 * setFlag.
 */
package com.obladex.hcmv3.requeststatus.ui.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.requeststatus.ApprovalCallback
import app.requeststatus.ApprovalViewModel
import app.requeststatus.ApprovalViewModelFactory
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.ui.binding3.ListScreenBinding
import app.util.LoadingDialog
import app.util.gradientTopBottom

class RequestApprovalViewActivity : BaseActivity(),ProfileActionCallback{

    override val di by closestDI()
    private val factory: ApprovalViewModelFactory by instance()

    private var progressDialog: LoadingDialog? = null

    lateinit var binding: ListScreenBinding
    lateinit var viewModel: ApprovalViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_approval_view)
        val provider = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        viewModel = provider[ApprovalViewModel::class.java]
        viewModel.view = this
        // When the caller passes no extra, getIntExtra returns the default, so requestId is 0.
        viewModel.requestId = intent.getIntExtra("rSRequestId", 0)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_icon)

        val lightPrimaryColor = colorWithAlpha(authDataHandler, 0.1f)
        val lighterPrimaryColor = ContextCompat.getColor(this, R.color.white)
        gradientTopBottom(lightPrimaryColor, lighterPrimaryColor).let {
            binding.apply {
                // The gradient comes from gradientTopBottom, built from a 0.1f-alpha tint and
                // white, and fills the relative container.
                relativeContainer.background = it
            }
        }
        viewModel.historyStore.apply store@{
            // This must come before the adapter is attached, because RecyclerView.Adapter rejects
            // this change once it is observed.
            setHasStableIds(false)
            val layoutManager = LinearLayoutManager(this@RequestApprovalViewActivity, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.apply {
                this.layoutManager = layoutManager
                // use this setting to improve performance if you know that changes
                // in content do not change the layout size of the RecyclerView
                setHasFixedSize(true)

                adapter = this@store
            }

        }
        val observer =ApprovalCallback(viewModel)
        // This starts last, so the view, request id and adapter are already set when the callback
        // works on the view model.
        viewModel.authSettings.execute(observer)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun setItems(items: Map<*, *>) {
        if (progressDialog != null) {
            if (!isFinishing)
                progressDialog!!.dismiss()
        }
    }

    override fun refresh() {
        // The dialog is created once and then reused. The first call with no dialog creates and
        // shows it, and later calls show the same dialog again. If the dialog is still null while
        // the activity is finishing, the else branch runs, but its finishing check skips the !!,
        // so nothing is touched.
        if (progressDialog == null && !isFinishing) {
            progressDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing)
                progressDialog!!.show()
        } else {
            if (!isFinishing)
                progressDialog!!.show()
        }
    }

    override fun updateItems(items: Map<*, *>) {
        // This only dismisses the dialog and leaves it in progressDialog, so the next refresh
        // shows it again instead of creating another.
        if (progressDialog != null) {
            if (!isFinishing)
                progressDialog!!.dismiss()
        }
    }

    override fun setFlag(remarks: String, flag: Boolean) {
        // This ends the loading dialog under the same finishing check as the other callbacks.
        if (progressDialog != null) {
            if (!isFinishing)
                progressDialog!!.dismiss()
        }
    }

}
