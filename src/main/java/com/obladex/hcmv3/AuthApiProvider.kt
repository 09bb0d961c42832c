/*
 * Builds the Retrofit interface for the auth API. It uses its own OkHttp client with certificate
 * pinning and no auth header interceptor, and it reads the base URL, host pattern and pins from
 * CommonDataHandler.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.google.gson.Gson
import com.obladex.hcmv3.auth.data.network.AuthAPIInterface
import com.obladex.hcmv3.common.data.CommonDataHandler
import app.network.JsonContentTypeInterceptor
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * OkHttp runs interceptors in the order they are added, so the connectivity and JSON content type
 * interceptors run before the retry interceptor, and any retry repeats only the network call. A
 * host that matches the pattern passes pinning if either pin matches the server chain. Retrofit
 * rejects a base URL that does not end in "/".
 */
val AuthApiProvider: NoArgBindingDI<Any>.() -> AuthAPIInterface = {
    val retrofitClient: RetrofitClient = instance()
    val networkConnectivityInterceptor: NetworkConnectivityInterceptor = instance()
    val jsonContentTypeInterceptor: JsonContentTypeInterceptor = instance()
    val retryInterceptor: RetryInterceptor = instance()
    val commonDataHandler: CommonDataHandler = instance()
    val baseUrl = commonDataHandler.getAuthBaseUrl()
    val pinnedHost = commonDataHandler.getPinnedHostPattern()
    val pins = arrayOf(commonDataHandler.getPrimaryPin(), commonDataHandler.getBackupPin())
    // Both pins are registered for the same host pattern
    val certificatePinner = CertificatePinner.Builder()
        .add(pinnedHost, *pins)
        .build()
    val okHttpConfig = OkHttpClient.Builder()
        .addInterceptor(networkConnectivityInterceptor)
        .addInterceptor(jsonContentTypeInterceptor)
        .addInterceptor(retryInterceptor)
        .certificatePinner(certificatePinner)
        .build()

    val authRetrofitInstance = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(okHttpConfig)
        .build()

    authRetrofitInstance.create(AuthAPIInterface::class.java)
}
