/*
 * Wraps the container's AppAPIInterface in a new DashboardRepository, so it needs an
 * AppAPIInterface binding such as AppApiSingleton supplies.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.data.network.AppAPIInterface
import app.dashboard.DashboardRepository
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance

object AppApiWrapperSingleton : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): DashboardRepository   {
        return DashboardRepository(providerContext.instance<AppAPIInterface>())
    }
}
