/*
 * Kodein binding body that returns a new TrainingProgramViewModelFactory per call, built from the
 * attendance repository, the application Context, the auth session manager and app preferences.
 */
package com.obladex.hcmv3

import android.content.Context
import app.repository.AttendanceRepository
import app.attendance.TrainingProgramViewModelFactory
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

object TrainingProgramProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: AttendanceRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        // Arguments follow the same order as they are resolved.
        return TrainingProgramViewModelFactory(repository, appContext, authManager, appPreferences)
    }
}
