/*
 * Lets ViewModelProvider build TeamLeaveSummaryViewModel with its four dependencies, which plain
 * no-argument construction cannot supply.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository

class TeamLeaveSummaryViewModelFactory(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * `modelClass` is ignored and the result is cast unchecked, so requesting any other class
     * fails with a ClassCastException where the result is used; `authSettings` and `context` swap
     * places to match the ViewModel constructor.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        TeamLeaveSummaryViewModel(repository, authSettings, context, authDataHandler) as T

}
