package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import app.directory.repository.DirectoryRepository
import directory.viewmodel.DirectoryViewModelFactory
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken11
import typeref.AuthSessionManagerTypeToken10
import app.di.typeref.ContextTypeToken15
import typeref.DirectoryRepositoryTypeToken

/**
 * Provider for DirectoryViewModelFactory. The DirectoryRepository it resolves is the type
 * DirectoryApiBinding builds, so this chain also needs the Directory Retrofit service to resolve.
 */
object DirectoryViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): DirectoryViewModelFactory {
        // A resolution failure at any argument aborts the factory before it is constructed.
        return DirectoryViewModelFactory(
            repository = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(DirectoryRepositoryTypeToken().superType), DirectoryRepository::class.java)) as DirectoryRepository,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken15().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken10().superType), AuthSessionManager::class.java)) as AuthSessionManager,
            appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken11().superType), AppPreferences::class.java)) as AppPreferences
        )
    }
}
