/*
 * Registers one ShiftChangeViewModelFactory2, built on first request from five container-resolved
 * dependencies and then reused for every later request.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.*
import app.prefs.AppPreferences
import app.overtime.ShiftChangeViewModelFactory2
import attendance.timesheet.requests.TimeSheetRepository
import app.util.FormatSelector

object HandlerServiceBinding {
    fun create(): DI.Module = DI.Module(name = "handlerServiceBinding") {
        bind { singleton {
            // Types are written out because the untyped locals give instance() nothing to infer
            // from.
            val timeSheetRepository = instance<TimeSheetRepository>()
            val context = instance<Context>()
            val authSessionManager = instance<AuthSessionManager>()
            val appPreferences = instance<AppPreferences>()
            val formatSelector = instance<FormatSelector>()
            // The formatter is passed first, ahead of the context.
            ShiftChangeViewModelFactory2(formatSelector, context, timeSheetRepository, authSessionManager, appPreferences)
        } }

    }
}
