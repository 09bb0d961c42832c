/*
 * Builds the time-common Retrofit interface directly against a hard-coded base URL. Its own OkHttp
 * client carries only the connectivity and retry interceptors.
 */
package com.obladex.hcmv3

import apiclient.RetrofitClient
import com.google.gson.Gson
import com.obladex.hcmv3.time.data.network.TimeCommonAPIInterface
import app.network.NetworkConnectivityInterceptor
import app.network.RetryInterceptor
import okhttp3.OkHttpClient
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.instance
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * No auth header or JSON content type interceptor is added, and the host does not come from
 * CommonDataHandler. Because the retry interceptor is added last, each retry repeats only the
 * network call.
 */
val TimeCommonApiProvider: NoArgBindingDI<Any>.() -> TimeCommonAPIInterface = {
    val retrofitClient: RetrofitClient = instance()
    val networkConnectivityInterceptor: NetworkConnectivityInterceptor = instance()
    val retryInterceptor: RetryInterceptor = instance()

    val okHttpConfig = OkHttpClient.Builder()
        .addInterceptor(networkConnectivityInterceptor)
        .addInterceptor(retryInterceptor)
        .build()

    val retrofitInstance = Retrofit.Builder()
        .baseUrl("https://global-api.example/")
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .client(okHttpConfig)
        .build()

    retrofitInstance.create(TimeCommonAPIInterface::class.java)
}
