/*
 * ViewPager2 page-change callback whose onPageSelected override does nothing.
 */
package quamenia.listeners

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback() : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
    }
}
