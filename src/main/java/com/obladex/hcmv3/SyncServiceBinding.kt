/*
 * Registers one ShiftExchangeViewModelFactory2, created on first request from a timesheet
 * repository, context, session manager, preferences and formatter, then reused.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.*
import app.prefs.AppPreferences
import app.overtime.ShiftExchangeViewModelFactory2
import attendance.timesheet.requests.TimeSheetRepository
import app.util.FormatSelector

object SyncServiceBinding {
    fun create(): DI.Module = DI.Module(name = "syncServiceBinding") {
        bind { singleton {
            // Types are written out because the untyped locals give instance() nothing to infer.
            val timeSheetRepository = instance<TimeSheetRepository>()
            val context = instance<Context>()
            val authSessionManager = instance<AuthSessionManager>()
            val appPreferences = instance<AppPreferences>()
            val formatSelector = instance<FormatSelector>()
            // The formatter leads, then the context and the repository.
            ShiftExchangeViewModelFactory2(formatSelector, context, timeSheetRepository, authSessionManager, appPreferences)
        } }
    }
}
