/*
 * Creates a TeamContactSearchViewModel from the stored context, session manager, repository and
 * preferences, whatever class is requested. The result is cast to T without a check, so it only
 * fits requests for that view model.
 */
package app.team.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import com.obladex.hcmv3.team.data.repositories.TeamRepository

class TeamContactSearchViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: TeamRepository,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TeamContactSearchViewModel(context, authSettings, repository, authDataHandler) as T
    }
}
