/*
 * Lets ViewModelProvider build a TeamProfileViewModel from the repository, context, auth settings
 * and auth data handler that this factory holds.
 */
package com.obladex.hcmv3.team.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.team.data.repositories.TeamRepository

class TeamProfileViewModelFactory (
    private val repository: TeamRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast unchecked, so every request gets a
        // TeamProfileViewModel. Note that the constructor takes authSettings before context.
        return TeamProfileViewModel(repository, authSettings, context, authDataHandler) as T
    }
}
