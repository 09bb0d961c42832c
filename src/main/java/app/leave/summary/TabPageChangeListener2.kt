/*
 * Restyles the two custom tab views when the view pager settles on a page. The selected tab gets
 * white text and a top-rounded outline in the primary colour, and the other gets the theme text
 * colour and no background. It uses the text views the fragment built in setupTabs, and it reaches
 * the tab containers as children 0 and 1 of the tab layout's first child. Only positions 0 and 1
 * are handled, and the scroll callbacks do nothing.
 */
package app.leave.summary

import android.graphics.Color
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import app.util.topCornersThinOutlined

import com.obladex.hcmv3.R

class TabPageChangeListener2(val fragment: TeamLeaveSummaryFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {

        when (position) {
            0 -> {

                // This needs the fragment to still be attached, because context!! throws when it
                // is null.
                fragment.firstTab.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.white))
                // The outline goes on the tab container rather than on the text view, so it covers
                // the whole tab.
                var tab = (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0)
                var text = (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
                val background = topCornersThinOutlined(Color.parseColor(fragment.authDataHandler.getPrimaryColor()), Color.parseColor(fragment.authDataHandler.getPrimaryColor()))
                tab.background = background
                text.background = null
                fragment.secondTab.setTextColor(Color.parseColor(fragment.authDataHandler.getTextColor()))

            }

            1 -> {

                fragment.firstTab.setTextColor(Color.parseColor(fragment.authDataHandler.getTextColor()))
                fragment.secondTab.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.white))
                var tab = (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0)
                var text = (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
                // This mirrors case 0 with the roles swapped, so exactly one container carries the
                // outline at a time.
                text.background = topCornersThinOutlined(Color.parseColor(fragment.authDataHandler.getPrimaryColor()), Color.parseColor(fragment.authDataHandler.getPrimaryColor()))
                tab.background = null

            }
        }

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

}
