/*
 * Supplies TimeChangeViewModelFactory3 from the timesheet repository, context, session manager and
 * preferences.
 */
package com.obladex.hcmv3

import android.content.Context
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.overtime.TimeChangeViewModelFactory3
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager
import attendance.timesheet.requests.TimeSheetRepository

/**
 * The arguments match the PostOverTimeViewModelFactory provider in type and order, so both
 * factories read the same TimeSheetRepository binding.
 */
val SessionServiceProvider: NoArgBindingDI<Any>.() -> TimeChangeViewModelFactory3 = {
    val timeSheetRepository: TimeSheetRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    TimeChangeViewModelFactory3(
        context,
        timeSheetRepository,
        authSessionManager,
        appPreferences
    )
}
