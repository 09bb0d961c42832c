/*
 * Lets a ViewModelProvider create a ReimbursementRequestSummaryViewModel from the repository, auth
 * settings, context and auth data handler captured at construction.
 */
package com.obladex.hcmv3.claim.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.claim.data.repositories.ScanRepository
import com.obladex.hcmv3.common.data.AuthDataHandler

class ReimbursementRequestSummaryViewModelFactory(private val repository: ScanRepository,
                                                  private val authSettings: AuthSettings,
                                                  private val context: Context,private val authDataHandler: AuthDataHandler):
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast to T; arguments follow the same order as
        // this factory's parameters.
        return ReimbursementRequestSummaryViewModel(repository,authSettings, context,authDataHandler) as T
    }

}
