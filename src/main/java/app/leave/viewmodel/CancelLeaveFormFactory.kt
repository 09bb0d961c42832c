/*
 * Supplies a ViewModelProvider with LeaveSummaryListViewModel instances built from the stored
 * repository, context, session manager and preferences.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository

class CancelLeaveFormFactory (private val repository: ApplyLeaveRepository, private val context: Context,
                                        private val authSettings: AuthSessionManager,private val authDataHandler: AppPreferences):
    ViewModelProvider.NewInstanceFactory() {

    override fun <T:ViewModel> create( modelClass: Class<T>):T
    {
       // modelClass is not checked, and the unchecked cast hands back this model as whatever T is
       // requested.
       return LeaveSummaryListViewModel(repository,context,authSettings,authDataHandler) as T
    }
}
