/*
 * Builds a DateAwareViewModelFactory from five dependencies resolved by type from the Kodein
 * container, including a FormatSelector.
 */
package com.obladex.hcmv3

import android.content.Context
import claim.viewmodel.DateAwareViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import scan.repository.ScanRepository
import app.auth2.AuthSessionManager
import app.util.FormatSelector

/**
 * FormatSelector goes first in the constructor, ahead of context, session manager, scan repository
 * and preferences; without a FormatSelector binding this lookup fails.
 */
val LocalDataServiceProvider: NoArgBindingDI<Any>.() -> DateAwareViewModelFactory = {
    val scanRepository: ScanRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    val formatSelector: FormatSelector = instance()
    DateAwareViewModelFactory(formatSelector, context, authSessionManager, scanRepository, appPreferences)
}
