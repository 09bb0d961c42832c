/*
 * Restyles the two summary tabs when the pager settles on a page. The current page's label takes
 * the theme's primary colour and the other label the inactive colour. The current tab's background
 * takes the divider colour and the other tab's background the activity's accentColor. The
 * scrolling callbacks do nothing.
 */
package app.leave.callbacks

import android.graphics.Color
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.obladex.hcmv3.R
import com.obladex.hcmv3.leave.ui.activity.LeaveSummeryActivity

class LeaveSummeryPageListener(val activity: LeaveSummeryActivity) : ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                activity.firstTabView!!.setTextColor(Color.parseColor(activity.getThemeColors().getPrimaryColor()))
                activity.secondTabView!!.setTextColor(Color.parseColor(activity.getThemeColors().getInactiveColor()))
                // The tab layout's first child is taken as the strip holding the tab views. The
                // cast throws ClassCastException if that child is not a ViewGroup, and the strip
                // needs at least two children.
                val tabStrip = activity.binding.tabLayout.getChildAt(0) as ViewGroup
                val tabView = tabStrip.getChildAt(0)
                val tabView1 = (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
                tabView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity.binding.tabLayout.context,R.color.divider))
                tabView1.setBackgroundColor(activity.accentColor)
            }
            // Page 1 mirrors page 0, and other positions leave everything unchanged.
            1 -> {
                activity.firstTabView!!.setTextColor(Color.parseColor(activity.getThemeColors().getInactiveColor()))
                activity.secondTabView!!.setTextColor(Color.parseColor(activity.getThemeColors().getPrimaryColor()))
                val tabStrip = activity.binding.tabLayout.getChildAt(0) as ViewGroup
                val tabView = tabStrip.getChildAt(0)
                val tabView1 = (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
                tabView1.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity.binding.tabLayout.context,R.color.divider))
                tabView.setBackgroundColor(activity.accentColor)
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, positionOffsetPixels: Int) {

    }
}
