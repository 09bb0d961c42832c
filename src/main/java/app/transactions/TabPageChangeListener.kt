/*
 * Keeps the selected tab of a TransactionFragment outlined: when a page is selected, the matching
 * tab view gets a rounded-top background in the fragment's themeColor and the other tab's
 * background is cleared.
 */
package app.transactions

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.util.topCornersLargeOutlined

class TabPageChangeListener(private val fragment: TransactionFragment) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Child 0 and child 1 of the tab layout's first child are the two tab views, in page
        // order; positions other than 0 and 1 change nothing.
        when (position) {
            0 -> {
                (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).background = topCornersLargeOutlined(fragment.themeColor)
                (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).background = null
            }
            1 -> {
                (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).background = null
                (fragment.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).background = topCornersLargeOutlined(fragment.themeColor)
            }
        }
    }
}
