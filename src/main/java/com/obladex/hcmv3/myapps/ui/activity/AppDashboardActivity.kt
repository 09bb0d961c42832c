/*
 * Shows a three-column grid of apps whose adapter is owned by AppDashboardViewModel, under a
 * header tinted from the stored theme colour. onCreate gets the view model, registers this
 * activity as its listener, styles the toolbar and header, and attaches the grid. It then starts
 * an access token refresh through a DashboardCallback as its last step. As a
 * ProfileActionCallback, refresh creates or reshows one loading dialog, while setFlag, setItems
 * and updateItems only dismiss it and ignore their arguments.
 */
package com.obladex.hcmv3.myapps.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.util.colorWithAlpha
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.ProfileActionCallback
import app.dashboard2.DashboardAdapterListener
import app.dashboard2.DashboardBinding
import app.ui.helpers.GridSpacingItemDecoration
import app.util.LoadingDialog
import app.util.gradientTopBottom
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.dashboard2.AppDashboardViewModel
import app.dashboard2.AppDashboardViewModelFactory
import app.dashboard2.DashboardCallback
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import java.util.LinkedHashMap

class AppDashboardActivity : BaseActivity(), ProfileActionCallback {

    override val di: DI by closestDI()
    private val factory: AppDashboardViewModelFactory by instance()
    private lateinit var viewModel: AppDashboardViewModel

    private lateinit var binding: DashboardBinding

    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_app_dashboard)
        // Going through viewModelStore returns the same view model after a configuration change;
        // the factory is supplied by Kodein.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[AppDashboardViewModel::class.java]
        // Set before the token refresh at the end of onCreate, so the listener is in place before
        // any request starts.
        viewModel.listener = this
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
        // Color.parseColor throws IllegalArgumentException if the stored theme colour string
        // cannot be parsed.
        val headerColor = Color.parseColor(authDataHandler.getThemeColor())
        binding.titleText.setTextColor(headerColor)
        // Low-alpha variant of the theme colour
        val lowAlfaColor: Int = colorWithAlpha(authDataHandler, 0.1f)
        val layoutGradient = gradientTopBottom(
            lowAlfaColor,
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        binding.header.background = layoutGradient
        // Three columns; GridSpacingItemDecoration below is also given 3, so change both together.
        val layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = viewModel.appStorage
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(10, 3))
        val adapterListener = DashboardAdapterListener(this)

        // DashboardAdapterListener is built with this activity and handed to the view model's
        // adapter, the same one the RecyclerView shows.
        viewModel.appStorage.setAdapterListener(adapterListener)

        val authCallback = DashboardCallback(viewModel)

        // Runs last, after the adapter, decoration and listeners are in place, so the grid is
        // ready before the refresh begins.
        viewModel.authSettings.refreshAccessToken(authCallback)

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setFlag(api: String, status: Boolean) {
        loadingDialog?.dismiss()
    }

    override fun setItems(result: Map<*, *>) {
        loadingDialog?.dismiss()
    }

    override fun updateItems(result: Map<*, *>) {
        loadingDialog?.dismiss()

    }

    /**
     * Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
     */
    override fun onDestroy() {
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * The dialog is created once and then reused; the isFinishing checks avoid showing a window on
     * an activity that is closing.
     */
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) {
                loadingDialog?.show()
            }
        } else {
            if (!isFinishing) {
                loadingDialog?.show()
            }
        }
    }

}
