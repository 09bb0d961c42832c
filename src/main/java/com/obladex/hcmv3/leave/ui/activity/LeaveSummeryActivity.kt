/*
 * Shows a leave summary screen with two tabs: the user's own summary and the team summary. Each is
 * a fragment held by a TabPagerAdapter inside a NonSwipeableViewPager. onCreate colours the
 * toolbar, background and tab strip from authDataHandler and then replaces the generated tab
 * titles with custom TextViews. The first tab starts in the secondary font colour over grey, and
 * the second starts in the primary font colour over primaryColor. A LeaveSummeryPageListener built
 * with this activity is attached for page changes, and the public tab views and primaryColor are
 * reachable through it.
 */
package com.obladex.hcmv3.leave.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import app.databinding2.MainTabsBinding
import app.leave.callbacks.LeaveSummeryPageListener
import app.leave.summary.LeaveSummaryFragment
import app.leave.summary.TeamLeaveSummaryFragment
import app.pager.TabPagerAdapter
import app.util.ColorVariant
import app.util.gradientTopBottom
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.ui.activity.BaseActivity
import com.obladex.hcmv3.common.utils.views.NonSwipeableViewPager
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class LeaveSummeryActivity : BaseActivity() {
    override val di by closestDI()
    lateinit var binding : MainTabsBinding
    lateinit var tabName : Array<String>
    private var pagerAdapter: TabPagerAdapter? = null
    var tabTitleMy: TextView? = null
    var tabTitleTeam: TextView? = null
    var primaryColor : Int =0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_leave_summery)
        // Must hold at least two entries, because indexes 0 and 1 title the two tabs.
        tabName = resources.getStringArray(R.array.summery_ids)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayUseLogoEnabled(true)
        supportActionBar!!.setLogo(R.drawable.ic_bar_chart)

        primaryColor = ColorVariant.scaleAlpha(Color.parseColor(authDataHandler.primaryColor()),0.1f)
        binding.container.background = gradientTopBottom(primaryColor,ContextCompat.getColor(this, R.color.white))

        binding.tabLayout.setTabTextColors(
            Color.parseColor(authDataHandler.secondaryFontColor()),
            Color.parseColor(authDataHandler.secondaryColor())
        )
        binding.viewPager.setPagingEnabled(true)

        // An existing adapter is reused after its fragments are cleared, so the two pages added
        // next are never duplicated.
        if (pagerAdapter == null) {
            pagerAdapter = TabPagerAdapter(
                supportFragmentManager
            )
        }else{
            pagerAdapter!!.clearFragments()
        }
        val fragment: Fragment = LeaveSummaryFragment()
        val args = Bundle()
        // Both fragments receive empty argument bundles.
        fragment.arguments = args
        pagerAdapter!!.addFragment(fragment, "MySummery")
        val fragment2: Fragment = TeamLeaveSummaryFragment()
        val args2 = Bundle()
        fragment2.arguments = args2
        pagerAdapter!!.addFragment(fragment2, "TeamSummery")

        // With only two pages, a limit of 1 keeps both fragments alive while either one is shown.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()

        val viewPager: NonSwipeableViewPager = binding.viewPager
        // Creates one tab per adapter page, so getTabAt(0) and getTabAt(1) only exist after this
        // call; the !! on them throws if the adapter holds fewer than two pages.
        binding.tabLayout.setupWithViewPager(viewPager)

        val inflater = LayoutInflater.from(this)
        tabTitleMy = inflater.inflate(R.layout.item_tab, null) as TextView?
        tabTitleMy!!.text = tabName[0]
        // The two titles start in different font colours, secondary for the first tab and primary
        // for the second.
        tabTitleMy!!.setTextColor(Color.parseColor(authDataHandler.secondaryFontColor()))
        binding.tabLayout.getTabAt(0)!!.customView = tabTitleMy
        tabTitleTeam = inflater.inflate(R.layout.item_tab, null) as TextView?
        tabTitleTeam!!.text = tabName[1]
        tabTitleTeam!!.setTextColor(Color.parseColor(authDataHandler.primaryFontColor()))
        binding.tabLayout.getTabAt(1)!!.customView = tabTitleTeam

        // The TabLayout's first child holds one view per tab in page order, so children 0 and 1
        // match the my and team tabs.
        val slidingTabStrip: ViewGroup = binding.tabLayout.getChildAt(0) as ViewGroup
        val leftTab: View = slidingTabStrip.getChildAt(0)
        val rightTab: View = slidingTabStrip.getChildAt(1)
        leftTab.setBackgroundColor(ContextCompat.getColor(binding.tabLayout.context, R.color.dark_grey_100))
        rightTab.setBackgroundColor(primaryColor)

        // The listener receives the activity itself, so it can reach the public tab title views
        // and primaryColor set up here.
        val listeners: OnPageChangeListener = LeaveSummeryPageListener(this)
        binding.viewPager.addOnPageChangeListener(listeners)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow finishes the activity; other items fall through to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
