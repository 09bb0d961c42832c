/*
 * Supplies ViewModelProvider with a time change request workflow view model, built from the
 * repository, context and auth objects stored at construction.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler

class TimeChangeRequestWorkflowViewModelFactory(private val repository: TimeSheetRepository, private val context: Context, private val authSettings: AuthSettings, private val authDataHandler: AuthDataHandler): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always casts this one type to T; authSettings comes before
        // context here.
        return TimeChangeRequestWorkflowViewModel(repository, authSettings, context, authDataHandler) as T
    }
}
