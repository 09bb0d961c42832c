/*
 * Recolors the three tab views of a TrainingProgramActivity once its ViewPager settles on a page.
 * The tabs are looked up again on every selection as children 0, 1 and 2 of the tab layout's first
 * child. That child must be a ViewGroup holding at least three views. Only onPageSelected does any
 * work, and positions other than 0, 1 and 2 change nothing.
 */
package app.training.pager

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.obladex.hcmv3.R
import com.obladex.hcmv3.learning.ui.activity.TrainingProgramActivity

internal class TrainingPageChangeListener(private val activity: TrainingProgramActivity) :
    ViewPager.OnPageChangeListener {
    /**
     * Scroll progress and state changes are ignored, so the colors change only when a page is
     * selected, not during a drag.
     */
    override fun onPageScrolled(i: Int, v: Float, offsetPixels: Int) {}
    override fun onPageScrollStateChanged(i: Int) {}
    override fun onPageSelected(i: Int) {
        // highlights the tab at the selected position, the others get the indicator color
        when (i) {
            // Position 1 gives child 1 the window_status_bar color, read through the tab layout's
            // context rather than the activity's, and resets children 0 and 2 to
            // activity.tabIndicatorColor.
            1 -> {
                val secondTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(1)
                val firstTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(0)
                val thirdTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(2)
                secondTab.setBackgroundColor(ContextCompat.getColor(activity.binding.tabLayout.context, R.color.window_status_bar))
                firstTab.setBackgroundColor(activity.tabIndicatorColor)
                thirdTab.setBackgroundColor(activity.tabIndicatorColor)
            }
            // This uses the same lookups as position 1, with child 0 as the selected tab.
            0 -> {
                val secondTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(1)
                val firstTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(0)
                val thirdTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(2)
                firstTab.setBackgroundColor(ContextCompat.getColor(activity.binding.tabLayout.context, R.color.window_status_bar))
                secondTab.setBackgroundColor(activity.tabIndicatorColor)
                thirdTab.setBackgroundColor(activity.tabIndicatorColor)
            }
            // Child 2 is the selected tab here. With a fourth page, the colors from the last
            // handled position would stay as they are.
            2 -> {
                val secondTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(1)
                val firstTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(0)
                val thirdTab = (activity.binding
                    .tabLayout.getChildAt(0) as ViewGroup)
                    .getChildAt(2)
                thirdTab.setBackgroundColor(ContextCompat.getColor(activity.binding.tabLayout.context, R.color.window_status_bar))
                firstTab.setBackgroundColor(activity.tabIndicatorColor)
                secondTab.setBackgroundColor(activity.tabIndicatorColor)
            }
        }
    }
}
