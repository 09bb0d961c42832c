/*
 * Lets the lifecycle ViewModelProvider build PriorOverTimeRequestViewMobel from a repository,
 * context, auth settings and auth data handler.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler

class PriorOverTimeRequestViewMobelFactory(
    private val repository: TimeSheetRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) :ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and returns PriorOverTimeRequestViewMobel with the arguments reordered to
     * repository, authSettings, context, authDataHandler; the cast to T is unchecked.
     */
    @SuppressWarnings("unchecked")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PriorOverTimeRequestViewMobel(repository,authSettings,context,authDataHandler) as T
}
}
