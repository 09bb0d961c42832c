/*
 * Registers one shared SyveTecAPIInterface implementation. On first request it resolves the client
 * wrapper, three interceptors, the preferences and the common data handler. It then builds a
 * client from them and creates the interface from that client.
 */
package com.obladex.hcmv3

import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.syvetec.data.network.SyveTecAPIInterface
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import apiclient.RetrofitClient
import org.kodein.di.*
import app.prefs.AppPreferences
import app.di.typeref.PayloadUtils

object SyveTecApiBinding {
    fun create(): DI.Module = DI.Module(name = "syveTecApiBinding") {

        bind { singleton {
            val retrofitClient = instance<RetrofitClient>()
            val networkConnectionInterceptor = instance<NetworkConnectivityInterceptor>()
            val addMultipleHeaderInterceptor = instance<AuthHeaderInterceptor>()
            val retryInterceptor = instance<RetryInterceptor>()
            val authDataHandler = instance<AppPreferences>()
            // The common data handler feeds both buildPath and build, while the preferences reach
            // only buildPath.
            val commonDataHandler = instance<CommonDataHandler>()
            // Interceptors are passed as connectivity, then auth header, then retry, and build
            // receives them in that order.
            retrofitClient.build(
                PayloadUtils.buildPath(authDataHandler, "authDataHandler", commonDataHandler, "commonDataHandler", "/"),
                networkConnectionInterceptor,
                addMultipleHeaderInterceptor,
                retryInterceptor,
                commonDataHandler
            ).create(SyveTecAPIInterface::class.java)
        } }

    }

}
