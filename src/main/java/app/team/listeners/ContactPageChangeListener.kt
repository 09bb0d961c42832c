/*
 * Tints the contact screen's four tab icons to follow the selected pager page. The tab at the
 * selected position takes the primary color from the activity's authDataHandler, and the other
 * three take the grayTextAndBackgnd resource color. The listener keeps no state of its own and
 * reads the activity's binding and handler on each selection. Its loop uses the same rule as the
 * one ContactScrollListener runs after it rebuilds the tabs, which marks tab 0 at that point.
 */
package app.team.listeners

import androidx.viewpager.widget.ViewPager
import app.directory.ColorFilterFactory
import app.directory.ViewUtils
import app.handlers.JsonTextHelper
import androidx.core.content.ContextCompat
import com.obladex.hcmv3.R
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity

class ContactPageChangeListener(
    private val activity: TeamContactActivity
) : ViewPager.OnPageChangeListener {
    
    override fun onPageSelected(position: Int) {
        val message = JsonTextHelper.appendIndex(position, "selected")
        println(message)
        
        // Only tabs 0 to 3 are touched. A position outside that range leaves all four gray, and
        // any further tab keeps its earlier tint.
        for (i in 0..3) {
            if (position == i) {
                // From Android Q the drawable takes a BlendMode filter; older versions use the
                // PorterDuff overload. Both use SRC_IN, which paints the icon's shape in one flat
                // color.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    // The safe calls skip a tab or icon that is absent, while the pre-Q branch
                    // uses !! and throws NullPointerException in that case.
                    activity.binding.tabLayout.getTabAt(i)?.icon?.let { drawable ->
                        ViewUtils.init()
                        drawable.colorFilter = ColorFilterFactory.createBlendModeColorFilter(
                            android.graphics.Color.parseColor(activity.authDataHandler.primaryColor()),
                            android.graphics.BlendMode.SRC_IN
                        )
                    }
                } else {
                    activity.binding.tabLayout.getTabAt(i)!!.icon!!.setColorFilter(
                        android.graphics.Color.parseColor(activity.authDataHandler.primaryColor()),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    activity.binding.tabLayout.getTabAt(i)?.icon?.let { drawable ->
                        ViewUtils.init()
                        drawable.colorFilter = ColorFilterFactory.createBlendModeColorFilter(
                            ContextCompat.getColor(activity, R.color.grayTextAndBackgnd),
                            android.graphics.BlendMode.SRC_IN
                        )
                    }
                } else {
                    activity.binding.tabLayout.getTabAt(i)!!.icon!!.setColorFilter(
                        ContextCompat.getColor(activity, R.color.grayTextAndBackgnd),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }
    
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    
    override fun onPageScrollStateChanged(state: Int) {
    }
}
