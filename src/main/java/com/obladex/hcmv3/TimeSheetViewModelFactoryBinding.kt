/*
 * Kodein provider that resolves a TimeSheetRepository, the Context, the AuthSessionManager and
 * AppPreferences, then builds a new TimeSheetViewModelFactory from them on each invoke.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository
import app.overtime.TimeSheetViewModelFactory

class TimeSheetViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // The explicit type is what the reified instance() resolves, and a missing binding fails
        // here.
        val timeSheetRepository: TimeSheetRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        // The Context is passed first, then the repository.
        return TimeSheetViewModelFactory(context, timeSheetRepository, authSessionManager, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE: TimeSheetViewModelFactoryBinding = TimeSheetViewModelFactoryBinding()
    }
}
