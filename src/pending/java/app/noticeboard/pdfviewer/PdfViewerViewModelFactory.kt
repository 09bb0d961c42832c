package app.noticeboard.pdfviewer

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.auth2.AuthSessionManager
import app.noticeboard.repository.NoticeboardRepository
import app.prefs.AppPreferences

class PdfViewerViewModelFactory(
    private val context: Context,
    private val authSettings: AuthSessionManager,
    private val repository: NoticeboardRepository,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PdfViewerViewModel(context, authSettings, repository, authDataHandler) as T
    }
}
