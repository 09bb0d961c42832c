/*
 * Supplies AttendanceRequestViewModelFactory, wiring in the timesheet repository, context, session
 * manager, preferences and FormatSelector from the container.
 */
package com.obladex.hcmv3

import android.content.Context
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.overtime.AttendanceRequestViewModelFactory
import app.prefs.AppPreferences
import app.auth2.AuthSessionManager
import attendance.timesheet.requests.TimeSheetRepository
import app.util.FormatSelector

/**
 * FormatSelector goes first and the repository third; keep this positional order, which differs
 * from the resolution order above.
 */
val FeatureServiceProvider: NoArgBindingDI<Any>.() -> AttendanceRequestViewModelFactory = {
    val timeSheetRepository: TimeSheetRepository = instance()
    val context: Context = instance()
    val authSessionManager: AuthSessionManager = instance()
    val appPreferences: AppPreferences = instance()
    val formatSelector: FormatSelector = instance()
    AttendanceRequestViewModelFactory(
        formatSelector,
        context,
        timeSheetRepository,
        authSessionManager,
        appPreferences
    )
}
