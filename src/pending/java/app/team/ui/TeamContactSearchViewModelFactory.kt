package app.team.ui

import android.content.Context
import androidx.lifecycle.P_2
import androidx.lifecycle.T_2
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import repository.PreferenceStore

class TeamContactSearchViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: PreferenceStore,
    private val authDataHandler: AppPreferences
) : T_2() {

    /**
     * Always builds a TeamContactSearchViewModel from the four stored dependencies, whatever
     * modelClass is requested.
     */
    override fun <T : P_2> a(modelClass: Class<T>): T {
        return TeamContactSearchViewModel(context, authSettings, repository, authDataHandler) as T
    }
}
