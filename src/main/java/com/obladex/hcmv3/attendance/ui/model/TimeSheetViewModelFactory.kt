/*
 * Supplies ViewModelProvider with TimeSheetViewModel instances built from the repository, context,
 * auth settings and auth data handler that the factory holds.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler

class TimeSheetViewModelFactory (
    private val repository: TimeSheetRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and builds a new TimeSheetViewModel on each call, passing authSettings
     * before context to match the view model's constructor order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimeSheetViewModel(
            repository,
            authSettings,
            context,
            authDataHandler
        ) as T
    }
}
