package app.comments.dialog

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import com.obladex.hcmv3.worksheet.data.repositories.WorkSheetRepository
import worksheet.WorkSheetRequestViewModel

class WorkSheetViewModelFactory(
    val repository: WorkSheetRepository,
    val context: Context,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a WorkSheetRequestViewModel whatever modelClass asks for; the unchecked cast fails only
     * where the result is used as another type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WorkSheetRequestViewModel(repository, context, authSettings, authDataHandler) as T
    }
}
