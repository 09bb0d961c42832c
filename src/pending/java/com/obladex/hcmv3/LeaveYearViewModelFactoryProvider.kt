package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.LeaveYearViewModelFactory
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken13
import typeref.ApplyLeaveRepositoryTypeToken
import typeref.AuthSessionManagerTypeToken6
import typeref.ContextTypeToken007

/**
 * Provider for LeaveYearViewModelFactory. It has the same dependency set as
 * TypePickerViewModelFactoryProvider, each resolved through its own type token.
 */
object LeaveYearViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): LeaveYearViewModelFactory {
        // Arguments are resolved in written order; the first failing lookup or cast throws and
        // leaves the later dependencies unresolved.
        return LeaveYearViewModelFactory(
            applyLeaveRepository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ApplyLeaveRepositoryTypeToken().superType), ApplyLeaveRepository::class.java)) as ApplyLeaveRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken007().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken6().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken13().superType), AppPreferences::class.java)) as AppPreferences
        )
    }
}
