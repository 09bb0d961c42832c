/*
 * Rebinds the contact pager whenever the contact list scrolls. The first fully visible row's index
 * selects an entry of the activity's viewModel.contacts, and that entry's contacts go into the
 * shared contactAdapter. The adapter is then set on the ViewPager, and the TabLayout is linked to
 * it. Because linking rebuilds the tabs, the icons and tints of all four tabs are set again
 * afterwards. Tab 0 is left highlighted, in line with ContactPageChangeListener's rule for page 0.
 * This runs on every scroll callback that has a fully visible row.
 */
package app.team.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.directory.ColorFilterFactory
import app.directory.ViewUtils
import androidx.core.content.ContextCompat
import com.obladex.hcmv3.R
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity

class ContactScrollListener(
    private val activity: TeamContactActivity
) : RecyclerView.OnScrollListener() {
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast throws ClassCastException if the RecyclerView uses any layout manager other
        // than a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        
        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully on screen, and
        // the pager is then left as it was.
        if (position >= 0) {
            // Four pages are kept alive on each side of the current one, so the four tabs can be
            // swiped without pages being destroyed and recreated.
            activity.binding.viewPager.offscreenPageLimit = 4
            val contactAdapter = activity.contactAdapter
            // For example, if row 2 is the first fully visible row, contacts[2]!!.contacts becomes
            // the pager's data. A null entry at that index throws NullPointerException.
            contactAdapter.contacts = 
                activity.viewModel.contacts[position]!!.contacts
            contactAdapter.notifyDataSetChanged()
            activity.binding.viewPager.adapter = contactAdapter
            
            // setupWithViewPager recreates the tabs from the pager adapter, so the icons set
            // before this call would be lost; the icons are therefore set after it.
            activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager)
            
            activity.binding.tabLayout.getTabAt(0)!!.setIcon(R.drawable.contact_icon_blue)
            activity.binding.tabLayout.getTabAt(1)!!.setIcon(R.drawable.ic_chat_white)
            activity.binding.tabLayout.getTabAt(2)!!.setIcon(R.drawable.ic_email)
            activity.binding.tabLayout.getTabAt(3)!!.setIcon(R.drawable.ic_location)
            
            // The tint loop sets tab 0 in the primary color and tabs 1 to 3 in gray, whatever page
            // the pager is on.
            for (i in 0..3) {
                if (i == 0) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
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
    }
}
