/*
 * Builds a SharedStateViewModelFactory from a FormatSelector, GoalSummaryRepository, Context,
 * AuthSessionManager and AppPreferences resolved by type from the Kodein container.
 */
package com.obladex.hcmv3

import android.content.Context
import app.feedback.SharedStateViewModelFactory
import goalsummary.repository.GoalSummaryRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager
import app.util.FormatSelector

/**
 * Here the repository comes second, right after the FormatSelector, whereas the claim factories
 * place their scan repository fourth.
 */
val SyncServiceProvider: NoArgBindingDI<Any>.() -> SharedStateViewModelFactory = {
    val goalSummaryRepository: GoalSummaryRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    val formatSelector: FormatSelector = instance()
    SharedStateViewModelFactory(formatSelector, goalSummaryRepository, context, authSessionManager, appPreferences)
}
