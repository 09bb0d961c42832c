/*
 * Produces the recruitment Retrofit interface through RetrofitClient.build. It passes the
 * connectivity, auth header and retry interceptors, plus a base path that PayloadUtils.buildPath
 * assembles from AppPreferences and CommonDataHandler.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.recruitment.data.network.RecruitmentAPIInterface
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

/**
 * The request-status and time API providers use the same buildPath arguments and interceptor list,
 * so all three interfaces share one base path and one interceptor set. A change to this call has
 * to be made in all three to keep them aligned.
 */
val RecruitmentApiProvider: NoArgBindingDI<Any>.() -> RecruitmentAPIInterface = {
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
    ).create(RecruitmentAPIInterface::class.java)
}
