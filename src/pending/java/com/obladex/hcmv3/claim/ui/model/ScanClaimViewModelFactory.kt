/*
 * Lets a ViewModelProvider create a ScanClaimViewModel from the repository, context, auth
 * settings, auth data handler and common data handler held by this factory.
 */
package com.obladex.hcmv3.claim.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.claim.data.repositories.ScanRepository
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.common.data.CommonDataHandler

class ScanClaimViewModelFactory(private val repository: ScanRepository,
                                private val context: Context,
                                private val authSettings: AuthSettings, private val authDataHandler: AuthDataHandler,
private val commonDataHandler: CommonDataHandler): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked before the cast to T; authSettings is passed ahead of context,
        // the reverse of this factory's parameter order.
        return ScanClaimViewModel(repository,authSettings, context, authDataHandler,commonDataHandler) as T
    }

}
