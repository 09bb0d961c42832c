package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.dashboard.DashboardRepository
import dashboard.DashboardViewModelFactory
import app.di.ProviderContext
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken12
import typeref.AuthSessionManagerTypeToken11
import app.di.typeref.ContextTypeToken13
import typeref.DashboardRepositoryTypeToken

/**
 * Provider for DashboardViewModelFactory. Its DashboardRepository is the type
 * AppApiWrapperSingleton builds, so this chain also needs AppAPIInterface.
 */
object DashboardViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): DashboardViewModelFactory {
        // Each as cast is checked at runtime; a binding of another type throws ClassCastException
        // here rather than later inside the factory.
        return DashboardViewModelFactory(
            repository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(DashboardRepositoryTypeToken().superType), DashboardRepository::class.java)) as DashboardRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken13().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken11().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken12().superType), AppPreferences::class.java)) as AppPreferences
        )
    }
}
