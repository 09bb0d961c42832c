/*
 * Kodein binding body that returns a new OngoingViewModelFactory per call, built from the
 * attendance repository, the application Context, the auth session manager and app preferences.
 */
package com.obladex.hcmv3

import android.content.Context
import app.repository.AttendanceRepository
import app.attendance.OngoingViewModelFactory
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

object OngoingProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        // A missing binding for any of these types makes Kodein throw when this body runs.
        val repository: AttendanceRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        return OngoingViewModelFactory(
            repository,
            appContext,
            authManager,
            appPreferences
        )
    }
}
