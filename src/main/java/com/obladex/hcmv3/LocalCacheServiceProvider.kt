/*
 * Builds a TravelViewModelFactory from a scan repository, context, session manager and preferences
 * resolved by type from the Kodein container.
 */
package com.obladex.hcmv3

import android.content.Context
import claim.viewmodel.TravelViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import scan.repository.ScanRepository
import app.auth2.AuthSessionManager

/**
 * Uses the same dependency set and constructor order as CacheBackedServiceProvider; only the
 * produced factory type differs.
 */
val LocalCacheServiceProvider: NoArgBindingDI<Any>.() -> TravelViewModelFactory = {
    val scanRepository: ScanRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    TravelViewModelFactory(context, authSessionManager, scanRepository, appPreferences)
}
