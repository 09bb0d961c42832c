package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository
import app.comments.dialog.WorkSheetViewModelFactory

/**
 * Provider for WorkSheetViewModelFactory, built on the TimeSheetRepository binding rather than the
 * things-to-do repository.
 */
object RepositoryProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: TimeSheetRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        // Repository first, then context, auth manager and preferences.
        return WorkSheetViewModelFactory(
            repository,
            appContext,
            authManager,
            appPreferences
        )
    }
}
