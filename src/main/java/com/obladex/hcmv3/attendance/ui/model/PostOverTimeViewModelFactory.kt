/*
 * Lets the lifecycle ViewModelProvider build PostOverTimeViewModel from a repository, context,
 * auth settings and auth data handler.
 */
package com.obladex.hcmv3.attendance.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.attendance.data.repositories.TimeSheetRepository
import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler

class PostOverTimeViewModelFactory(
    private val repository: TimeSheetRepository,
    private val context: Context,
    private val authSettings: AuthSettings,
    private val authDataHandler: AuthDataHandler
) :ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass, builds PostOverTimeViewModel with the arguments reordered to match its
     * constructor, and casts to T without a check.
     */
    @SuppressWarnings("unchecked")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PostOverTimeViewModel(repository,authSettings,context,authDataHandler) as T
    }
}
