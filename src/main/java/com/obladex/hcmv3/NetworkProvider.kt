/*
 * Kodein binding body that resolves a ScanRepository, the application Context, the auth session
 * manager and app preferences, and returns a new ClaimViewModelFactory per call.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import claim.viewmodel.ClaimViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import scan.repository.ScanRepository

object NetworkProvider : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        val scanRepository: ScanRepository = scope.instance()
        val appContext: Context = scope.instance()
        val authManager: AuthSessionManager = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        // Context comes first here and the repository third, unlike the resolution order.
        return ClaimViewModelFactory(
            appContext,
            authManager,
            scanRepository,
            appPreferences
        )
    }
}
