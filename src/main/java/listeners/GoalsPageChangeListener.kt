package listeners

import android.graphics.Color
import androidx.viewpager.widget.ViewPager
import com.obladex.hcmv3.R
import com.obladex.hcmv3.performance.ui.activity.GoalsSummeryActivity

/**
 * Shows the selected goals tab's title in white and the other one in the text colour, as the tabs
 * are first drawn (my goals selected).
 */
class GoalsPageChangeListener(private val activity: GoalsSummeryActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        val textColor = Color.parseColor(activity.authDataHandler.textColor)
        val white = activity.getColor(R.color.white)
        activity.selfTab.setTextColor(if (position == 0) white else textColor)
        activity.teamTab.setTextColor(if (position == 1) white else textColor)
    }
}
