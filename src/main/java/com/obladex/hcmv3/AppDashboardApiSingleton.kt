/*
 * Produces the AppDashboardAPIInterface for a Kodein binding in the same way as the other API
 * singletons. Dependencies come from the container, and RetrofitClient.build receives the
 * buildPath result plus the interceptors and CommonDataHandler. create then turns that client into
 * the dashboard interface.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.myapps.data.network.AppDashboardAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import apiclient.RetrofitClient
import app.prefs.AppPreferences
import app.di.typeref.PayloadUtils

object AppDashboardApiSingleton : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): AppDashboardAPIInterface   {
    // Resolved from the container; the Retrofit instance itself comes from the static builder below.
    val retrofitClient = providerContext.instance<RetrofitClient>()
    // These lookups run on every invoke call with no caching here, and any type that lacks a
    // binding stops invoke before build runs.
    val networkConnectivityInterceptor = providerContext.instance<NetworkConnectivityInterceptor>()
    val authHeaderInterceptor = providerContext.instance<AuthHeaderInterceptor>()
    val retryInterceptor = providerContext.instance<RetryInterceptor>()
    val appPreferences = providerContext.instance<AppPreferences>()
    val commonDataHandler = providerContext.instance<CommonDataHandler>()
    // commonDataHandler feeds both buildPath and the last build argument, so the path and the
    // client use the same resolved instance.
    return RetrofitClient.build(
        PayloadUtils.buildPath(appPreferences,"authDataHandler",commonDataHandler,  "commonDataHandler","/"),
    networkConnectivityInterceptor,
    authHeaderInterceptor,
    retryInterceptor,
    commonDataHandler
    ).create(AppDashboardAPIInterface::class.java)
    }
}
