/*
 * Moves the tab selection marker by hand. Each tab's selected_tab_item view is found by walking
 * the TabLayout's children by index, and its visibility is toggled for the page index passed in.
 * Positions 0 and 1 touch only tabs 0 and 1. Positions 2 and 3 touch all four tabs. The listener
 * holds only the TabLayout and reacts to settled selections alone.
 */
package app.team.listeners

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.obladex.hcmv3.R
import com.google.android.material.tabs.TabLayout

/**
 * Shows the selection indicator of the tab at the selected page and hides the others (the team member's and
 * the own profile's tabs).
 */
class ProfilePageChangeListener(private val tabLayout: TabLayout) : ViewPager.OnPageChangeListener {

    /**
     * The tab strip is the tab layout's first child, and each tab under it holds a
     * selected_tab_item view. INVISIBLE, unlike GONE, keeps
     * the indicator's space so the tabs don't shift. Other positions change nothing.
     */
    override fun onPageSelected(position: Int) {
        // Worked case: selecting 1 hides tab 0's marker and shows tab 1's. Tabs 2 and 3 are not
        // touched, so a marker shown earlier on tab 2 by page 2 stays visible.
        when (position) {
            0 -> {
                // Each lookup calls getChildAt(0) again and gets the same strip. The cast throws
                // ClassCastException if that child is not a ViewGroup.
                val tabStrip: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                // If a tab's view lacks selected_tab_item, findViewById yields null and setting
                // visibility throws NullPointerException.
                tabStrip.getChildAt(0).findViewById<View>(R.id.selected_tab_item).visibility = View.VISIBLE
                val tabStrip1: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip1.getChildAt(1).findViewById<View>(R.id.selected_tab_item).visibility = View.INVISIBLE
            }
            1 -> {
                val tabStrip1: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip1.getChildAt(0).findViewById<View>(R.id.selected_tab_item).visibility = View.INVISIBLE
                val tabStrip2: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip2.getChildAt(1).findViewById<View>(R.id.selected_tab_item).visibility = View.VISIBLE
            }
            // Only branches 2 and 3 reach children 2 and 3. With fewer than four tabs, getChildAt
            // returns null and the chained call throws.
            2 -> {
                val tabStrip2: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip2.getChildAt(0).findViewById<View>(R.id.selected_tab_item).visibility = View.INVISIBLE
                val tabStrip3: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip3.getChildAt(1).findViewById<View>(R.id.selected_tab_item).visibility = View.INVISIBLE
                val tabStrip4: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip4.getChildAt(2).findViewById<View>(R.id.selected_tab_item).visibility = View.VISIBLE
                val tabStrip5: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip5.getChildAt(3).findViewById<View>(R.id.selected_tab_item).visibility = View.INVISIBLE
            }
            3 -> {
                val tabStrip3: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip3.getChildAt(0).findViewById<View>(R.id.selected_tab_item).visibility = View.INVISIBLE
                val tabStrip4: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip4.getChildAt(1).findViewById<View>(R.id.selected_tab_item).visibility = View.INVISIBLE
                val tabStrip5: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip5.getChildAt(2).findViewById<View>(R.id.selected_tab_item).visibility = View.INVISIBLE
                val tabStrip6: ViewGroup = tabLayout.getChildAt(0) as ViewGroup
                tabStrip6.getChildAt(3).findViewById<View>(R.id.selected_tab_item).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Markers change only when a page is selected, not while it is dragged, so the scroll
     * callbacks do nothing.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
