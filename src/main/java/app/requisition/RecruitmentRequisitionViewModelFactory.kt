/*
 * Gives ViewModelProvider a way to build a RecruitmentRequisitionViewModel. It forwards the
 * formatter, the context, the auth session, the preferences and the repository that it holds.
 */
package app.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.thingstodo.repository.ThingsToDoRepository
import app.util.FormatSelector

class RecruitmentRequisitionViewModelFactory(private val dateFormatAdapter: FormatSelector,
                                            private val context: Context,
                                            private val authSettings: AuthSessionManager,
                                            private val authDataHandler: AppPreferences,
                                            private val repository: ThingsToDoRepository
): ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {

        // modelClass is ignored. The result is always a RecruitmentRequisitionViewModel cast to T.
        return RecruitmentRequisitionViewModel(dateFormatAdapter, context, authSettings, authDataHandler, repository) as T
    }
}
