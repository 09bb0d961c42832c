/*
 * Builds NoticeboardViewModel for ViewModelProvider from the four dependencies it was given.
 * create ignores modelClass and casts unchecked, so every request yields a NoticeboardViewModel,
 * whatever type was asked for.
 */
package app.noticeboard.pdfviewer

import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel

import app.auth2.AuthSessionManager
import app.noticeboard.repository.NoticeboardRepository
import app.prefs.AppPreferences

class NoticeboardViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: NoticeboardRepository,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return NoticeboardViewModel(context, authSettings, repository, authDataHandler) as T
    }
}
