package com.obladex.hcmv3

import com.obladex.hcmv3.data.network.AppAPIInterface
import app.dashboard.DashboardRepository
import app.di.ProviderContext
import app.di.typeref.AppAPIInterfaceTypeToken

object AppApiWrapperSingleton : (ProviderContext) -> Any {

    
    /**
     * Builds DashboardRepository over AppAPIInterface, not AppDashboardAPIInterface. Each call of
     * this body makes a new repository.
     */
    override fun invoke(providerContext: ProviderContext): DashboardRepository   {
        return DashboardRepository(providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppAPIInterfaceTypeToken().superType), AppAPIInterface::class.java)) as AppAPIInterface)
    }
}
