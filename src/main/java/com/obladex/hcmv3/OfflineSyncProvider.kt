/*
 * Builds a WorkFlowViewModelFactory from a FormatSelector, Context, AuthSessionManager,
 * ScanRepository and AppPreferences resolved by type from the Kodein container.
 */
package com.obladex.hcmv3

import android.content.Context
import claim.viewmodel.WorkFlowViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import scan.repository.ScanRepository
import app.auth2.AuthSessionManager
import app.util.FormatSelector

/**
 * Uses the same five dependencies and constructor order as LocalDataServiceProvider; only the
 * produced factory type differs.
 */
val OfflineSyncProvider: NoArgBindingDI<Any>.() -> WorkFlowViewModelFactory = {
    val scanRepository: ScanRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    val formatSelector: FormatSelector = instance()
    WorkFlowViewModelFactory(formatSelector, context, authSessionManager, scanRepository, appPreferences)
}
