/*
 * Shows the user's training programs as three tabbed lists (ongoing, scheduled and completed),
 * with a toolbar and tabs coloured from authDataHandler's color strings. onCreate binds the layout
 * and gets the view model from the injected factory. It then makes itself the model's view and
 * starts an access-token refresh with a state handler for the current year. Results come back
 * through the callbacks refresh, setFlag, setItems and updateItems, which share one loading
 * dialog, showing or dismissing it. When the map's "api" entry is "getTrainingProgram",
 * updateItems rebuilds the pager's fragments from the model's lists and adds a count badge to each
 * tab. Picking a scheduled program opens the details screen through a result launcher.
 */
package com.obladex.hcmv3.learning.ui.activity

import app.pager.TabPagerAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.attendance.ProgramData
import app.attendance.TrainingProgramStateHandler
import app.attendance.TrainingProgramViewModel
import app.attendance.TrainingProgramViewModelFactory
import app.binding.list.TabLayoutBindingBase
import app.handlers.PermissionOrResultCallback
import java.util.LinkedHashMap
import app.training.pager.TrainingPageChangeListener
import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import ralberia.CompletedProgramsFragment
import ralberia.OngoingProgramsFragment
import ralberia.ScheduledProgramsFragment
import app.util.ColorVariant
import app.util.DateHelper
import app.util.LoadingDialog
import app.util.NumberHelper
import app.util.circleOutlined
import app.util.gradientTopBottom

/**
 * Acts as the view model's view for loading and list callbacks, and as the click listener for the
 * scheduled-programs fragment.
 */
