/*
 * Registers one shared LeaveAPIInterface implementation. On first request it resolves the client
 * wrapper, three interceptors, the preferences and the common data handler. It then builds a
 * client from them and creates the interface from that client.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.leave.data.network.LeaveAPIInterface
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import apiclient.RetrofitClient
import org.kodein.di.*
import app.prefs.AppPreferences
import app.di.typeref.PayloadUtils

object LeaveApiBinding {
    fun create(): DI.Module = DI.Module(name = "leaveApiBinding") {

        // As a singleton, buildPath and build run once, on first request, and the result is reused
        // afterwards.
        bind { singleton {
            val retrofitClient = instance<RetrofitClient>()
            val networkConnectionInterceptor = instance<NetworkConnectivityInterceptor>()
            val addMultipleHeaderInterceptor = instance<AuthHeaderInterceptor>()
            val retryInterceptor = instance<RetryInterceptor>()
            val authDataHandler = instance<AppPreferences>()
            // Preferences reach only buildPath, never build itself.
            val commonDataHandler = instance<CommonDataHandler>()
            // The interceptors go in the same order as for SyveTecAPIInterface, and the handler is
            // again passed to both the path and the client.
            retrofitClient.build(
                PayloadUtils.buildPath(authDataHandler, "authDataHandler", commonDataHandler, "commonDataHandler", "/"),
                networkConnectionInterceptor,
                addMultipleHeaderInterceptor,
                retryInterceptor,
                commonDataHandler
            ).create(LeaveAPIInterface::class.java)
        } }

    }
}
