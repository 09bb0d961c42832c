/*
 * Supplies RecruitmentWorkflowViewModel instances to a ViewModelProvider, passing the context,
 * repository, session manager and preferences it was built with.
 */
package app.recruitment.requisition

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository

class WorkflowViewModelFactory(
    private val context: Context,
    private val repository: RecruitmentRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked. Each call builds a new RecruitmentWorkflowViewModel
     * from the four constructor values.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Because T is never compared with the built class, asking for another type gives a
        // ClassCastException where the result is used.
        @Suppress("UNCHECKED_CAST")
        return RecruitmentWorkflowViewModel(context, repository, authSettings, authDataHandler) as T

    }
}
