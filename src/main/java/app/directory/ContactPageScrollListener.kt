/*
 * Watches the contact list as it scrolls and does two jobs on each scroll callback. First, once
 * the last contact is fully on screen, it asks the activity's view model for the next page.
 * Second, it rebinds the activity's tabbed pager to the contacts of the first fully visible item.
 * The view model's isFirstLoad flag works as a gate: this listener closes it after each request
 * but never opens it. Tab icons are set and tinted again after every rebind because
 * setupWithViewPager rebuilds the tabs.
 */
package app.directory

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obladex.hcmv3.R
import com.obladex.hcmv3.directory.ui.activity.DirectoryActivity
import com.obladex.hcmv3.directory.ui.model.DirectoryContactModel
import com.obladex.hcmv3.directory.utils.views.LinearLayoutManagerWrapper

class ContactPageScrollListener(
    private val activity: DirectoryActivity,
    private val layoutManager: LinearLayoutManagerWrapper
) : RecyclerView.OnScrollListener()
{
    /**
     * Left empty on purpose; all the work happens in onScrolled, which runs each time the scroll
     * offset changes.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
    {
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    {
        // Paging is skipped while isFirstLoad is true, so no new request starts until the flag is
        // set back to false.
        if (!activity.viewModel.isFirstLoad) {
            val totalItemCount: Int = activity.viewModel.contacts.size
            // With 20 contacts the request fires when this returns 19. With an empty list the
            // target is -1, which is also the value this returns when no item is fully visible.
            val position: Int = layoutManager.findLastCompletelyVisibleItemPosition()

            // Last item is completely visible
            if (position == totalItemCount - 1) {
                // Request more data from ViewModel
                activity.viewModel.listOffset += 10
                // The offset grows by 10 for each request before loadMembers is called. isFirstLoad
                // (the loading flag) is set only after that call returns.
                activity.viewModel.loadMembers(false, false)
                activity.viewModel.isFirstLoad = true
            }
        }

        // This reads the RecyclerView's own layout manager, not the wrapper passed to the
        // constructor; the cast throws ClassCastException if the manager is of another type.
        val linearLayoutManager: LinearLayoutManager =
            recyclerView.layoutManager as LinearLayoutManager
        val visiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()

        // Rebinding is skipped when no item is fully visible (position -1) or when the list is
        // empty.
        if (visiblePosition >= 0 && activity.viewModel.contacts.size > 0) {
            activity.binding.apply contactBinding@{
                // Keeps up to five pages on each side of the current one alive, so all five
                // contact tabs stay built.
                viewPager.offscreenPageLimit = 5
                // The item at the visible position must be a DirectoryContactModel, or this cast
                // throws.
                activity.directoryContactAdapter.contacts =
                    (activity.viewModel.contacts[visiblePosition] as DirectoryContactModel).contacts
                activity.directoryContactAdapter.notifyDataSetChanged()

                viewPager.adapter = activity.directoryContactAdapter

                // Recreates the tabs from the adapter's pages and drops any earlier icons, so the
                // icons below must be set after this call. Each getTabAt(0..4) uses !!, so the
                // adapter must supply at least five pages.
                tabLayout.setupWithViewPager(viewPager)
                tabLayout.getTabAt(0)!!.setIcon(R.drawable.ic_general_info)
                tabLayout.getTabAt(1)!!.setIcon(R.drawable.ic_role)
                tabLayout.getTabAt(2)!!.setIcon(R.drawable.ic_reporting_to)
                tabLayout.getTabAt(3)!!.setIcon(R.drawable.ic_branch)
                tabLayout.getTabAt(4)!!.setIcon(R.drawable.ic_mail)

                // Tab 0 gets the primary color and tabs 1 to 4 get colorSubHeader, both with
                // SRC_IN so only the icon's shape is colored. Color.parseColor throws
                // IllegalArgumentException if primaryColor is not a valid color string.
                for (i in 0 until 5) {
                    if (i == 0) {
                        // On API 29 and up, BlendModeColorFilter is used and a missing tab or icon
                        // is skipped. On older versions, the PorterDuff overload is used and a
                        // missing tab or icon throws through !!.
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
}
