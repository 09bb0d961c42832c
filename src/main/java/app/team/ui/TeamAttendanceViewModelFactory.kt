/*
 * Builds a TeamAttendanceViewModel from the four dependencies it holds, whatever modelClass is
 * requested, and casts it unchecked to T.
 */
package app.team.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import com.obladex.hcmv3.team.data.repositories.TeamRepository

class TeamAttendanceViewModelFactory(
    val context: Context,
    val authSettings: AuthSessionManager,
    val repository: TeamRepository,
    val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamAttendanceViewModel(context, authSettings, repository, authDataHandler) as T
    }
}
