/*
 * Resolves the worksheet repository, the application Context, the auth session manager and app
 * preferences from the Kodein scope and returns a new WorkSheetViewModelFactory holding them; the
 * object keeps no state.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import com.obladex.hcmv3.worksheet.data.repositories.WorkSheetRepository
import app.comments.dialog.WorkSheetViewModelFactory

/**
 * Provider for WorkSheetViewModelFactory, built on the WorkSheetRepository binding.
 */
object RepositoryProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        // Resolving WorkSheetRepository runs its binding in the container first, before Context is
        // looked up.
        val repository: WorkSheetRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        return WorkSheetViewModelFactory(
            repository,
            appContext,
            authManager,
            appPreferences
        )
    }
}