class TrainingProgramActivity : BaseActivity(),
    ProfileActionCallback,
    ScheduledProgramsFragment.ProgramClickListener
{
    override val di: DI by closestDI()

    private val factory: TrainingProgramViewModelFactory by instance()

    lateinit var viewModel: TrainingProgramViewModel

    lateinit var binding: TabLayoutBindingBase

    private var loadingDialog: LoadingDialog? = null

    private lateinit var tabName: Array<String>

    private var pagerAdapter: TabPagerAdapter? = null

    private var ongoingTabView: RelativeLayout? = null

    private var scheduledTabView: RelativeLayout? = null

    private var completedTabView: RelativeLayout? = null

    // Set in onCreate to the primary color passed through ColorVariant.scaleAlpha with 0.1f; the
    // header gradient and the backgrounds of the second and third tabs use it.
    var tabIndicatorColor: Int = 0

    // Registered in a field initializer because result launchers must be registered before the
    // activity reaches STARTED. Returned results are passed to a PermissionOrResultCallback built
    // with this activity and 1.
    private val detailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            StartActivityForResult(),
            PermissionOrResultCallback(this, 1)::onActivityResult
        )

    public override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        this.binding =
                DataBindingUtil.setContentView<TabLayoutBindingBase>(
                    this,
                    R.layout.activity_training_program
                )

        val factory = this.factory

        // The activity's viewModelStore keeps the same model across configuration changes, and the
        // injected factory builds it the first time.
        viewModel =
                ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
                    .get(TrainingProgramViewModel::class.java)

        // The view has to be attached before the token refresh below starts, because the model's
        // callbacks go through it.
        viewModel.view = this
        tabName = resources.getStringArray(R.array.training_program_tabs)
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_toolbar_back_white)
        // Color.parseColor throws IllegalArgumentException if the stored color string can't be
        // parsed, so bad auth colors crash onCreate.
        tabIndicatorColor =
                ColorVariant.scaleAlpha(
                    Color.parseColor(
                        authDataHandler.primaryColor
                    ),
                    0.1f
                )

        val gradientDrawable =
                gradientTopBottom(
                    tabIndicatorColor,
                    ContextCompat.getColor(this@TrainingProgramActivity, R.color.white)
                )

        binding.headerLayout.background = gradientDrawable

        val tabLayout = binding.tabLayout

        // Unselected tab text uses the secondary color and selected tab text uses the accent
        // color.
        tabLayout.setTabTextColors(
            Color.parseColor(
                authDataHandler.secondaryColor
            ),
            Color.parseColor(
                authDataHandler.accentColor
            )
        )

        val handler =
                TrainingProgramStateHandler(viewModel, DateHelper.getCurrentYear())

        viewModel.authSettings.refreshAccessToken(handler)
    }

    // The first call creates the dialog with createAndShow and shows it again; later calls reuse
    // the same instance. Every show is skipped while the activity is finishing, so no dialog is
    // attached to a window that is going away.
    override fun refresh() {
        if (loadingDialog == null && !isFinishing) {
            loadingDialog = LoadingDialog.Creator.createAndShow(this)
            if (!isFinishing) loadingDialog?.show()
        } else if (!isFinishing) {
            loadingDialog?.show()
        }
    }

    // The dialog is dismissed and dropped before super.onDestroy so its window doesn't outlive the
    // activity.
    override fun onDestroy() {
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
    }

    // The toolbar's up arrow (android.R.id.home) just finishes this screen; any other item goes to
    // the default handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        if (item.itemId == android.R.id.home) {
            finish()
        } else {
            result = super.onOptionsItemSelected(item)
        }
        return result
    }

    // Both key and flag are ignored; any flag callback only closes the loading dialog.
    override fun setFlag(key: String, flag: Boolean) {
        if (loadingDialog != null && !isFinishing) loadingDialog?.dismiss()
    }

    override fun setItems(map: Map<*, *>) {
        if (loadingDialog != null && !isFinishing) loadingDialog?.dismiss()

        // The lookup compares with equals, so a missing or non-string "api" entry never matches
        // and the title stays as it is.
        if (map["api"] == "getTrainingProgram") binding.titleText.visibility = View.VISIBLE
    }

    // The details screen always gets "Scheduled" as the program type, because only the scheduled
    // list reports clicks here.
    override fun onProgramSelected(pojo: ProgramData) {
        val intent =
                Intent(this, TrainingProgramsDetailsActivity::class.java)
                    .putExtra("programData", pojo)
                    .putExtra("programType", "Scheduled")

        detailsLauncher.launch(intent)
    }

    override fun updateItems(map: Map<*, *>) {
        if (map["api"] == "getTrainingProgram") {
            binding.titleText.visibility = View.GONE
            binding.pager.setPagingEnabled(true)

            // The adapter is created only once; on later calls it is cleared first, so a second
            // response doesn't stack six fragments onto the three.
            if (pagerAdapter == null) {
                pagerAdapter = TabPagerAdapter(supportFragmentManager)
            } else {
                pagerAdapter?.clearFragments()
            }

            val ongoingFragment = OngoingProgramsFragment()
            val bundle = Bundle()

            // Each fragment reads its list from "objectList"; putSerializable needs the list
            // object to be Serializable when the state is saved.
            bundle.putSerializable("objectList", viewModel.ongoingTrainings)
            ongoingFragment.arguments = bundle
            pagerAdapter!!.addFragment(ongoingFragment, "Ongoing")

            val scheduledFragment = ScheduledProgramsFragment()
            val bundle1 = Bundle()

            bundle1.putSerializable("objectList", viewModel.scheduledTrainings)
            scheduledFragment.arguments = bundle1
            pagerAdapter!!.addFragment(scheduledFragment, "Scheduled")

            val completedFragment = CompletedProgramsFragment()
            val bundle2 = Bundle()

            bundle2.putSerializable("objectList", viewModel.completedTrainings)
            completedFragment.arguments = bundle2
            pagerAdapter!!.addFragment(completedFragment, "Completed")

            // A limit of 2 keeps all three pages alive: from page 0, pages 1 and 2 both stay
            // built.
            binding.pager.offscreenPageLimit = 2
            binding.pager.adapter = pagerAdapter
            pagerAdapter!!.notifyDataSetChanged()
            // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom tab
            // views must be set after this call. Tab indices 0 to 2 follow the order the fragments
            // were added.
            binding.tabLayout.setupWithViewPager(binding.pager)

            // The view is inflated with no parent, so layout params on the XML root are ignored;
            // the tab supplies its own.
            ongoingTabView =
                    LayoutInflater.from(this).inflate(R.layout.custom_tab_program, null as ViewGroup?) as RelativeLayout

            val tv1 = ongoingTabView!!.findViewById<TextView>(R.id.tv1)
            val bg1 = ongoingTabView!!.findViewById<TextView>(R.id.bg1)

            tv1.text = tabName[0]
            bg1.text = NumberHelper.formatTwoDigits(viewModel.ongoingCount)
            tv1.setTextColor(Color.parseColor(authDataHandler.accentColor))
            bg1.setTextColor(ContextCompat.getColor(this, R.color.white))
            bg1.background =
                    circleOutlined(
                        Color.parseColor(authDataHandler.accentColor),
                        Color.parseColor(authDataHandler.accentColor)
                    )
            // The !! throws if the tab layout has fewer than three tabs, which happens only if the
            // adapter above didn't add all three fragments.
            binding.tabLayout.getTabAt(0)!!.setCustomView(ongoingTabView)
            scheduledTabView =
                    LayoutInflater.from(this).inflate(R.layout.custom_tab_program, null as ViewGroup?) as RelativeLayout

            val tv2 = scheduledTabView!!.findViewById<TextView>(R.id.tv1)
            val bg2 = scheduledTabView!!.findViewById<TextView>(R.id.bg1)

            tv2.text = tabName[1]
            bg2.text = NumberHelper.formatTwoDigits(viewModel.scheduledCount)
            tv2.setTextColor(Color.parseColor(authDataHandler.primaryColor))
            bg2.setTextColor(ContextCompat.getColor(this, R.color.white))
            bg2.background =
                    circleOutlined(
                        Color.parseColor(authDataHandler.primaryColor),
                        Color.parseColor(authDataHandler.primaryColor)
                    )
            binding.tabLayout.getTabAt(1)!!.setCustomView(scheduledTabView)
            completedTabView =
                    LayoutInflater.from(this).inflate(R.layout.custom_tab_program, null as ViewGroup?) as RelativeLayout

            val tv3 = completedTabView!!.findViewById<TextView>(R.id.tv1)
            val bg3 = completedTabView!!.findViewById<TextView>(R.id.bg1)

            tv3.text = tabName[2]
            bg3.text = NumberHelper.formatTwoDigits(viewModel.completedCount)
            tv3.setTextColor(Color.parseColor(authDataHandler.secondaryColor))
            bg3.setTextColor(ContextCompat.getColor(this, R.color.white))
            bg3.background =
                    circleOutlined(
                        Color.parseColor(authDataHandler.secondaryColor),
                        Color.parseColor(authDataHandler.secondaryColor)
                    )

            binding.tabLayout.getTabAt(2)!!.setCustomView(completedTabView)

            // The tab layout's first child holds one view per tab; tint each one's background
            val tabStrip =
                    binding.tabLayout.getChildAt(0) as ViewGroup

            val tab1 = tabStrip.getChildAt(0)
            val tab2 = tabStrip.getChildAt(1)
            val tab3 = tabStrip.getChildAt(2)

            // The first tab always gets the window_status_bar color and the other two get
            // tabIndicatorColor, whichever page is selected.
            tab1.setBackgroundColor(
                ContextCompat.getColor(
                    binding.tabLayout.context,
                    R.color.window_status_bar
                )
            )

            tab2.setBackgroundColor(tabIndicatorColor)
            tab3.setBackgroundColor(tabIndicatorColor)
            // The listener is given this activity, so page changes can call back into it.
            binding.pager.addOnPageChangeListener(TrainingPageChangeListener(this))

            val totalCount = viewModel.totalCount
            // The total count is used as a page index. ViewPager clamps an index past the last
            // page to the last page, so for example 12 selects Completed (index 2) and 0 selects
            // Ongoing.
            binding.pager.setCurrentItem(totalCount)
        }

        // The dialog is closed after every update, including responses whose "api" entry doesn't
        // match.
        if (loadingDialog != null && !isFinishing) loadingDialog?.dismiss()
    }
}
