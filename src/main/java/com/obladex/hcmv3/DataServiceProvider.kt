/*
 * Builds a FeedbackViewModelFactory from a GoalSummaryRepository, Context, AuthSessionManager and
 * AppPreferences, each resolved by type from the Kodein container.
 */
package com.obladex.hcmv3

import android.content.Context
import app.feedback.FeedbackViewModelFactory
import goalsummary.repository.GoalSummaryRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager

/**
 * Declared internal, so this binding body is visible only within its module.
 */
internal val DataServiceProvider: NoArgBindingDI<Any>.() -> FeedbackViewModelFactory = {
    FeedbackViewModelFactory(instance<GoalSummaryRepository>(), instance<Context>(), instance<AuthSessionManager>(), instance<AppPreferences>())
}
