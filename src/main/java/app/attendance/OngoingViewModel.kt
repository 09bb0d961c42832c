/*
 * Holds the repository, context and session manager that OngoingStateCallback uses, plus the view
 * it reports to; authDataHandler is accepted but not kept.
 */
package app.attendance

import android.content.Context
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.callbacks.ProfileActionCallback
import app.prefs.AppPreferences
import app.repository.AttendanceRepository

class OngoingViewModel constructor(val repository: AttendanceRepository, val context: Context, val authSettings: AuthSessionManager, authDataHandler: AppPreferences) : ViewModel() {

    var view: ProfileActionCallback? = null

}
