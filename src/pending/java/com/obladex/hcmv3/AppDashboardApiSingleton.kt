package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.myapps.data.network.AppDashboardAPIInterface
import app.di.ProviderContext
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import network.RetrofitClient
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken6
import typeref.AuthHeaderInterceptorTypeToken3
import typeref.CommonDataHandlerTypeToken4
import typeref.NetworkConnectivityInterceptorTypeToken3
import app.di.typeref.PayloadUtils
import typeref.RetryInterceptorTypeToken3
import typeref.RetrofitClientTypeToken3

/**
 * Builds the AppDashboardAPIInterface Retrofit service. Each run of this body builds a new
 * service; whether callers share one depends on how the container registers this provider.
 */
object AppDashboardApiSingleton : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): AppDashboardAPIInterface   {
    // Resolved from the container; the Retrofit instance itself comes from the static builder below.
    val retrofitClient = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(RetrofitClientTypeToken3().superType), RetrofitClient::class.java)) as RetrofitClient
    val networkConnectivityInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(NetworkConnectivityInterceptorTypeToken3().superType), NetworkConnectivityInterceptor::class.java)) as NetworkConnectivityInterceptor
    val authHeaderInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthHeaderInterceptorTypeToken3().superType), AuthHeaderInterceptor::class.java)) as AuthHeaderInterceptor
    val retryInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(RetryInterceptorTypeToken3().superType), RetryInterceptor::class.java)) as RetryInterceptor
    val appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken6().superType), AppPreferences::class.java)) as AppPreferences
    // Passed twice below: into buildPath and as the last buildRetrofit argument.
    val commonDataHandler = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(CommonDataHandlerTypeToken4().superType), CommonDataHandler::class.java)) as CommonDataHandler
    // Uses the same buildPath literals and interceptor set as the other two API providers, so all
    // three share one path. create then returns a Retrofit proxy implementing
    // AppDashboardAPIInterface.
    return RetrofitClient.buildRetrofit(
        PayloadUtils.buildPath(appPreferences,"authDataHandler",commonDataHandler,  "commonDataHandler","/"),
    networkConnectivityInterceptor,
    authHeaderInterceptor,
    retryInterceptor,
    commonDataHandler
    ).create(AppDashboardAPIInterface::class.java)
    }
}
