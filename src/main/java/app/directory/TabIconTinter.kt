/*
 * Refreshes the contact pager's tabs when run. It notifies the pager adapter, rebuilds the tabs
 * from it, sets the five tab icons and tints them. Tab 0 takes the primary color string from
 * authDataHandler, and tabs 1 to 4 take the colorSubHeader resource. It keeps no state beyond the
 * activity, so it can be run more than once with the same result.
 */
package app.directory

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import com.obladex.hcmv3.R
import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity
import app.contact2.ContactPagerAdapter

class TabIconTinter(private val activity: DirectoryActivity) : Runnable
{
    override fun run()
    {

        activity.binding.apply {
            // Throws ClassCastException unless the pager's current adapter is a
            // ContactPagerAdapter.
            val contactPagerAdapter = viewPager.adapter as ContactPagerAdapter
            contactPagerAdapter.notifyDataSetChanged()

            // Rebuilding the tabs clears their icons, so they are set again right after this call.
            // Each !! requires the adapter to supply at least five pages.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.getTabAt(0)!!.setIcon(R.drawable.ic_general_info)
            tabLayout.getTabAt(1)!!.setIcon(R.drawable.ic_role)
            tabLayout.getTabAt(2)!!.setIcon(R.drawable.ic_reporting_to)
            tabLayout.getTabAt(3)!!.setIcon(R.drawable.ic_branch)
            tabLayout.getTabAt(4)!!.setIcon(R.drawable.ic_mail)

            for (i in 0 until 5) {
                if (i == 0) {
                    // From API 29 a missing tab or icon is skipped; below that, the !! throws on
                    // one.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val iconImage = tabLayout.getTabAt(i)?.icon
                        iconImage?.colorFilter = BlendModeColorFilter(
                            Color.parseColor(activity.authDataHandler.primaryColor),
                            BlendMode.SRC_IN
                        )
                    } else {
                        val iconImage = tabLayout.getTabAt(i)!!.icon!!
                        iconImage.setColorFilter(Color.parseColor(activity.authDataHandler.primaryColor), PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val iconImage = tabLayout.getTabAt(i)?.icon
                        iconImage?.colorFilter = BlendModeColorFilter(
                            androidx.core.content.ContextCompat.getColor(activity, R.color.colorSubHeader),
                            BlendMode.SRC_IN
                        )
                    } else {
                        val iconImage = tabLayout.getTabAt(i)!!.icon!!
                        iconImage.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.colorSubHeader), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }
    }
}
