/*
 * Shows a two-tab goal summary screen, with the user's own goals on one page and their team's
 * goals on the other, tinted with colors taken from authDataHandler. onCreate reads the two
 * assessment flags from the intent and paints the gradient background, then calls setupTabs.
 * Picking a goal in either fragment comes back through the listener methods, which open
 * GoalsDetailsActivity through one shared result launcher. setupTabs can run again later; it
 * clears and refills the same adapter and moves to the team page when isRemoved is true.
 */
package com.obladex.hcmv3.performance.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.databinding.DataBindingUtil
import app.ui.binding2.TabPagerBindingBase
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import app.feedback.GoalTarget
import app.feedback.ReplyGoalTarget
import listeners.GoalsPageChangeListener
import listeners.GoalsResultCallback
import org.kodein.di.android.closestDI
import org.kodein.di.instance
import app.pager.TabPagerAdapter
import app.performance.MyGoalSummaryFragment
import app.performance.TeamGoalSummaryFragment
import app.util.gradientTopBottom
import app.util.ColorVariant.Companion.scaleAlpha

class GoalsSummeryActivity : BaseActivity(),
                             MyGoalSummaryFragment.ChildInteractionListener,
                             TeamGoalSummaryFragment.TeamInteractionListener {

    override val di by closestDI()

    private lateinit var binding:        TabPagerBindingBase
    private lateinit var tabNames:       Array<String>
    private          var pagerAdapter:   TabPagerAdapter? = null
    lateinit var selfTab:        TextView
    lateinit var teamTab:        TextView
    private          var indicatorColor: Int  = 0
    /**
     * Row position passed to onMemberChosen, kept so that a later setupTabs(true) can hand it to
     * the team fragment as "emppos".
     */
    private          var appraiserPosition: Int = 0
    /**
     * Both flags keep the "false" text until onCreate replaces them with the intent extras, then
     * reach each fragment as its "assessment" argument.
     */
    private          var selfAssessment: String = "false"
    private          var teamAssessment: String = "false"
    private          var pageChangeListener: GoalsPageChangeListener? = null

    /**
     * Registered while the field is initialised, before the activity starts, because result
     * launchers must be registered by then; every details screen opened from here returns its
     * result to GoalsResultCallback built around this activity.
     */
    private val detailsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), GoalsResultCallback(this))

    /**
     * Own goals always open with appraiserId 0 and type "SELF"; only team goals carry a real
     * appraiser and type.
     */
    override fun onItemSelected(pojo: GoalTarget) {
        detailsLauncher.launch(
            Intent(this, GoalsDetailsActivity::class.java)
                .putExtra("goalModel", pojo)
                .putExtra("appraiserId", 0)
                .putExtra("type", "SELF")
        )
    }

    override fun onMemberChosen(
        pojo:                ReplyGoalTarget,
        appraiserId:         Int,
        selectedAppraisarType: String,
        position:            Int
    ) {
        // Stored before launching so the position is still known when the screen returns and the
        // tabs are rebuilt.
        appraiserPosition = position
        detailsLauncher.launch(
            Intent(this, GoalsDetailsActivity::class.java)
                .putExtra("goalModel", pojo)
                .putExtra("appraiserId", appraiserId)
                .putExtra("type", selectedAppraisarType)
        )
    }

    /**
     * Builds the adapter, tabs, colors and page listener from scratch on every call. With
     * isRemoved true the team fragment gets the stored row position and the pager opens on page 1;
     * with false it gets -1 and stays on page 0.
     */
    fun setupTabs(isRemoved: Boolean) {
        val tabText = Color.parseColor(authDataHandler.tabTextColor)
        val tabTextC = Color.parseColor(authDataHandler.tabSelectedTextColor)
        binding.tabs.setTabTextColors(tabText, tabTextC)
        binding.pager.setPagingEnabled(true)

        when {
            // The adapter is created only once and then cleared and refilled, so a repeat call
            // does not add a third and fourth fragment.
            pagerAdapter == null -> pagerAdapter = TabPagerAdapter(supportFragmentManager)
            else                 -> pagerAdapter?.clearFragments()
        }

        val selfFragment = MyGoalSummaryFragment().apply {
            arguments = Bundle().also { it.putString("assessment", selfAssessment) }
        }
        pagerAdapter!!.addFragment(selfFragment, "MyGoalSummery")


        val teamFragment = TeamGoalSummaryFragment().apply {
            arguments = Bundle().also { bundle ->
                bundle.putString("assessment", teamAssessment)
                when {
                    isRemoved -> bundle.putInt("emppos", appraiserPosition)
                    else      -> bundle.putInt("emppos", -1)
                }
            }
        }
        pagerAdapter!!.addFragment(teamFragment, "TeamGoalSummery")


        // With two pages and a limit of 1, ViewPager keeps both fragments alive when swiping
        // between them.
        binding.pager.offscreenPageLimit = 1
        binding.pager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views below
        // must be attached after it; getTabAt(0) and getTabAt(1) exist only because exactly two
        // fragments were added.
        binding.tabs.setupWithViewPager(binding.pager)

        // The first tab's text starts out white and the second's uses the configured text color.
        selfTab = LayoutInflater.from(this)
            .inflate(R.layout.layout_tab, null) as TextView
        selfTab.text = tabNames[0]
        selfTab.setTextColor(getColor(R.color.white))
        binding.tabs.getTabAt(0)!!.customView = selfTab

        teamTab = LayoutInflater.from(this)
            .inflate(R.layout.layout_tab, null) as TextView
        teamTab.text = tabNames[1]
        teamTab.setTextColor(Color.parseColor(authDataHandler.textColor))
        binding.tabs.getTabAt(1)!!.customView = teamTab

        // Colors the first two children of the tab layout's first child view, the first with
        // primaryColor and the second with indicatorColor.
        val tabViewGroup = binding.tabs.getChildAt(0) as ViewGroup
        val tabView      = tabViewGroup.getChildAt(0)
        val tabIndicator = tabViewGroup.getChildAt(1)
        tabView.setBackgroundColor(Color.parseColor(authDataHandler.primaryColor))
        tabIndicator.setBackgroundColor(indicatorColor)

        // Removing the earlier listener first keeps repeated setupTabs calls from stacking several
        // listeners on the pager.
        pageChangeListener?.let { binding.pager.removeOnPageChangeListener(it) }
        pageChangeListener = GoalsPageChangeListener(this).also { binding.pager.addOnPageChangeListener(it) }

        if (isRemoved) binding.pager.currentItem = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding              = DataBindingUtil.setContentView(this, R.layout.activity_goals_summery)
        tabNames             = resources.getStringArray(R.array.goalsummerytab)
        // Both extras must be present; a missing one makes the String cast throw.
        selfAssessment       = intent.getStringExtra("selfAssessment") as String
        teamAssessment       = intent.getStringExtra("teamAssessment") as String

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)

        // Set before setupTabs runs, since it is used both as the top of the background gradient
        // and as a tab color there.
        indicatorColor = Color.parseColor(authDataHandler.primaryColor).scaleAlpha(0.1f)
        val bg = gradientTopBottom(
            indicatorColor,
            binding.container.context.getColor(R.color.white)
        )
        binding.container.background = bg

        // The first build passes false, so the screen opens on the own-goals page and the team
        // fragment gets -1.
        setupTabs(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The toolbar's up button, shown as a close icon, simply ends this screen.
            android.R.id.home -> { finish(); true }
            else              -> super.onOptionsItemSelected(item)
        }
}
