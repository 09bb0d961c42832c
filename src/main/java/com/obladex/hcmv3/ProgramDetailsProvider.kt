/*
 * Kodein binding body that returns a new ProgramDetailsViewModelFactory per call from four
 * resolved dependencies.
 */
package com.obladex.hcmv3

import android.content.Context
import app.repository.AttendanceRepository
import app.attendance.ProgramDetailsViewModelFactory
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

object ProgramDetailsProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        // Context is resolved before the repository, yet the factory receives the repository
        // first, then Context, auth manager and preferences.
        val appContext: Context = scope.instance()
        val attendanceRepository: AttendanceRepository = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        return ProgramDetailsViewModelFactory(
            attendanceRepository,
            appContext,
            authManager,
            appPreferences
        )
    }
}
