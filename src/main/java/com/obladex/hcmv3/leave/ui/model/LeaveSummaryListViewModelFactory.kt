/*
 * Builds LeaveSummaryListViewModel instances for a ViewModelProvider and passes the four held
 * dependencies to each one.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository

@Suppress("UNCHECKED_CAST")
class LeaveSummaryListViewModelFactory(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always returns a LeaveSummaryListViewModel, with context and
     * authSettings swapped into that constructor's order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeaveSummaryListViewModel(repository, authSettings, context, authDataHandler) as T
    }
}
