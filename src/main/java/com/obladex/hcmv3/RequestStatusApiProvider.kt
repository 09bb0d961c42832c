/*
 * Produces the request-status Retrofit interface with the same RetrofitClient.build call as the
 * recruitment and time providers, so it shares their auth header interceptor and the path from
 * PayloadUtils.buildPath.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.requeststatus.data.network.RequestStatusAPIInterface
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

/**
 * Only the class passed to create differs from those providers. The base path is computed once,
 * each time this lambda runs, rather than per request.
 */
val RequestStatusApiProvider: NoArgBindingDI<Any>.() -> RequestStatusAPIInterface = {
    val retrofitClient: RetrofitClient = instance()
    val networkConnectivityInterceptor: NetworkConnectivityInterceptor = instance()
    val authHeaderInterceptor: AuthHeaderInterceptor = instance()
    val retryInterceptor: RetryInterceptor = instance()
    val appPreferences: AppPreferences = instance()
    val commonDataHandler: CommonDataHandler = instance()
    RetrofitClient.build(
        PayloadUtils.buildPath(
            appPreferences,
            "authDataHandler",
            commonDataHandler,
            "commonDataHandler",
            "/"
        ), networkConnectivityInterceptor, authHeaderInterceptor, retryInterceptor, commonDataHandler
    ).create(RequestStatusAPIInterface::class.java)
}
