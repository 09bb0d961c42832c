/*
 * Produces the authenticated time Retrofit interface through RetrofitClient.build, with the
 * connectivity, auth header and retry interceptors, in the same way as the recruitment and
 * request-status interfaces.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.time.data.network.TimeAPIInterface
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

/**
 * TimeRepository pairs this interface with TimeCommonAPIInterface. Only this one carries
 * AuthHeaderInterceptor and uses the path from PayloadUtils.buildPath, which is computed once when
 * this lambda runs.
 */
val TimeApiProvider: NoArgBindingDI<Any>.() -> TimeAPIInterface = {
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
    ).create(TimeAPIInterface::class.java)
}
