/*
 * Kodein binding body that resolves five dependencies, including the common data handler, and
 * returns a new ScanViewModelFactory built from them on each call; it holds no state between
 * calls.
 */
package com.obladex.hcmv3

import android.content.Context
import app.repository.AttendanceRepository
import app.attendance.ScanViewModelFactory
import app.auth2.AuthSessionManager
import com.obladex.hcmv3.common.data.CommonDataHandler
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

object CommonDataBinding : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val repository: AttendanceRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        val commonDataHandler: CommonDataHandler = scope.instance()
        // The handler is passed third, between the context and the auth manager.
        return ScanViewModelFactory(
            repository,
            appContext,
            commonDataHandler,
            authManager,
            appPreferences
        )
    }
}
