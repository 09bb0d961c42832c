package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import leave.repository.ApplyLeaveRepository
import app.leave.viewmodel.ApplyLeaveViewModelFactory2
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken8
import typeref.ApplyLeaveRepositoryTypeToken2
import typeref.AuthSessionManagerTypeToken7
import typeref.ContextTypeToken008
import typeref.FormatSelectorTypeToken3
import app.util.FormatSelector

/**
 * Provider for ApplyLeaveViewModelFactory2. ApplyLeaveRepository is also resolved by the
 * cancel-detail, type-picker and leave-year providers, so a change to its binding reaches all
 * four.
 */
object ApplyLeaveViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): ApplyLeaveViewModelFactory2 {
        // Every dependency, Context included, comes from the container, so whichever Context is
        // bound there is the one passed to this factory.
        return ApplyLeaveViewModelFactory2(
            applyLeaveRepository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ApplyLeaveRepositoryTypeToken2().superType), ApplyLeaveRepository::class.java)) as ApplyLeaveRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken008().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken7().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken8().superType), AppPreferences::class.java)) as AppPreferences,
            formatSelector = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(FormatSelectorTypeToken3().superType), FormatSelector::class.java)) as FormatSelector
        )
    }
}
