/*
 * Shows a tabbed profile screen whose tabs are built only after the view model reports that the
 * profile has loaded. onCreate gets the view model from an injected factory, makes this activity
 * its reporter and starts the auth-settings request. It then colours the toolbar, status bar and
 * header background from the custom colour. The activity also receives the profile callbacks:
 * refresh shows a loading dialog, setItems and setFlag close it, and updateItems sets profileState
 * to true, which the observer in onCreate turns into a ProfileSetupAction run.
 */
package com.obladex.hcmv3.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.TabsLayoutBinding
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import dashboard.ProfileCallback
import dashboard.ProfileViewModel
import dashboard.ProfileViewModelFactory
import app.util.LoadingDialog
import app.team.listeners.ProfilePageChangeListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.pager.TabPagerAdapter
import app.ui.profile.ProfileSetupAction

class ProfileActivity : BaseActivity(), ProfileActionCallback {
    /**
     * Resolved lazily through di, so it is first looked up when onCreate builds the view model.
     */
    val factory: ProfileViewModelFactory by instance()
    override val di: DI by closestDI()

    lateinit var viewModel: ProfileViewModel
    lateinit var binding: TabsLayoutBinding
    /**
     * Created on the first refresh and reused after that. Until then it is null, so setItems and
     * setFlag do nothing.
     */
    var loadingDialog: LoadingDialog? = null
    lateinit var titles: Array<out String>
    var tabAdapter: TabPagerAdapter? = null

    var headerLayout: RelativeLayout? = null
    var footerLayout: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Block screenshots and screen recording of this screen
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        // The reporter is assigned before authSettings is executed below, so it is in place when
        // the request starts.
        viewModel.reporter = this

        val profileCallback = ProfileCallback(viewModel)
        viewModel.authSettings.execute(profileCallback)

        // parseColor throws IllegalArgumentException for an unrecognised colour string. The same
        // value is parsed again for the status bar and the header layer.
        val color = Color.parseColor(authDataHandler.getCustomColor1())
        binding.toolbar.setBackgroundColor(color)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_arrow)

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.getCustomColor1())

        // Tint the layers of the content background
        val layerDrawable = binding.contentLayout.background as LayerDrawable
        // Each cast throws ClassCastException unless the content background is a LayerDrawable
        // whose item1, item2 and item3 layers are GradientDrawables.
        val headerRect = layerDrawable.findDrawableByLayerId(R.id.item1) as GradientDrawable
        val bottomLeft = layerDrawable.findDrawableByLayerId(R.id.item2) as GradientDrawable
        val bottomRight = layerDrawable.findDrawableByLayerId(R.id.item3) as GradientDrawable

        headerRect.setColor(Color.parseColor(authDataHandler.getCustomColor1()))
        bottomLeft.setColor(Color.parseColor("#F1F3FA"))
        bottomRight.setColor(Color.parseColor("#F1F3FA"))

        titles = resources.getStringArray(R.array.profile_tabs)
        binding.viewPager.setPagingEnabled(true)

        // The listener is given the tab layout, so page swipes can be reflected in the tabs.
        val listener = ProfilePageChangeListener(binding.tabLayout)
        binding.viewPager.addOnPageChangeListener(listener)

        // Tabs are built only once profileState becomes true; each true value refills the pages
        // and the header.
        viewModel.profileState.observe(this) {
            if (it == true) {
                ProfileSetupAction(0, this).onChanged(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes this activity rather than navigating to a parent screen.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The first call creates and shows the dialog, and later calls show the same instance again.
     * The isFinishing checks stop a dialog from being shown while the activity is closing.
     */
    override fun refresh() {
        if (loadingDialog == null) {
            if (!isFinishing) loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) loadingDialog!!.show()
        } else {
            if (!isFinishing) loadingDialog!!.show()
        }
    }

    /**
     * The map's contents are ignored; the call only closes the loading dialog.
     */
    override fun setItems(map: Map<*, *>) {
        if (loadingDialog != null) {
            if (!isFinishing) loadingDialog!!.dismiss()
        }
    }

    override fun updateItems(map: Map<*, *>) {
        // LiveData requires this assignment on the main thread. The observer in onCreate runs only
        // while the activity is at least started.
        viewModel.profileState.value = true
    }

    /**
     * Both flag and bool are ignored; the call only closes the loading dialog.
     */
    override fun setFlag(flag: String, bool: Boolean) {
        if (loadingDialog != null) {
            if (!isFinishing) loadingDialog!!.dismiss()
        }
    }
}
