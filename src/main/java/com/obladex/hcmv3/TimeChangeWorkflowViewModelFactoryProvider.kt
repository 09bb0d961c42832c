/*
 * Builds TimeChangeWorkflowViewModelFactory for a Kodein binding on TimeSheetRepository. It adds
 * Context, AuthSessionManager, AppPreferences and FormatSelector, all resolved from the container
 * on each invoke call.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.overtime.TimeChangeWorkflowViewModelFactory
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository
import app.util.FormatSelector

object TimeChangeWorkflowViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    
    /**
     * The declared result narrows Any to the concrete factory, but code that holds this object
     * only as its function type still receives Any.
     */
    override fun invoke(providerContext: NoArgBindingDI<Any>): TimeChangeWorkflowViewModelFactory {
        return TimeChangeWorkflowViewModelFactory(
            repository = providerContext.instance<TimeSheetRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>(),
            dateFormatAdapter = providerContext.instance<FormatSelector>()
        )
    }
}
