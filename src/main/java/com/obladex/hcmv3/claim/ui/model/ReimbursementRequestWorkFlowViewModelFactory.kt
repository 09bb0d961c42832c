/*
 * Lets a ViewModelProvider create a ReimbursementRequestWorkFlowViewModel from the repository,
 * auth settings, context and auth data handler held by this factory.
 */
package com.obladex.hcmv3.claim.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.claim.data.repositories.ScanRepository
import com.obladex.hcmv3.common.data.AuthDataHandler

class ReimbursementRequestWorkFlowViewModelFactory(private val repository: ScanRepository,
                                                   private val context: Context,
                                                   private val authSettings: AuthSettings,
                                                   private val authDataHandler: AuthDataHandler):
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, this builds the workflow view model and casts it to T;
        // authSettings precedes context here.
        return ReimbursementRequestWorkFlowViewModel(repository, authSettings, context,authDataHandler) as T
    }

}
