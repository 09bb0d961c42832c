/*
 * Creates DirectoryViewModelFactory from the container. It takes its DirectoryRepository from a
 * binding like DirectoryApiBinding's and adds Context, AuthSessionManager and AppPreferences.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.directory.repository.DirectoryRepository
import directory.viewmodel.DirectoryViewModelFactory
import app.prefs.AppPreferences

object DirectoryViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): DirectoryViewModelFactory {
        // Parameter names, not positions, route each value, so authDataHandler receives
        // AppPreferences and authSettings receives AuthSessionManager.
        return DirectoryViewModelFactory(
            repository = providerContext.instance<DirectoryRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>()
        )
    }
}
