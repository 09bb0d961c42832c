/*
 * Kodein provider for TimeChangeViewModelFactory2. It resolves a TimeSheetRepository, the Context,
 * the AuthSessionManager, AppPreferences and a FormatSelector from the container, then builds a
 * fresh factory each time invoke runs.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository
import app.overtime.TimeChangeViewModelFactory2
import app.util.FormatSelector

class TimeChangeViewModelFactory2Binding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // Each explicit type chooses the binding that instance() resolves.
        val timeSheetRepository: TimeSheetRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        val formatSelector: FormatSelector = binding.instance()
        // The positional order is formatter, Context, repository, session manager, preferences,
        // not the order of the lookups.
        return TimeChangeViewModelFactory2(
            formatSelector,
            context,
            timeSheetRepository,
            authSessionManager,
            appPreferences,
        )
    }

    companion object {
        @JvmField
        val INSTANCE: TimeChangeViewModelFactory2Binding = TimeChangeViewModelFactory2Binding()
    }
}
