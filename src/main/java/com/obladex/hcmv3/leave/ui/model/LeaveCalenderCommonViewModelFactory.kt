/*
 * Supplies ViewModelProvider with a LeaveCalenderCommonViewModel built from the four held
 * dependencies, whatever model class is requested.
 */
package com.obladex.hcmv3.leave.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.leave.data.repositories.ApplyLeaveRepository

class LeaveCalenderCommonViewModelFactory(
    private val repository: ApplyLeaveRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // authSettings precedes context in the constructor call, and the result is cast to T
        // without checking modelClass.
        return LeaveCalenderCommonViewModel(repository, authSettings, context, authDataHandler) as T
    }
}
