/*
 * Shows one goal in a two-tab pager, with goal details on the first page and feedback on the
 * second. onCreate reads the launching intent into a shared view model, and setupViewPager builds
 * both fragments from that state. Selecting a feedback item opens FeedCommentActivity through
 * feedLauncher. When that screen returns RESULT_OK, the pager is rebuilt and opens on the feedback
 * tab. Each branch keys on ownerType: "SELF" uses profile (GoalTarget), and any other value uses
 * teamProfile (ReplyGoalTarget).
 */
package com.obladex.hcmv3.performance.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.feedback.CommentTarget
import app.feedback.SharedStateViewModelFactory
import app.feedback.GoalTarget
import app.feedback.SharedStateViewModel
import app.feedback.ReplyGoalTarget

import app.callbacks.ProfileActionCallback
import app.ui.binding2.TitledTabPagerBindingBase
import app.pager.TabPagerAdapter
import app.performance.FeedBackFragment
import app.performance.GoalDetailFragment
import app.util.ColorVariant
import app.util.gradientTopBottom

import org.kodein.di.DI
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class GoalsDetailsActivity : BaseActivity(), ProfileActionCallback,
    GoalDetailFragment.ProgressListener, FeedBackFragment.FeedBackListener {
    override val di: DI by closestDI()
    private val factory: SharedStateViewModelFactory by instance()

    private var pagerAdapter: TabPagerAdapter? = null

    private lateinit var viewModel: SharedStateViewModel
    /**
     * Registered in init, during construction, because the activity result API requires launchers
     * to be registered before the activity reaches STARTED.
     */
    private val feedLauncher: ActivityResultLauncher<Intent>
    private lateinit var tabName: Array<String>

    private var firstTabView: TextView? = null
    private var secondTabView: TextView? = null
    /**
     * The theme color with its alpha scaled by 0.1. It is set in onCreate before setupViewPager
     * runs, and is used for the background gradient and the unselected tab's background.
     */
    private var indicatorColor = 0
    private lateinit var binding: TitledTabPagerBindingBase

    init {
        // Only an OK result rebuilds the pager, passing true so the feedback page is selected; a
        // cancelled result leaves the current pages as they are.
        feedLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK)
                setupViewPager(true)
        }
    }

    override fun setFlag(type: String, flag: Boolean) {
        TODO("Not yet implemented")
    }

    override fun setItems(map: Map<*, *>) {
        TODO("Not yet implemented")
    }

    override fun updateItems(map: Map<*, *>) {
        TODO("Not yet implemented")
    }

    override fun refresh() {
        TODO("Not yet implemented")
    }

    /**
     * Picks the goal id and name from whichever goal object onCreate filled for this ownerType.
     * The `!!` throws if that object was never set.
     */
    override fun onItemSelected(pojo: CommentTarget) {
        if (viewModel.ownerType == "SELF")    intentTo(pojo,
            viewModel.profile!!.goalId, viewModel.profile!!.goalName)
        else    intentTo(pojo, viewModel.teamProfile!!.goalId,
            viewModel.teamProfile!!.goalName)
    }

    /**
     * The comment item and the goal's id and name travel as the extras "feedItem", "goalId" and
     * "goalName". The launch goes through feedLauncher so that its result reaches the callback in
     * init.
     */
    private fun intentTo(fullImage: CommentTarget, id: Int, name: String) {
        feedLauncher.launch(Intent(this, FeedCommentActivity::class.java).putExtra("feedItem",
            fullImage)
            .putExtra("goalId", id).putExtra("goalName", name))
    }

    /**
     * Sets the result this activity will return to its own caller, with a "result" extra chosen by
     * owner type. Later calls overwrite earlier ones, and the last value set before finish is the
     * one returned.
     */
    override fun onProgressUpdate() {
        if (viewModel.ownerType == "SELF")
            setResult(Activity.RESULT_OK, Intent().putExtra("result", "1010"))
        else
            setResult(Activity.RESULT_OK, Intent().putExtra("result", "1013"))
    }


    /**
     * Order matters here: the view model must be filled from the intent before the title is set
     * and before setupViewPager reads ownerType, profile and count.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_detail)
        val provider = ViewModelProvider(this, factory)
        val modelClass = SharedStateViewModel::class
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows the format ViewModelProvider uses by default for a class, so the
        // instance is the one that get(SharedStateViewModel::class.java) on this activity would
        // return.
        viewModel = provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java]
        tabName = resources.getStringArray(R.array.app_tabs_goals)

        // A missing "type" extra becomes the string "null" through toString(), which sends every
        // branch to the team path.
        viewModel.ownerType = intent.getStringExtra("type").toString()
        // The "appraiserId" extra is stored in count, and defaults to 0 when absent.
        viewModel.count = intent.getIntExtra("appraiserId", 0)

        if (viewModel.ownerType == "SELF")
            // The serialized goal must match the owner type; a mismatched class throws
            // ClassCastException at this cast.
            viewModel.profile = intent.getSerializableExtra("goalModel") as GoalTarget
        else
            viewModel.teamProfile = intent.getSerializableExtra("goalModel") as ReplyGoalTarget


        if (viewModel.ownerType == "SELF")
            binding.titleText.text = viewModel.profile!!.goalName
        else
            binding.titleText.text = viewModel.teamProfile!!.goalName
        binding.titleText.isSelected = true
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.home_backward)

        // Color.parseColor throws IllegalArgumentException if the stored theme color is not a
        // parseable color string.
        indicatorColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.themeColor()), 0.1f)
        binding.container.background = gradientTopBottom(indicatorColor,
            ContextCompat.getColor(this, R.color.app_white))
        // Passing false keeps the pager on its first page, the goal details.
        setupViewPager(false)
    }

    /**
     * Rebuilds both pages and restyles the tabs each time it is called. isFeedClicked selects page
     * 1 afterwards.
     */
    fun setupViewPager(isFeedClicked: Boolean) {
        val firstTabColor = Color.parseColor(authDataHandler.tabTextColor())

        val secondTabColor = Color.parseColor(authDataHandler.selectedTabTextColor())
        binding.tabs.setTabTextColors(
            firstTabColor, secondTabColor
        )
        binding.pager.setPagingEnabled(true)
        // The first call creates the adapter, and later calls clear it and refill it, so the page
        // count stays at two.
        if (pagerAdapter == null)
            pagerAdapter = TabPagerAdapter(supportFragmentManager)
        else
            pagerAdapter!!.clearFragments()

        // Both fragments receive the same goal object, owner type and appraiser id, read from the
        // view model rather than from the intent.
        val fragment1 = GoalDetailFragment()
        val arguments = Bundle()
        if (viewModel.ownerType == "SELF")
            arguments.putSerializable("goalModel", viewModel.profile)
        else
            arguments.putSerializable("goalModel", viewModel.teamProfile)
        arguments.putString("type", viewModel.ownerType)
        arguments.putInt("appraiserId", viewModel.count)
        fragment1.arguments = arguments
        pagerAdapter!!.addFragment(fragment1, "GoalDetail")


        val fragment2 = FeedBackFragment()
        val arguments2 = Bundle()
        if (viewModel.ownerType == "SELF")
            arguments2.putSerializable("goalModel", viewModel.profile)
        else
            arguments2.putSerializable("goalModel", viewModel.teamProfile)
        arguments2.putString("type", viewModel.ownerType)
        arguments2.putInt("appraiserId", viewModel.count)
        fragment2.arguments = arguments2
        pagerAdapter!!.addFragment(fragment2, "FeedBack")


        // With only two pages, a limit of 1 keeps the off-screen page alive while the other is
        // shown.
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()
        val tabLayout = binding.tabs
        val mViewPager = binding.pager
        // setupWithViewPager recreates the tabs from the adapter. Custom views assigned before
        // this call would be lost, so they are set after it.
        tabLayout.setupWithViewPager(mViewPager)
        firstTabView = LayoutInflater.from(this@GoalsDetailsActivity)
            .inflate(R.layout.custom_view_tab, null) as TextView
        // tabName must hold at least two entries, or indexing 0 and 1 throws.
        firstTabView!!.text = tabName[0]
        firstTabView!!.setTextColor(ContextCompat.getColor(this, R.color.app_white))
        val tab = binding.tabs.getTabAt(0)!!
        tab.customView = firstTabView
        secondTabView = LayoutInflater.from(this@GoalsDetailsActivity)
            .inflate(R.layout.custom_view_tab, null) as TextView
        secondTabView!!.text = tabName[1]
        secondTabView!!.setTextColor(Color.parseColor(authDataHandler.textColor()))
        val tab1 = binding.tabs.getTabAt(1)!!
        tab1.customView = secondTabView

        // The tab layout's first child is the strip that holds the tab views, and its children 0
        // and 1 are the two tabs. The selected tab gets the full theme color and the other gets
        // the faded indicatorColor.
        val vg = binding.tabs.getChildAt(0) as ViewGroup
        val tabVg = vg.getChildAt(0)
        val vgs = binding.tabs.getChildAt(0) as ViewGroup
        val ts = vgs.getChildAt(1)
        tabVg.setBackgroundColor(Color.parseColor(authDataHandler.themeColor()))
        ts.setBackgroundColor(indicatorColor)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Swaps both text color and background between the tabs, so the shown page always has
            // white text on the full theme color.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        firstTabView!!.setTextColor(ContextCompat.getColor(this@GoalsDetailsActivity,
                            R.color.app_white))
                        secondTabView!!.setTextColor(Color.parseColor(authDataHandler.textColor()))
                        val changeTabsFont =
                            binding.tabs.getChildAt(0) as ViewGroup
                        val tabViewChild =
                            changeTabsFont.getChildAt(0)
                        val vgg = binding.tabs.getChildAt(0) as ViewGroup
                        val secondTabChild = vgg.getChildAt(1)
                        tabViewChild.setBackgroundColor(Color.parseColor(authDataHandler.themeColor()))
                        secondTabChild.setBackgroundColor(indicatorColor)
                    }
                    1 -> {
                        firstTabView!!.setTextColor(Color.parseColor(authDataHandler.textColor()))
                        secondTabView!!.setTextColor(ContextCompat.getColor(this@GoalsDetailsActivity,
                            R.color.app_white))
                        val changeTabsFont =
                            binding.tabs.getChildAt(0) as ViewGroup
                        val tabViewChild =
                            changeTabsFont.getChildAt(0)
                        val vf = binding.tabs.getChildAt(0) as ViewGroup
                        vf.getChildAt(1)
                            .setBackgroundColor(Color.parseColor(authDataHandler.themeColor()))
                        tabViewChild.setBackgroundColor(indicatorColor)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Runs after the listener is attached, so onPageSelected(1) restyles the tabs for the
        // feedback page.
        if (isFeedClicked)
            binding.pager.currentItem = 1

    }

    /**
     * The toolbar's home arrow closes the screen. Whatever result onProgressUpdate set is returned
     * to the caller.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
