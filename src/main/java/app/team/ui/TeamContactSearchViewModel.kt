/*
 * Filters a cached contact list by employee name and pushes the matches into a TeamContactAdapter
 * and a TeamContactsState. allContacts is the source and is only read here. contacts holds the
 * current matches and is cleared and refilled on each call, and the adapter is pointed at that
 * same list. After each filter, the listener receives an update map.
 */
package app.team.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.team.TeamContactAdapter
import com.obladex.hcmv3.team.ui.model.TeamContactModel
import com.obladex.hcmv3.team.data.repositories.TeamRepository

class TeamContactSearchViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: TeamRepository,
    authDataHandler: AppPreferences
) : ViewModel()  {

    var listener: ProfileActionCallback? = null
    val contacts: ArrayList<TeamContactModel> = ArrayList()
    val allContacts: ArrayList<TeamContactModel> = ArrayList()
    val contactAdapter = TeamContactAdapter(context)
    val emptyState = TeamContactsState()
    val liveData by lazy { MutableLiveData<Unit>() }

    fun filterContacts(
        searchText: String
    ) {
        // Clearing first keeps results from piling up across searches.
        contacts.clear()
        val updates = linkedMapOf<String, Any>()
        // Filter contacts based on the search text
        for (item in allContacts) {
            // Matching is a case-insensitive substring test, so an empty search text keeps every
            // contact. For example, "an" matches both "Anna" and "Dan".
            if (item.employeeName.contains(searchText, ignoreCase = true)) {
                contacts.add(item)
            }
        }
        contactAdapter.contacts = contacts
        contactAdapter.context = context
        contactAdapter.notifyDataSetChanged()
        // hasContacts and isEmpty are always set as opposites, each followed by its own notifyPropertyChanged call.
        if(contacts.size > 0) {
            emptyState.hasContacts = true
            emptyState.notifyPropertyChanged(87)
            emptyState.isEmpty = false
            emptyState.notifyPropertyChanged(315)
        } else {
            emptyState.hasContacts = false
            emptyState.notifyPropertyChanged(87)
            emptyState.isEmpty = true
            emptyState.notifyPropertyChanged(315)
        }

        listener?.updateItems(updates)
    }
}
