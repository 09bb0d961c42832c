/*
 * Recolours the two calendar tab labels when the pager settles on a page, using the theme's
 * colours. The scrolling callbacks do nothing.
 */
package app.leave.callbacks

import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.obladex.hcmv3.leave.ui.activity.LeaveCalenderActivity
import com.obladex.hcmv3.leave.ui.activity.getThemeColors

class LeaveCalenderPageListener(val activity: LeaveCalenderActivity) : ViewPager.OnPageChangeListener{

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        when (position) {
            // Page 0 gives the first tab the secondary colour and the second tab the primary
            // colour. Page 1 swaps them, and any other page changes nothing.
            0 -> {
                // firstTabView and secondTabView must be non-null by the first page change.
                activity.firstTabView!!.setTextColor(Color.parseColor(activity.getThemeColors().getSecondaryColor()))
                activity.secondTabView!!.setTextColor(Color.parseColor(activity.getThemeColors().getPrimaryColor()))
            }
            1 -> {
                activity.firstTabView!!.setTextColor(Color.parseColor(activity.getThemeColors().getPrimaryColor()))
                activity.secondTabView!!.setTextColor(Color.parseColor(activity.getThemeColors().getSecondaryColor()))
            }
        }
    }

    override fun onPageScrolled(position: Int, offset: Float, positionOffsetPixels: Int) {

    }
}
