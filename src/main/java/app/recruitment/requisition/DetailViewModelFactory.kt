/*
 * Supplies the ViewModel for the recruitment requisition screen by building a
 * RecruitmentRequisitionViewModel from the five injected dependencies, regardless of modelClass.
 */
package app.recruitment.requisition

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository
import app.util.FormatSelector

class DetailViewModelFactory(
    private val dateFormatAdapter: FormatSelector,
    private val context: Context,
    private val repository: RecruitmentRepository,
    private val authSettings: AuthSessionManager,
    private val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T is unchecked, so callers must request a type that
     * RecruitmentRequisitionViewModel satisfies; every call builds a new instance.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return RecruitmentRequisitionViewModel(
            dateFormatAdapter,
            context,
            repository,
            authSettings,
            authDataHandler
        ) as T

    }
}
