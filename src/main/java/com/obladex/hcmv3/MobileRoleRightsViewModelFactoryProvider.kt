/*
 * Resolves TeamRepository, Context and AuthSessionManager from the container and passes them by
 * name to MobileRoleRightsViewModelFactory.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import com.obladex.hcmv3.team.data.repositories.TeamRepository
import app.team.ui.MobileRoleRightsViewModelFactory

/**
 * Provider for MobileRoleRightsViewModelFactory, on the TeamRepository.
 */
object MobileRoleRightsViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): MobileRoleRightsViewModelFactory {
        // Only three arguments go in. Unlike most providers here, no AppPreferences is resolved,
        // so this binding does not depend on one.
        return MobileRoleRightsViewModelFactory(
            repository = providerContext.instance<TeamRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>()
        )
    }
}
