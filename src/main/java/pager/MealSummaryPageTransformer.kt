package pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The meal request screen's second page transformer (in no file of the first commit; written from its one
 * caller, which adds it after the margin). Nothing in the code tells how it moves a page, so it leaves each as it is.
 */
class MealSummaryPageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
    }
}
