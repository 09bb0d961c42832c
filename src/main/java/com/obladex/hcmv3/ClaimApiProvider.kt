/*
 * Creates a ClaimAPIInterface implementation through Retrofit when Kodein invokes the binding.
 * Interceptors, preferences and CommonDataHandler are resolved from the container. Preferences and
 * CommonDataHandler supply the base URL and the certificate pins. The three interceptors, the
 * pinner and the timeouts form the OkHttpClient that Retrofit uses.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.google.gson.Gson
import com.obladex.hcmv3.claim.data.network.ClaimAPIInterface
import com.obladex.hcmv3.common.data.CommonDataHandler
import app.di.typeref.PayloadUtils
import app.network.AuthHeaderInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import app.prefs.AppPreferences
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ClaimApiProvider(arity: Int) : Lambda<Any>(arity), (NoArgBindingDI<Any>) -> Any {
    override fun invoke(binding: NoArgBindingDI<Any>): Any = run {
    // Resolved like in the other API bindings, but the client is assembled directly below.
    val clientInstance: RetrofitClient = binding.instance()
    val loggingInterceptorInstance: NetworkConnectivityInterceptor = binding.instance()
    val multipleHeaderInterceptorInstance: AuthHeaderInterceptor = binding.instance()
    val retryInterceptorInstance: RetryInterceptor = binding.instance()
    val authDataSourceInstance: AppPreferences = binding.instance()
    val cdhInstance: CommonDataHandler = binding.instance()
    // Retrofit.Builder.baseUrl throws IllegalArgumentException if this URL's path does not end in
    // '/'.
    val baseUrl = PayloadUtils.buildPath(authDataSourceInstance, "authDataHandler", cdhInstance, "commonDataHandler", "/")
    // Both pins apply to the same host.
    val certificatePinner = CertificatePinner.Builder()
        .add(cdhInstance.getCertificateHost(), cdhInstance.getCertificatePin(), cdhInstance.getBackupCertificatePin())
        .build()
    // Connect, read and write are each capped at 60 seconds; a phase that stalls longer makes
    // OkHttp fail the call with an exception.
    val unit = TimeUnit.SECONDS
    // Application interceptors run in the order they are added: NetworkConnectivityInterceptor,
    // then AuthHeaderInterceptor, then RetryInterceptor. If RetryInterceptor re-sends by calling
    // proceed again, the two interceptors before it do not run again.
    val okHttpClient = OkHttpClient.Builder()
        .addInterceptor(loggingInterceptorInstance)
        .addInterceptor(multipleHeaderInterceptorInstance)
        .addInterceptor(retryInterceptorInstance)
        .certificatePinner(certificatePinner)
        .connectTimeout(60, unit)
        .readTimeout(60, unit)
        .writeTimeout(60, unit)
        .build()
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(okHttpClient)
        .build()
        .create(ClaimAPIInterface::class.java)}

    companion object {
    @JvmField
    val NoArgSwitchMap: ClaimApiProvider = ClaimApiProvider(1)

    }

}
