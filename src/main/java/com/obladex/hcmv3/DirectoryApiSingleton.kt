/*
 * Creates the DirectoryAPIInterface for a Kodein binding. invoke resolves the connectivity, auth
 * header and retry interceptors, AppPreferences and CommonDataHandler. It builds a client from
 * them and a buildPath-derived path, then returns create's implementation of the directory
 * interface.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.directory.data.network.DirectoryAPIInterface
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import apiclient.RetrofitClient
import app.prefs.AppPreferences
import app.di.typeref.PayloadUtils

object DirectoryApiSingleton : (NoArgBindingDI<Any>) -> Any {

    
    override fun invoke(providerContext: NoArgBindingDI<Any>): DirectoryAPIInterface   {
    // Resolved from the container; the Retrofit instance itself comes from the static builder below.
    val retrofitClient = providerContext.instance<RetrofitClient>()
    // Every lookup runs on each invoke call, and a missing binding for any of these types stops
    // invoke before a client is built.
    val networkConnectivityInterceptor = providerContext.instance<NetworkConnectivityInterceptor>()
    val authHeaderInterceptor = providerContext.instance<AuthHeaderInterceptor>()
    val retryInterceptor = providerContext.instance<RetryInterceptor>()
    val appPreferences = providerContext.instance<AppPreferences>()
    val commonDataHandler = providerContext.instance<CommonDataHandler>()
    // This build call matches AppApiSingleton's except for the interface class given to create.
    return RetrofitClient.build(
        PayloadUtils.buildPath(appPreferences,"authDataHandler",commonDataHandler,  "commonDataHandler","/"),
    networkConnectivityInterceptor,
    authHeaderInterceptor,
    retryInterceptor,
    commonDataHandler
    ).create(DirectoryAPIInterface::class.java)
    }
}
