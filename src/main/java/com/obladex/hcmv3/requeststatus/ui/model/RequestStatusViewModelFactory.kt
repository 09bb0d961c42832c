/*
 * Builds the request-status view model for a ViewModelProvider, handing it the repository, auth
 * settings, context and auth data handler this factory was constructed with.
 */
package com.obladex.hcmv3.requeststatus.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.requeststatus.data.repositories.RequestStatusRepository

class RequestStatusViewModelFactory(
    private val repository: RequestStatusRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) :  ViewModelProvider.NewInstanceFactory(){

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a RequestStatusViewModel, cast unchecked to T,
        // whatever class was asked for.
        return RequestStatusViewModel(repository, authSettings, context, authDataHandler) as T
    }
}
