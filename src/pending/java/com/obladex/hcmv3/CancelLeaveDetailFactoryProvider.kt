package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.CancelLeaveDetailFactory
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken10
import typeref.ApplyLeaveRepositoryTypeToken3
import typeref.AuthSessionManagerTypeToken8
import app.di.typeref.ContextTypeToken005
import typeref.FormatSelectorTypeToken4
import app.util.FormatSelector

/**
 * Provider for CancelLeaveDetailFactory. It takes the same five dependency types as
 * ApplyLeaveViewModelFactoryProvider, each through its own type token.
 */
object CancelLeaveDetailFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): CancelLeaveDetailFactory {
        // A lookup or cast failure aborts construction at that argument. The repository is
        // resolved first, so a missing ApplyLeaveRepository binding stops everything else.
        return CancelLeaveDetailFactory(
            applyLeaveRepository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ApplyLeaveRepositoryTypeToken3().superType), ApplyLeaveRepository::class.java)) as ApplyLeaveRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken005().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken8().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken10().superType), AppPreferences::class.java)) as AppPreferences,
            formatSelector = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(FormatSelectorTypeToken4().superType), FormatSelector::class.java)) as FormatSelector
        )
    }
}
