/*
 * Builds an ApplyLeaveViewModelFactory from an ApplyLeaveRepository, Context, AuthSessionManager
 * and AppPreferences, each resolved by type from the Kodein container.
 */
package com.obladex.hcmv3

import android.content.Context
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.ApplyLeaveViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager

/**
 * The repository is the first constructor argument.
 */
val MealSyncServiceProvider: NoArgBindingDI<Any>.() -> ApplyLeaveViewModelFactory = {
    ApplyLeaveViewModelFactory(instance<ApplyLeaveRepository>(), instance<Context>(), instance<AuthSessionManager>(), instance<AppPreferences>())
}
