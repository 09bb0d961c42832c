/*
 * Supplies a ViewModelProvider with a TimeChangeRequestViewModel built from the repository,
 * context and auth objects held by the factory.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler

class TimeChangeRequestViewModelFactory(private val repository: TimeSheetRepository, private val context: Context, private val authSettings: AuthSettings, private val authDataHandler: AuthDataHandler): ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is ignored and the result is cast unchecked to T; the constructor
     * takes authSettings before context, the reverse of the factory's own parameter order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TimeChangeRequestViewModel(repository,authSettings,context,authDataHandler) as T
    }
}
