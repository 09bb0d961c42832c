package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.worksheet.data.network.WorkSheetAPIInterface
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import apiclient.RetrofitClient
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.di.typeref.PayloadUtils

/**
 * Creates a WorkSheetAPIInterface implementation from a Retrofit instance built each time this
 * body runs.
 */
object WorkSheetApiBinding : Function1<NoArgBindingDI<Any>, Any> {
    override operator fun invoke(scope: NoArgBindingDI<Any>): Any {
        // The client is resolved from the container but not otherwise used here.
        val retrofitClient: RetrofitClient = scope.instance()
        val connectivityInterceptor: NetworkConnectivityInterceptor = scope.instance()
        val authHeaderInterceptor: AuthHeaderInterceptor = scope.instance()
        val retryInterceptor: RetryInterceptor = scope.instance()
        val appPreferences: AppPreferences = scope.instance()
        val commonDataHandler: CommonDataHandler = scope.instance()

        // Built on RetrofitClient itself on the company's API base URL, the interceptors passed as
        // connectivity, auth header, retry, then the common data handler.
        val retrofit = RetrofitClient.build(
            PayloadUtils.buildPath(appPreferences, "authDataHandler", commonDataHandler, "commonDataHandler", "/"),
            connectivityInterceptor,
            authHeaderInterceptor,
            retryInterceptor,
            commonDataHandler
        )

        // Retrofit generates the implementation from the interface's declared methods.
        return retrofit.create(WorkSheetAPIInterface::class.java)
    }
}
