/*
 * Observable state for the team contacts screen: empty flags and search text.
 */
package app.team.ui

import androidx.databinding.BaseObservable

class TeamContactsState : BaseObservable() {
    var isEmpty: Boolean? = null
    var hasContacts: Boolean? = null
    var searchText: String? = null
}
