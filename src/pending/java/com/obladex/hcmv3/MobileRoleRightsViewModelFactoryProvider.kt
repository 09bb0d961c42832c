package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.di.ProviderContext
import store.PreferenceStore
import app.team.ui.MobileRoleRightsViewModelFactory
import typeref.AuthSessionManagerTypeToken5
import typeref.ContextTypeToken009
import typeref.PreferenceStoreTypeToken

/**
 * Provider for MobileRoleRightsViewModelFactory. It takes PreferenceStore rather than
 * AppPreferences, and no repository.
 */
object MobileRoleRightsViewModelFactoryProvider : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): MobileRoleRightsViewModelFactory {
        // Three lookups run in written order; a failed one stops the rest.
        return MobileRoleRightsViewModelFactory(
            preferenceStore = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(PreferenceStoreTypeToken().superType), PreferenceStore::class.java)) as PreferenceStore,
            context = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(ContextTypeToken009().superType), Context::class.java)) as Context,
            authSessionManager = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthSessionManagerTypeToken5().superType), AuthSessionManager::class.java)) as AuthSessionManager
        )
    }
}
