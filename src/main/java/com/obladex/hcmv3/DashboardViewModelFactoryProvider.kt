/*
 * Creates DashboardViewModelFactory from the container's DashboardRepository, Context,
 * AuthSessionManager and AppPreferences, so it relies on a DashboardRepository binding like the
 * one AppApiWrapperSingleton provides.
 */
package com.obladex.hcmv3

import android.content.Context
import app.auth2.AuthSessionManager
import app.dashboard.DashboardRepository
import dashboard.DashboardViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

object DashboardViewModelFactoryProvider : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): DashboardViewModelFactory {
        // Unlike the leave factories, this one gets no FormatSelector, only these four named
        // arguments.
        return DashboardViewModelFactory(
            repository = providerContext.instance<DashboardRepository>(),
            context = providerContext.instance<Context>(),
            authSettings = providerContext.instance<AuthSessionManager>(),
            authDataHandler = providerContext.instance<AppPreferences>()
        )
    }
}
