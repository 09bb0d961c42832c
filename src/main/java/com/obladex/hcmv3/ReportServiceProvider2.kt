/*
 * Builds a TravelRequestChangeViewModelFactory from five dependencies resolved by type from the
 * Kodein container, the FormatSelector among them.
 */
package com.obladex.hcmv3

import android.content.Context
import claim.viewmodel.TravelRequestChangeViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import scan.repository.ScanRepository
import app.auth2.AuthSessionManager
import app.util.FormatSelector

/**
 * The FormatSelector leads the constructor arguments, followed by context, session manager, scan
 * repository and preferences, matching the OfflineSyncProvider and LocalDataServiceProvider
 * bindings.
 */
val ReportServiceProvider2: NoArgBindingDI<Any>.() -> TravelRequestChangeViewModelFactory = {
    val scanRepository: ScanRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    val formatSelector: FormatSelector = instance()
    TravelRequestChangeViewModelFactory(formatSelector, context, authSessionManager, scanRepository, appPreferences)
}
