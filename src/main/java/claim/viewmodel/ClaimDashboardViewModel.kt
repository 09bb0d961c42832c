/*
 * Holds the claim dashboard's shared dependencies and state. DashboardRightsCallback reads
 * context, authSettings, repository and view from it, and writes the loaded role rights into
 * rightsState.
 */
package claim.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import scan.repository.ScanRepository

class ClaimDashboardViewModel(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: ScanRepository,
    authDataHandler: AppPreferences
) : ViewModel() {

    var view: ProfileActionCallback? = null
    val rightsState = RoleRightsState()

}
