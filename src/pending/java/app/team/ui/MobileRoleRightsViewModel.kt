package app.team.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import repository.PreferenceStore

/**
 * Holds the dependencies and role-rights state that MobileRoleRightsCallback reads and updates.
 */
class MobileRoleRightsViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: PreferenceStore
) : ViewModel()  {

    var listener: ProfileActionCallback? = null
    val roleRights = MobileRoleRightsState()
}
