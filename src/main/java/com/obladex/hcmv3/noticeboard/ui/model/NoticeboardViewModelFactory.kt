/*
 * Builds NoticeboardViewModel instances for ViewModelProvider, handing each one the repository,
 * auth settings, context and auth data handler this factory holds.
 */
package com.obladex.hcmv3.noticeboard.ui.model

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.obladex.hcmv3.auth.appauth.AuthSettings
import com.obladex.hcmv3.common.data.AuthDataHandler
import com.obladex.hcmv3.noticeboard.data.repository.NoticeboardRepository

class NoticeboardViewModelFactory(private val repository: NoticeboardRepository,
                                  private val context: Context,
                                  private val authSettings: AuthSettings,
                                  private val authDataHandler: AuthDataHandler
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Ignores modelClass and always returns a NoticeboardViewModel through an unchecked cast,
        // so a request for another ViewModel type fails only where the result is used.
        return NoticeboardViewModel(repository,authSettings,context,authDataHandler) as T
    }
}
