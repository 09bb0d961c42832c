/*
 * Bundles the context, the session manager and the team repository that MobileRoleRightsCallback
 * uses. It also holds the listener that the callback reports to and the role-rights state that it
 * updates.
 */
package app.team.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import com.obladex.hcmv3.team.data.repositories.TeamRepository

class MobileRoleRightsViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: TeamRepository
) : ViewModel()  {

    var listener: ProfileActionCallback? = null
    val roleRights = MobileRoleRightsState()
}
