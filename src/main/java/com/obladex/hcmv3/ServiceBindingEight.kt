/*
 * Registers one ShiftChangeViewModelFactory, created on first request from five type-resolved
 * dependencies and reused afterwards.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.*
import app.prefs.AppPreferences
import app.overtime.ShiftChangeViewModelFactory
import attendance.timesheet.requests.TimeSheetRepository
import app.util.FormatSelector

object ServiceBindingEight {
    fun create(): DI.Module = DI.Module(name = "serviceBindingEight") {
        bind { singleton {
            // The explicit type arguments are needed because the untyped locals leave instance()
            // nothing to infer.
            val timeSheetRepository = instance<TimeSheetRepository>()
            val context = instance<Context>()
            val authSessionManager = instance<AuthSessionManager>()
            val appPreferences = instance<AppPreferences>()
            val formatSelector = instance<FormatSelector>()
            // Uses the same dependencies and argument order as the ShiftChangeViewModelFactory2
            // binding.
            ShiftChangeViewModelFactory(formatSelector, context, timeSheetRepository, authSessionManager, appPreferences)
        } }
    }
}
