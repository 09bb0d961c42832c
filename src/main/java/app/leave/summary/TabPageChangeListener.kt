/*
 * Keeps the pending and approved tab headers in step with the ViewPager page. When page 0 or 1 is
 * selected, the chosen tab gets the selected text color and the active background, and the other
 * tab gets the unselected text color and the fragment's tabIndicatorColor. Other positions and the
 * scroll callbacks change nothing.
 */
package app.leave.summary

import android.graphics.Color
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class TabPageChangeListener constructor(val fragment: LeaveSummaryFragment) : ViewPager.OnPageChangeListener{

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {

        if(position == 0)
        {
            // Color.parseColor throws IllegalArgumentException if the configured color string
            // can't be parsed.
            fragment.pendingTab!!.setTextColor(Color.parseColor(fragment.getColorConfig().getSelectedTextColor()))
            fragment.approvedTab!!.setTextColor(Color.parseColor(fragment.getColorConfig().getUnselectedTextColor()))

            // The tab layout's first child is taken as the strip of tab views, whose children 0
            // and 1 match pages 0 and 1.
            val tabStrip: ViewGroup = fragment.binding.tabLayout.getChildAt(0) as ViewGroup
            val tabs = tabStrip.getChildAt(0)
            val tabs2 = (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)

            tabs.setBackgroundColor(fragment.context!!.getColor(R.color.bg_transparent_active_tab))
            tabs2.setBackgroundColor(fragment.tabIndicatorColor)
        }
        else if(position == 1)
        {
            fragment.pendingTab!!.setTextColor(Color.parseColor(fragment.getColorConfig().getUnselectedTextColor()))
            fragment.approvedTab!!.setTextColor(Color.parseColor(fragment.getColorConfig().getSelectedTextColor()))

            val tabStrip: ViewGroup = fragment.binding.tabLayout.getChildAt(0) as ViewGroup
            val tabs = tabStrip.getChildAt(0)
            val tabs2 = (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)

            tabs2.setBackgroundColor(fragment.context!!.getColor(R.color.bg_transparent_active_tab))
            tabs.setBackgroundColor(fragment.tabIndicatorColor)
        }
    }

}
