package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.data.network.AppAPIInterface
import app.di.ProviderContext
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import network.RetrofitClient
import app.prefs.AppPreferences
import typeref.AppPreferencesTypeToken2
import typeref.AuthHeaderInterceptorTypeToken2
import typeref.CommonDataHandlerTypeToken3
import typeref.NetworkConnectivityInterceptorTypeToken2
import app.di.typeref.PayloadUtils
import typeref.RetryInterceptorTypeToken2
import typeref.RetrofitClientTypeToken2

/**
 * Builds the AppAPIInterface Retrofit service, which AppApiWrapperSingleton wraps in
 * DashboardRepository. Each call to this body builds a new service.
 */
object AppApiSingleton : (ProviderContext) -> Any {

    
    override fun invoke(providerContext: ProviderContext): AppAPIInterface   {
    // Resolved from the container; the Retrofit instance itself comes from the static builder below.
    val retrofitClient = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(RetrofitClientTypeToken2().superType), RetrofitClient::class.java)) as RetrofitClient
    val networkConnectivityInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(NetworkConnectivityInterceptorTypeToken2().superType), NetworkConnectivityInterceptor::class.java)) as NetworkConnectivityInterceptor
    val authHeaderInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AuthHeaderInterceptorTypeToken2().superType), AuthHeaderInterceptor::class.java)) as AuthHeaderInterceptor
    val retryInterceptor = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(RetryInterceptorTypeToken2().superType), RetryInterceptor::class.java)) as RetryInterceptor
    val appPreferences = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(AppPreferencesTypeToken2().superType), AppPreferences::class.java)) as AppPreferences
    // Used twice below: as a buildPath input and as the final buildRetrofit argument.
    val commonDataHandler = providerContext.resolver().resolve(org.kodein.type.c_2(org.kodein.type.r_2.d(CommonDataHandlerTypeToken3().superType), CommonDataHandler::class.java)) as CommonDataHandler
    // Editing the buildPath literals here alone would give this service a different path from the
    // Directory and AppDashboard services, which pass the same values.
    return RetrofitClient.buildRetrofit(
        PayloadUtils.buildPath(appPreferences,"authDataHandler",commonDataHandler,  "commonDataHandler","/"),
    networkConnectivityInterceptor,
    authHeaderInterceptor,
    retryInterceptor,
    commonDataHandler
    ).create(AppAPIInterface::class.java)
    }
}
