/*
 * Builds a MobileRoleRightsViewModel from the stored context, session manager and repository,
 * whatever class is requested. The result is cast to T without a check, so it only fits requests
 * for that view model.
 */
package app.team.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import com.obladex.hcmv3.team.data.repositories.TeamRepository

class MobileRoleRightsViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: TeamRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MobileRoleRightsViewModel(context, authSettings, repository) as T
    }
}
