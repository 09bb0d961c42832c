/*
 * Resolves five dependencies from the Kodein scope and returns a new TimeChangeViewModelFactory
 * built from them on every call, with no state kept in the object.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.util.FormatSelector
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import attendance.timesheet.requests.TimeSheetRepository
import app.overtime.TimeChangeViewModelFactory
import app.prefs.AppPreferences

/**
 * Provider for TimeChangeViewModelFactory over the attendance TimeSheetRepository, with
 * FormatSelector and preferences both resolved.
 */
object TimeChangeProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: TimeSheetRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        val formatSelector: FormatSelector = scope.instance()
        // Argument order here is FormatSelector, Context, repository, auth manager, preferences,
        // so the repository sits between Context and the auth manager rather than first as it was
        // resolved.
        return TimeChangeViewModelFactory(
            formatSelector,
            appContext,
            repository,
            authManager,
            appPreferences
        )
    }
}
