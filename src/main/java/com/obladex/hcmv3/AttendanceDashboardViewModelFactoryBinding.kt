/*
 * Kodein provider that resolves a TimeSheetRepository, the Context, the AuthSessionManager and
 * AppPreferences, then passes them to a fresh AttendanceDashboardViewModelFactory each time invoke
 * runs.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository
import app.overtime.AttendanceDashboardViewModelFactory

class AttendanceDashboardViewModelFactoryBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // Each local's explicit type drives the reified instance() lookup, and resolution fails if
        // the container has no binding for that type.
        val timeSheetRepository: TimeSheetRepository = binding.instance()
        val context: Context = binding.instance()
        val authSessionManager: AuthSessionManager = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        // The Context goes first here, even though the repository was looked up first.
        return AttendanceDashboardViewModelFactory(context, timeSheetRepository, authSessionManager, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE: AttendanceDashboardViewModelFactoryBinding = AttendanceDashboardViewModelFactoryBinding()
    }
}
