/*
 * Kodein binding body that returns a new ScanDashboardViewModelFactory per call, built from the
 * attendance repository, the application Context, the auth session manager and app preferences.
 */
package com.obladex.hcmv3

import android.content.Context
import app.repository.AttendanceRepository
import app.attendance.ScanDashboardViewModelFactory
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

object ServiceBinding : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val appContext: Context = scope.instance()
        val repository: AttendanceRepository = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        // The repository leads although Context was resolved first.
        return ScanDashboardViewModelFactory(
            repository,
            appContext,
            authManager,
            appPreferences
        )
    }
}
