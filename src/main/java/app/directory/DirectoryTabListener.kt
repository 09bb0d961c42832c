package app.directory

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.obladex.hcmv3.R
import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity

/** Tints the directory's contact tabs as TabIconTinter sets them up: the selected tab primary, the others colorSubHeader. */
class DirectoryTabListener(private val activity: DirectoryActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.icon?.setColorFilter(Color.parseColor(activity.authDataHandler.primaryColor), PorterDuff.Mode.SRC_IN)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.icon?.setColorFilter(ContextCompat.getColor(activity, R.color.colorSubHeader), PorterDuff.Mode.SRC_IN)
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
