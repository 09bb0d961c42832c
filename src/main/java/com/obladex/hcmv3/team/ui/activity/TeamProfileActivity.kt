/*
 * Shows one team member's profile in tabs, with data loaded through TeamProfileViewModel for the
 * employee id passed in the intent. onCreate secures the window and binds the layout. It registers
 * the activity as the view model's listener and starts a token refresh with a TeamProfileCallback
 * for that employee. It then themes the toolbar, status bar and header layers and sets up the view
 * pager. Of the listener methods, refresh shows a shared loading dialog, setFlag and setItems
 * dismiss it, and updateItems pushes to profileLiveData, which TeamProfileTabsObserver watches.
 * onPair shows a status toast in the theme colour.
 */
package com.obladex.hcmv3.team.ui.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.PairCallback
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.databinding3.PayslipActivityBinding
import java.util.LinkedHashMap
import app.team.listeners.ProfilePageChangeListener
import app.payslip.listeners.TeamProfileTabsObserver
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.pager.TabPagerAdapter
import app.prefs.AppPreferences
import app.team.ui.TeamProfileCallback
import app.team.ui.TeamProfileViewModel
import app.team.ui.TeamProfileViewModelFactory
import app.util.LoadingDialog
import app.util.showStatusToast

class TeamProfileActivity : BaseActivity(), ProfileActionCallback, PairCallback {
    /**
     * The type string goes straight to showStatusToast as its style argument; setFlag passes "e"
     * the same way for errors.
     */
    override fun onPair(type: String, message: String) {
        showStatusToast(this,
            message,
            type,Color.parseColor(authDataHandler.getThemeColor()))
    }

    override val di: DI by closestDI()


    private val factory: TeamProfileViewModelFactory by instance()
    lateinit var viewModel: TeamProfileViewModel


    lateinit var tabName: Array<String>
    // Loading indicator
    var loadingDialog: LoadingDialog? = null


    /**
     * Set in onCreate from the "employeeId" extra; the !! there throws NullPointerException if the
     * intent lacks it.
     */
    private lateinit var employeeId: String

    @JvmField var pageAdapter: TabPagerAdapter? = null

    @JvmField var headerLayout: RelativeLayout? = null

    @JvmField var footerLayout: RelativeLayout? = null




    lateinit var binding: PayslipActivityBinding


    /**
     * Always dismisses an existing dialog, but shows a toast only when isError is true.
     */
    override fun setFlag( message: String,  isError: Boolean) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
        if(isError){
            showStatusToast(this, message,"e",Color.parseColor(authDataHandler.getThemeColor()))
        }
    }

    override fun setItems(map: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * This does not dismiss the dialog. It only sets profileLiveData, which the TeamProfileTabsObserver
     * registered in onCreate reacts to.
     */
    override fun updateItems(map: Map<*, *>) {
        // Assigning value uses LiveData.setValue, which must run on the main thread.
        viewModel.profileLiveData.value = Unit
    }

    /**
     * The first call creates the dialog and later calls show the same instance again; nothing
     * happens while the activity is finishing.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the screen's contents in the recent-apps view;
        // it is set before the content view is created.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team_profile)



        viewModel =
            ViewModelProvider(this, factory)[TeamProfileViewModel::class.java]
        viewModel.listener=this
        employeeId = intent.getStringExtra("employeeId")!!
        // The "team" extra defaults to false when absent.
        viewModel.useStringId=intent.getBooleanExtra("team", false)
        val profileBootstrapper = TeamProfileCallback(viewModel, employeeId)
        // The refresh is started before the toolbar and pager are set up, and onCreate does not
        // wait for it.
        viewModel.authSettings.refreshAccessToken(profileBootstrapper)
        val mToolbar = binding.toolbar
        mToolbar.setBackgroundColor(Color.parseColor(authDataHandler.getThemeColor()))
        setSupportActionBar(mToolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_accounts)
        val window = this.window
        // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(authDataHandler.getThemeColor())

        // The header background must be a LayerDrawable whose gradientDrawable, topStrip and
        // footerstrip layers are GradientDrawables; a missing layer comes back null and the
        // non-null cast then throws.
        var bgDrawable = binding.headerLayout.getBackground() as LayerDrawable
        // Colour the header background's layers


        var shape = bgDrawable.findDrawableByLayerId(R.id.gradientDrawable) as GradientDrawable
        var topStrip = bgDrawable.findDrawableByLayerId(R.id.topStrip) as GradientDrawable
        var footerStrip= bgDrawable.findDrawableByLayerId(R.id.footerstrip) as GradientDrawable
        // The main layer takes the theme colour, while both strips use #F1F3FA, the same colour
        // given to the root layout below.
        shape.setColor(Color.parseColor(authDataHandler.getThemeColor()))
        footerStrip.setColor(Color.parseColor("#F1F3FA"))
        topStrip.setColor(Color.parseColor("#F1F3FA"))
        tabName = resources.getStringArray(R.array.profile_tab_titles)
        binding.viewPager.setPagingEnabled(true)
        binding.viewPager.addOnPageChangeListener(ProfilePageChangeListener(binding.tabLayout))
        binding.rootLayout.setBackgroundColor(Color.parseColor("#F1F3FA"))
        // The observer is tied to this activity's lifecycle, so it only receives profileLiveData
        // updates while the activity is started.
        viewModel.profileLiveData.observe(this,TeamProfileTabsObserver(this))
    }

    /**
     * The up arrow (android.R.id.home) finishes this screen; other items fall through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
