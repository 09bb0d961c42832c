/*
 * Creates MyLeaveSummaryViewModel for ViewModelProvider and passes all four dependencies through.
 * The view model's constructor takes authSettings before context, which is the reverse of this
 * factory's order.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository

@Suppress("UNCHECKED_CAST")
class MyLeaveSummaryViewModelFactory(
    private val repository: ApplyLeaveRepository, private val context: Context, private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and this view model is always returned. The unchecked cast throws
        // ClassCastException where the result is used if another class was requested.
        return MyLeaveSummaryViewModel(repository, authSettings, context, authDataHandler) as T
    }
}
