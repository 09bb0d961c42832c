/*
 * Kodein binding body that produces a PayslipPDFAPIInterface implementation. It resolves the
 * RetrofitClient helper, three interceptors, preferences and CommonDataHandler, and derives the
 * base URL from the preferences and the handler. It then hands the URL, interceptors and handler
 * to RetrofitClient.build and asks the result to create the interface.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.obladex.hcmv3.common.data.CommonDataHandler
import com.obladex.hcmv3.mideria.data.network.PayslipPDFAPIInterface
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences

class MideRiaApiProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    val clientInstance: RetrofitClient = binding.instance()
    val loggingInterceptorInstance: NetworkConnectivityInterceptor = binding.instance()
    val multipleHeaderInterceptorInstance: AuthHeaderInterceptor = binding.instance()
    val retryInterceptorInstance: RetryInterceptor = binding.instance()
    val authDataSourceInstance: AppPreferences = binding.instance()
    val cdhInstance: CommonDataHandler = binding.instance()
    // RetrofitClient.build receives CommonDataHandler as well as the URL, so whatever it reads
    // from the handler comes from the same instance used to build the path.
    clientInstance.build(
        PayloadUtils.buildPath(authDataSourceInstance, "authDataHandler", cdhInstance, "commonDataHandler", "/"),
            loggingInterceptorInstance,
            multipleHeaderInterceptorInstance,
            retryInterceptorInstance,
            cdhInstance
    ).create(PayslipPDFAPIInterface::class.java)}

    companion object {
    @JvmField
    val NoArgSwitchMap: MideRiaApiProvider = MideRiaApiProvider(1)

    }

}
