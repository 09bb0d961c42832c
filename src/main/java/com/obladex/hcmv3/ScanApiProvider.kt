/*
 * Kodein binding body that produces a ScanAPIInterface implementation. It resolves the
 * RetrofitClient helper, three interceptors, preferences and CommonDataHandler, then builds a
 * Retrofit instance through RetrofitClient.build and creates the interface from it.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.claim.data.network.ScanAPIInterface
import com.obladex.hcmv3.common.data.CommonDataHandler
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

class ScanApiProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val clientInstance: RetrofitClient = binding.instance()
    val loggingInterceptorInstance: NetworkConnectivityInterceptor = binding.instance()
    val multipleHeaderInterceptorInstance: AuthHeaderInterceptor = binding.instance()
    val retryInterceptorInstance: RetryInterceptor = binding.instance()
    val authDataSourceInstance: AppPreferences = binding.instance()
    val cdhInstance: CommonDataHandler = binding.instance()
    // ScanAPIInterface shares the claim network package with ClaimAPIInterface but goes through
    // RetrofitClient.build instead of the hand-built OkHttp client. Any pinning and timeouts here
    // are whatever build applies.
    clientInstance.build(
        PayloadUtils.buildPath(authDataSourceInstance, "authDataHandler", cdhInstance, "commonDataHandler", "/"),
            loggingInterceptorInstance,
            multipleHeaderInterceptorInstance,
            retryInterceptorInstance,
            cdhInstance
    ).create(ScanAPIInterface::class.java)}

    companion object {
    @JvmField
    val NoArgSwitchMap: ScanApiProvider = ScanApiProvider(1)

    }

}
