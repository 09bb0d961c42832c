/*
 * Supplies ViewModelProvider with an ApplyLeaveViewModel built from the repository, context, auth
 * settings and auth data handler it holds.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository

@Suppress("UNCHECKED_CAST")
class ApplyLeaveViewModelFactory(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory()  {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request yields ApplyLeaveViewModel, cast unchecked to T;
        // the call passes auth settings before context.
        return ApplyLeaveViewModel(repository,authSettings,context,authDataHandler) as T
    }
}
