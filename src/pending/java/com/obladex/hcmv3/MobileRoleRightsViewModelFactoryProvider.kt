package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import store.PreferenceStore
import app.team.ui.MobileRoleRightsViewModelFactory

/**
 * Provider for MobileRoleRightsViewModelFactory. It takes PreferenceStore rather than
 * AppPreferences, and no repository.
 */
object MobileRoleRightsViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): MobileRoleRightsViewModelFactory {
        // Three lookups run in written order; a failed one stops the rest.
        return MobileRoleRightsViewModelFactory(
            repository = providerContext.instance<PreferenceStore>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>()
        )
    }
}
