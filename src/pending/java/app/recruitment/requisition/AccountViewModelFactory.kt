package app.recruitment.requisition

import android.content.Context
import androidx.lifecycle.T_2
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import app.recruitment.repository.RecruitmentRepository

class AccountViewModelFactory(
    val context: Context,
    val repository: RecruitmentRepository,
    val authSettings: AuthSessionManager,
    val authDataHandler: AppPreferences
) : T_2() {

    /**
     * Always builds an AccountViewModel; the cast is unchecked, so modelClass must be
     * AccountViewModel or a supertype.
     */
    override fun <T : ViewModel> a(modelClass: Class<T>): T {
        return AccountViewModel() as T
    }
}
