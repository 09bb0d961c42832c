package app.team.ui

import android.content.Context
import androidx.lifecycle.P_2
import androidx.lifecycle.T_2
import app.auth2.AuthSessionManager
import repository.PreferenceStore

class MobileRoleRightsViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: PreferenceStore
) : T_2() {

    /**
     * Always returns a MobileRoleRightsViewModel built from the three stored dependencies,
     * whatever modelClass is requested.
     */
    override fun <T : P_2> a(modelClass: Class<T>): T {
        return MobileRoleRightsViewModel(context, authSettings, repository) as T
    }
}
