package app.team.listeners

import androidx.lifecycle.Observer
import com.obladex.hcmv3.team.ui.activity.TeamContactActivity

/**
 * Reacts to a contacts reload of TeamContactActivity: as the directory's contacts observer does,
 * the first member's contact sheet fills the pager and its tabs (ContactScrollListener does the
 * same for the member scrolled to).
 */
class ContactsReloadObserver(private val activity: TeamContactActivity) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        if (activity.viewModel.contacts.size > 0) {
            activity.contactAdapter.contacts = activity.viewModel.contacts[0].contacts
            activity.contactAdapter.notifyDataSetChanged()
            activity.binding.viewPager.adapter = activity.contactAdapter
            activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager)
        }
    }
}
