/*
 * Kodein provider that assembles the time-sheet network service. It resolves the shared
 * RetrofitClient, three interceptors, AppPreferences and CommonDataHandler. It builds a Retrofit
 * instance on a base path computed by PayloadUtils.buildPath, and returns the proxy that create()
 * generates for TimeSheetApiInterface. TimeSheetRepositoryBinding consumes the result.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.attendance.data.network.TimeSheetApiInterface
import com.obladex.hcmv3.common.data.CommonDataHandler
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import app.di.typeref.PayloadUtils

/**
 * Builds the Retrofit service for TimeSheetApiInterface from the shared RetrofitClient, on the
 * signed-in company's API base URL.
 */
class TimeSheetApiBinding : (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any {
        // Every dependency is looked up by its declared type, so all six must be bound in the
        // container.
        val retrofitClient: RetrofitClient = binding.instance()
        val networkConnectivityInterceptor: NetworkConnectivityInterceptor = binding.instance()
        val authHeaderInterceptor: AuthHeaderInterceptor = binding.instance()
        val retryInterceptor: RetryInterceptor = binding.instance()
        val appPreferences: AppPreferences = binding.instance()
        val commonDataHandler: CommonDataHandler = binding.instance()
        // The base path is computed afresh on every invoke from the current AppPreferences and
        // CommonDataHandler. The interceptors and the handler are passed to build in this fixed
        // positional order.
        return retrofitClient.build(
            PayloadUtils.buildPath(appPreferences, "authDataHandler", commonDataHandler, "commonDataHandler", "/"),
            networkConnectivityInterceptor,
            authHeaderInterceptor,
            retryInterceptor,
            commonDataHandler,
        ).create(TimeSheetApiInterface::class.java)
    }

    companion object {
        @JvmField
        val INSTANCE: TimeSheetApiBinding = TimeSheetApiBinding()
    }
}
