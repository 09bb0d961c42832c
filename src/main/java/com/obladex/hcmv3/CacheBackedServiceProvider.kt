/*
 * Builds a ReimbursementViewModelFactory from four dependencies looked up by type in the Kodein
 * container.
 */
package com.obladex.hcmv3

import android.content.Context
import claim.viewmodel.ReimbursementViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import scan.repository.ScanRepository
import app.auth2.AuthSessionManager

/**
 * Lookup order differs from constructor order (context, session manager, scan repository,
 * preferences); each lookup is by type, so the order of the locals does not matter.
 */
val CacheBackedServiceProvider: NoArgBindingDI<Any>.() -> ReimbursementViewModelFactory = {
    val scanRepository: ScanRepository = instance()
    val authSessionManager: AuthSessionManager = instance()
    val context: Context = instance()
    val appPreferences: AppPreferences = instance()
    ReimbursementViewModelFactory(context, authSessionManager, scanRepository, appPreferences)
}
