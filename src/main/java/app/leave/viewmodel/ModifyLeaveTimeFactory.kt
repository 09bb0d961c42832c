/*
 * Creates ModifyLeaveTimeViewModel objects for a ViewModelProvider, passing the date format
 * selector, leave repository, context, session manager and preferences it holds into each one.
 */
package app.leave.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import app.auth2.AuthSessionManager
import app.prefs.AppPreferences
import leave.repository.ApplyLeaveRepository
import app.util.FormatSelector

class ModifyLeaveTimeFactory  (private val dateFormatAdapter: FormatSelector,
                                private val repository: ApplyLeaveRepository, private val context: Context,
                                private val authSettings: AuthSessionManager,
                                private val authDataHandler: AppPreferences):ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create( modelClass: Class<T>): T {

        // modelClass is not consulted: whatever class is requested, this model is returned through
        // an unchecked cast to T.
        return ModifyLeaveTimeViewModel(dateFormatAdapter, repository, context, authSettings,authDataHandler) as T
    }
}
