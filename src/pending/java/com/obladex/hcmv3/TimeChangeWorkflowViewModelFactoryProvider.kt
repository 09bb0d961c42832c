package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import app.overtime.TimeChangeWorkflowViewModelFactory
import app.prefs.AppPreferences
import attendance.timesheet.requests.TimeSheetRepository
import typeref.AppPreferencesTypeToken5
import typeref.AuthSessionManagerTypeToken4
import typeref.ContextTypeToken006
import typeref.FormatSelectorTypeToken
import typeref.TimeSheetRepositoryTypeToken
import app.util.FormatSelector

/**
 * Provider for TimeChangeWorkflowViewModelFactory, the only provider here built on
 * TimeSheetRepository. It also takes a FormatSelector.
 */
object TimeChangeWorkflowViewModelFactoryProvider : (ProviderContext) -> Any {

    
    
    override fun invoke(providerContext: ProviderContext): TimeChangeWorkflowViewModelFactory {
        // Lookups run in argument order. A missing TimeSheetRepository binding or a wrong-typed
        // result throws before any other dependency is resolved, and no factory is returned.
        return TimeChangeWorkflowViewModelFactory(
            timeSheetRepository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(TimeSheetRepositoryTypeToken().superType), TimeSheetRepository::class.java)) as TimeSheetRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken006().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken4().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken5().superType), AppPreferences::class.java)) as AppPreferences,
            formatSelector = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(FormatSelectorTypeToken().superType), FormatSelector::class.java)) as FormatSelector
        )
    }
}
