/*
 * Builds the AppAPIInterface network API object for a Kodein binding. invoke pulls the
 * interceptors, AppPreferences and CommonDataHandler from the container. It passes them to
 * RetrofitClient.build with a base path that PayloadUtils.buildPath derives, then returns what
 * create makes for the interface class.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.data.network.AppAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import apiclient.RetrofitClient
import app.prefs.AppPreferences
import app.di.typeref.PayloadUtils

object AppApiSingleton : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): AppAPIInterface   {
    // Resolved from the container; the Retrofit instance itself comes from the static builder below.
    val retrofitClient = providerContext.instance<RetrofitClient>()
    // Each lookup needs a matching binding in the container, and invoke caches nothing, so every
    // call resolves these again and builds a new client.
    val networkConnectivityInterceptor = providerContext.instance<NetworkConnectivityInterceptor>()
    val authHeaderInterceptor = providerContext.instance<AuthHeaderInterceptor>()
    val retryInterceptor = providerContext.instance<RetryInterceptor>()
    val appPreferences = providerContext.instance<AppPreferences>()
    val commonDataHandler = providerContext.instance<CommonDataHandler>()
    // The interceptors go in by position as connectivity, auth header, retry, so swapping two
    // changes which build parameter each one fills.
    return RetrofitClient.build(
        PayloadUtils.buildPath(appPreferences,"authDataHandler",commonDataHandler,  "commonDataHandler","/"),
    networkConnectivityInterceptor,
    authHeaderInterceptor,
    retryInterceptor,
    commonDataHandler
    ).create(AppAPIInterface::class.java)
    }
}
