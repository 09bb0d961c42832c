package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.directory.data.network.DirectoryAPIInterface
import app.di.ProviderContext
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import network.RetrofitClient
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken9
import typeref.AuthHeaderInterceptorTypeToken
import app.di.typeref.CommonDataHandlerTypeToken2
import typeref.NetworkConnectivityInterceptorTypeToken
import app.di.typeref.PayloadUtils
import typeref.RetryInterceptorTypeToken
import typeref.RetrofitClientTypeToken

/**
 * Builds the Directory Retrofit service. Each run of this body makes a new service; whether
 * callers share one depends on how the container registers this provider.
 */
object DirectoryApiSingleton : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): DirectoryAPIInterface   {
    // Resolved from the container; the Retrofit instance itself comes from the static builder below.
    val retrofitClient = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(RetrofitClientTypeToken().superType), RetrofitClient::class.java)) as RetrofitClient
    // If any of these lookups or casts throws, no service is built.
    val networkConnectivityInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(NetworkConnectivityInterceptorTypeToken().superType), NetworkConnectivityInterceptor::class.java)) as NetworkConnectivityInterceptor
    val authHeaderInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthHeaderInterceptorTypeToken().superType), AuthHeaderInterceptor::class.java)) as AuthHeaderInterceptor
    val retryInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(RetryInterceptorTypeToken().superType), RetryInterceptor::class.java)) as RetryInterceptor
    val appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken9().superType), AppPreferences::class.java)) as AppPreferences
    val commonDataHandler = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(CommonDataHandlerTypeToken2().superType), CommonDataHandler::class.java)) as CommonDataHandler
    // Same buildPath arguments and interceptors as AppApiSingleton and AppDashboardApiSingleton,
    // so all three share one path; only the interface passed to create differs. Retrofit's create
    // returns a proxy implementing DirectoryAPIInterface.
    return RetrofitClient.buildRetrofit(
        PayloadUtils.buildPath(appPreferences,"authDataHandler",commonDataHandler,  "commonDataHandler","/"),
    networkConnectivityInterceptor,
    authHeaderInterceptor,
    retryInterceptor,
    commonDataHandler
    ).create(DirectoryAPIInterface::class.java)
    }
}
