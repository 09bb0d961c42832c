/*
 * Supplies PostOverTimeViewModelFactory with the timesheet repository, context, session manager
 * and preferences resolved from the container.
 */
package com.obladex.hcmv3

import android.content.Context
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.overtime.PostOverTimeViewModelFactory
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager
import attendance.timesheet.requests.TimeSheetRepository

/**
 * Uses the same four dependencies, in the same order, as the TimeChangeViewModelFactory3 provider;
 * only the factory class differs.
 */
val NetworkServiceProvider: NoArgBindingDI<Any>.() -> PostOverTimeViewModelFactory = {
    val timeSheetRepository: TimeSheetRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    PostOverTimeViewModelFactory(
        context,
        timeSheetRepository,
        authSessionManager,
        appPreferences
    )
}
