/*
 * Supplies a ViewModelProvider with a PriorOverTimeRequestWorkflowViewModel built from the
 * repository, context and auth objects given to the factory.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler

class PriorOverTimeRequestWorkflowViewModelFactory(private val repository: TimeSheetRepository
                                                   , private val context: Context, private val authSettings: AuthSettings
                                                   , private val authDataHandler: AuthDataHandler): ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never consulted: the same view model type is built and cast unchecked to T, so
     * callers must request PriorOverTimeRequestWorkflowViewModel; the constructor takes
     * authSettings before context, the reverse of the factory's parameter order.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PriorOverTimeRequestWorkflowViewModel(repository,authSettings,context,authDataHandler) as T
    }
}
