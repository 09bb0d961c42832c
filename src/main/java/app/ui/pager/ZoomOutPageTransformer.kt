/*
 * Shrinks and fades ViewPager pages as they move off centre, and hides any page more than one page
 * away.
 */
package app.ui.pager

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/** Pages beside the current one shrink and fade as they scroll away. */
class ZoomOutPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        if (position < -1 || position > 1) {
            page.alpha = 0f
            return
        }
        // Scale never drops below 0.85: offset 0.1 gives 0.9, and offset 0.5 gives 0.85.
        val scale = max(0.85f, 1 - abs(position))
        val vertMargin = page.height * (1 - scale) / 2
        val horzMargin = page.width * (1 - scale) / 2
        page.translationX = if (position < 0) horzMargin - vertMargin / 2 else -horzMargin + vertMargin / 2
        page.scaleX = scale
        page.scaleY = scale
        // Maps scale 0.85–1 onto alpha 0.5–1, so a scale of 0.9 gives about 0.67.
        page.alpha = 0.5f + (scale - 0.85f) / 0.15f * 0.5f
    }
}
