/*
 * Supplies a ViewModelProvider with a TeamLeaveSummaryDetailListViewModel built from the
 * repository, context, AuthSettings and AuthDataHandler held here.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository

class TeamLeaveSummaryDetailListViewModelFactory(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, so every request gets this view model type; the arguments are
        // reordered to the constructor's order of repository, authSettings, context,
        // authDataHandler.
        return TeamLeaveSummaryDetailListViewModel(repository,authSettings,context,authDataHandler) as T
    }
}
