package app.directory

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import com.obladex.hcmv3.R
import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity
import com.obladex.hcmv3.directory.ui.adapter.DirectoryContactAdapter

class TabIconTinter(private val activity: DirectoryActivity) : Runnable
{
    override fun run()
    {

        activity.binding.apply {
            val contactPagerAdapter = viewPager.adapter as DirectoryContactAdapter
            contactPagerAdapter.notifyDataSetChanged()

            // Icons are set only after setupWithViewPager, which rebuilds the tabs from the
            // adapter. Tabs 0 to 4 must exist or the !! throws.
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.i(0)!!.b(R.drawable.ic_general_info)
            tabLayout.i(1)!!.b(R.drawable.ic_role)
            tabLayout.i(2)!!.b(R.drawable.ic_reporting_to)
            tabLayout.i(3)!!.b(R.drawable.ic_branch)
            tabLayout.i(4)!!.b(R.drawable.ic_mail)

            for (i in 0 until 5) {
                if (i == 0) {
                    // BlendModeColorFilter needs API 29, so older releases use the PorterDuff
                    // overload. Tab 0 takes the primary color and the others take colorSubHeader.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val iconImage = tabLayout.getTabAt(i)?.icon
                        iconImage?.colorFilter = BlendModeColorFilter(
                            Color.parseColor(activity.authDataHandler2.primaryColor),
                            BlendMode.SRC_IN
                        )
                    } else {
                        // Unlike the API 29 branch, a missing tab or icon here throws instead of
                        // being skipped.
                        val iconImage = tabLayout.getTabAt(i)!!.icon!!
                        iconImage.setColorFilter(Color.parseColor(activity.authDataHandler2.primaryColor), PorterDuff.Mode.SRC_IN)
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 29) {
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
