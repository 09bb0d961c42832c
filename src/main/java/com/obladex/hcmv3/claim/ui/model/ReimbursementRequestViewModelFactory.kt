/*
 * Lets a ViewModelProvider create a ReimbursementRequestViewModel with the repository, context,
 * auth settings, auth data handler and common data handler captured by this factory.
 */
package com.obladex.hcmv3.claim.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.claim.data.repositories.ScanRepository
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler

class ReimbursementRequestViewModelFactory(private val repository: ScanRepository,
                                           private val context: Context,
                                           private val authSettings: AuthSettings, private val authDataHandler: AuthDataHandler
                                           , private val commonDataHandler: CommonDataHandler): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so every request gets this view model cast to T;
        // authSettings is passed before context, the reverse of this factory's own parameter
        // order.
        return ReimbursementRequestViewModel(repository,authSettings, context,authDataHandler,commonDataHandler) as T
    }
}
