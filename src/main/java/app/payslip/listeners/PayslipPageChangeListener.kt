/*
 * Restyles the payslip screen's two tab headers whenever the ViewPager lands on a page. It takes
 * the first child of activity.binding.tabLayout as the header container. The selected header gets
 * a primary-colored pill and white text. The other header loses its background and turns grey_500.
 * Scroll callbacks stay empty, so only page selection changes styling.
 */
package app.payslip.listeners

import androidx.core.content.ContextCompat
import app.util.pillOutlined
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obladex.hcmv3.R
import com.obladex.hcmv3.payslip.ui.activity.PayslipActivity

/**
 * The tab strip must hold at least two headers, each with a headerText TextView, or the lookups
 * and casts throw.
 */
class PayslipPageChangeListener(val activity: PayslipActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }
    override fun onPageSelected(position: Int) {

        // Only pages 0 and 1 are handled; any other index leaves the headers as they were.
        when (position) {
            // Page 0 makes the first header active. primaryColor() is parsed for both pill colors,
            // so a malformed color string throws IllegalArgumentException.
            0 ->{
                (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0)
                    .setBackground(pillOutlined(
                            Color.parseColor(activity.authDataHandler.primaryColor()),
                            Color.parseColor(activity.authDataHandler.primaryColor())
                        ))

                (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
                    .background = null

                ((activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(
                    R.id.headerText) as TextView).setTextColor(ContextCompat.getColor(
                    activity,
                    R.color.grey_500
                ))

                ((activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<View>(
                    R.id.headerText) as TextView).setTextColor(ContextCompat.getColor(
                    activity,
                    R.color.white
                ))
            }
            // This is the mirror of page 0: the second header becomes active and the first one is
            // cleared.
            1 -> {
                (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).background = null
                (activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1)
                    .setBackground(pillOutlined(Color.parseColor(activity.authDataHandler.primaryColor()),
                            Color.parseColor(activity.authDataHandler.primaryColor())
                        ))
                ((activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(1).findViewById<View>(
                    R.id.headerText) as TextView).setTextColor(ContextCompat.getColor(
                    activity,
                    R.color.white
                ))

                ((activity.binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(0).findViewById<View>(
                    R.id.headerText) as TextView).setTextColor(ContextCompat.getColor(
                    activity,
                    R.color.grey_500
                ))
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
