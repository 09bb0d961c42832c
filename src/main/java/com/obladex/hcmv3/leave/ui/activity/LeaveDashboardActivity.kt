/*
 * Shows the leave dashboard screen: it binds an ApproverViewModel to the layout and colours the
 * icons, labels and background from the colour strings held by authDataHandler. The activity sets
 * itself as the view model's messageCallback. After that, refresh shows a loading dialog, and
 * setFlag, setItems and updateItems dismiss it. onCreate sets the leave year to the current year
 * and then starts two token refreshes, one carrying a dashboard callback and one carrying a
 * role-rights callback.
 */
package com.obladex.hcmv3.leave.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import app.databinding2.BaseDetailBinding
import app.util.ColorVariant
import app.util.LoadingDialog
import app.util.DateHelper
import app.util.gradientTopBottom
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.leave.viewmodel.ApproverViewModel
import app.leave.viewmodel.LeaveDashboardCallback
import app.leave.viewmodel.ApproverViewModelFactory
import app.leave.viewmodel.LeaveRoleRightsCallback
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveDashboardActivity : BaseActivity(),ProfileActionCallback {

    private val factory: ApproverViewModelFactory by instance()
    lateinit var viewModel : ApproverViewModel
    lateinit var binding : BaseDetailBinding
    override val di by closestDI()
    /**
     * Created on the first refresh and then reused; it stays null until then, so the dismissing
     * callbacks do nothing if they arrive before any refresh.
     */
    private var loadingDialog: LoadingDialog?=null
    override fun setFlag(flag: String, onBackpressed: Boolean) {
        // Does not dismiss once the activity is finishing, so the dialog is left alone while the
        // window is being torn down; setItems and updateItems follow the same rule.
        if(loadingDialog!=null && !isFinishing)
            loadingDialog!!.dismiss()
    }

    override fun setItems(map: Map<*, *>) {
        if(loadingDialog!=null && !isFinishing)
            loadingDialog!!.dismiss()
    }

    override fun updateItems(map: Map<*, *>) {
        if(loadingDialog!=null && !isFinishing)
            loadingDialog!!.dismiss()
    }

    override fun refresh() {
        // The first call builds the dialog and later calls show the same instance again. If the
        // activity is already finishing with no dialog, control reaches the else branch, but the
        // inner isFinishing check keeps the null dialog from being dereferenced.
        if(loadingDialog==null && !isFinishing){
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if(!isFinishing)
            loadingDialog!!.show()
        }else{
            if(!isFinishing)
            loadingDialog!!.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_leave_dashboard)

        // Obtained through the activity's viewModelStore, so the same ApproverViewModel instance
        // survives configuration changes; factory supplies its construction.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)[ApproverViewModel::class.java]
        binding.setViewModel(viewModel)
        binding.setPresenter(viewModel.resultHolder)
        // Must be set before the token refreshes at the end of onCreate, because their callbacks
        // report back through this activity.
        viewModel.messageCallback = this
        binding.setActivity(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayUseLogoEnabled(true)
        supportActionBar!!.setLogo(R.drawable.ic_bar_chart)

        // Color.parseColor throws IllegalArgumentException if a colour string from authDataHandler
        // is not a valid colour, which would abort onCreate.
        ImageViewCompat.setImageTintList(binding.iconSecond, ColorStateList.valueOf(Color.parseColor(authDataHandler.getSecondaryTextColor())))
        ImageViewCompat.setImageTintList(binding.iconThird, ColorStateList.valueOf(Color.parseColor(authDataHandler.secondaryColor())))

        ImageViewCompat.setImageTintList(binding.iconFirst, ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryTextColor())))
        ImageViewCompat.setImageTintList(binding.iconFifth, ColorStateList.valueOf(Color.parseColor(authDataHandler.accentColor())))
        ImageViewCompat.setImageTintList(binding.iconFourth, ColorStateList.valueOf(Color.parseColor(authDataHandler.getPrimaryTextColor())))


        binding.labelFirst.setTextColor(Color.parseColor(authDataHandler.getPrimaryTextColor()))
        binding.labelSecond.setTextColor(Color.parseColor(authDataHandler.getPrimaryTextColor()))
        binding.labelThird.setTextColor(Color.parseColor(authDataHandler.getPrimaryTextColor()))
        binding.labelFifth.setTextColor(Color.parseColor(authDataHandler.getPrimaryTextColor()))
        binding.labelFourth.setTextColor(Color.parseColor(authDataHandler.getPrimaryTextColor()))
        // Takes the primary colour with its alpha scaled by 0.1 and blends it top to bottom into
        // white for the page background.
        val primaryColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.primaryColor()),0.1f)
        binding.root.background = gradientTopBottom(primaryColor,ContextCompat.getColor(this, R.color.white))

        // Set before the requests start so they work on the current year; the !! throws if
        // DateHelper returns null.
        viewModel.authDataHandler.leaveYear = DateHelper.getCurrentYear()!!
        // Two separate refreshes, each given a callback built around the same view model: the
        // first loads dashboard data and the second loads role rights.
        viewModel.authSettings.refreshAccessToken(LeaveDashboardCallback(viewModel))
        viewModel.authSettings.refreshAccessToken(LeaveRoleRightsCallback(viewModel))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen; every other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
