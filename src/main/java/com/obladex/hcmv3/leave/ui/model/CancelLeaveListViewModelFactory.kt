/*
 * Supplies a CancelLeaveListViewModel built from the repository, context and auth objects held by
 * this factory.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository

class CancelLeaveListViewModelFactory(private val repository: ApplyLeaveRepository, private val context: Context, private val authSettings: AuthSettings, private val authDataHandler: AuthDataHandler) : ViewModelProvider.NewInstanceFactory(){
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever class is requested, the result is this view model cast to T, with authSettings
        // passed ahead of context.
        return CancelLeaveListViewModel(repository, authSettings,context,authDataHandler) as T
    }
}
