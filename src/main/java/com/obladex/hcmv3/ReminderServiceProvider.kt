/*
 * Builds a FeedBackCommentViewModelFactory from a GoalSummaryRepository, Context,
 * AuthSessionManager and AppPreferences resolved by type from the Kodein container.
 */
package com.obladex.hcmv3

import android.content.Context
import app.feedback.FeedBackCommentViewModelFactory
import goalsummary.repository.GoalSummaryRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager

/**
 * Argument order matches DataServiceProvider, with the repository first.
 */
val ReminderServiceProvider: NoArgBindingDI<Any>.() -> FeedBackCommentViewModelFactory = {
    FeedBackCommentViewModelFactory(instance<GoalSummaryRepository>(), instance<Context>(), instance<AuthSessionManager>(), instance<AppPreferences>())
}
