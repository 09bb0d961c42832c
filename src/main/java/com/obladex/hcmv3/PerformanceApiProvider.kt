/*
 * Kodein binding body that produces a PerformanceAPIInterface implementation. It resolves the
 * RetrofitClient helper, three interceptors, preferences and CommonDataHandler, and derives the
 * base URL from the preferences and the handler. It then passes the URL, interceptors and handler
 * to RetrofitClient.build and creates the interface from the result.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.performance.data.network.PerformanceAPIInterface
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

class PerformanceApiProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val clientInstance: RetrofitClient = binding.instance()
    val loggingInterceptorInstance: NetworkConnectivityInterceptor = binding.instance()
    val multipleHeaderInterceptorInstance: AuthHeaderInterceptor = binding.instance()
    val retryInterceptorInstance: RetryInterceptor = binding.instance()
    val authDataSourceInstance: AppPreferences = binding.instance()
    val cdhInstance: CommonDataHandler = binding.instance()
    // The path comes from the same PayloadUtils.buildPath call, with the same keys and '/', that
    // the scan and payslip bindings use. A change to how the base URL is formed has to be repeated
    // in each of them to keep the clients on one host.
    clientInstance.build(
        PayloadUtils.buildPath(authDataSourceInstance, "authDataHandler", cdhInstance, "commonDataHandler", "/"),
            loggingInterceptorInstance,
            multipleHeaderInterceptorInstance,
            retryInterceptorInstance,
            cdhInstance
    ).create(PerformanceAPIInterface::class.java)}

    companion object {
    @JvmField
    val NoArgSwitchMap: PerformanceApiProvider = PerformanceApiProvider(1)

    }

}
