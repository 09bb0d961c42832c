package com.obladex.hcmv3

import android.content.Context
import app.feedback.GoalDetailViewModelFactory
import goalsummary.repository.GoalSummaryRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager
import app.util.FormatSelector

/**
 * Takes the same arguments as the SharedStateViewModelFactory provider but yields
 * GoalDetailViewModelFactory. Both need FormatSelector bound before resolution.
 */
internal val UploadServiceProvider: NoArgBindingDI<Any>.() -> GoalDetailViewModelFactory = {
    val goalSummaryRepository: GoalSummaryRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    val formatSelector: FormatSelector = instance()
    GoalDetailViewModelFactory(formatSelector, goalSummaryRepository, context, authSessionManager, appPreferences)
}
