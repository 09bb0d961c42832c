/*
 * Builds Retrofit instances that parse bodies with Gson, each on a newly built OkHttpClient, so
 * clients from separate calls share no connection pool. getClient and getClientComman differ only
 * in the header interceptor they add; both pin the host named by commonDataHandler to its two SHA
 * keys and run the connectivity interceptor before the header one. getEmptyClient skips both
 * pinning and header interceptors. Every method returns a non-null Retrofit despite the nullable
 * return type.
 */
package com.obladex.hcmv3.common.data.network.retrofit

import com.obladex.hcmv3.common.data.CommonDataHandler
import app.network.JsonContentTypeInterceptor as AddHeaderInterceptor
import app.network.AuthHeaderInterceptor as AddMultipleHeaderInterceptor
import app.network.NetworkConnectivityInterceptor as NetworkConnectionInterceptor
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {

    fun getClient(
        baseUrl: String,
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        addHeaderInterceptor: AddHeaderInterceptor,
        commonDataHandler: CommonDataHandler
    ): Retrofit? {
        // Pinning covers only hcmServerHost: a TLS connection to it whose chain matches neither
        // key fails the call with SSLPeerUnverifiedException, while other hosts are not checked.
        val certificatePinner = CertificatePinner.Builder()
            .add(
                commonDataHandler.hcmServerHost, commonDataHandler.appSHAKey,
                commonDataHandler.appSHAKey1
            )
            .build()

        // Interceptors run in the order added, so the connectivity interceptor sees each request
        // before the header interceptor.
        val okhttpClient: OkHttpClient =
            OkHttpClient.Builder().certificatePinner(certificatePinner)
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(addHeaderInterceptor)
                .build()
        // Retrofit.Builder throws IllegalArgumentException if baseUrl is malformed or has a path
        // not ending in "/".
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpClient)
            .build()
    }

    fun getClientComman(
        baseUrl: String,
        networkConnectionInterceptor: NetworkConnectionInterceptor,
        addMultipleHeaderInterceptor: AddMultipleHeaderInterceptor,
        commonDataHandler: CommonDataHandler
    ): Retrofit? {
        val certificatePinner = CertificatePinner.Builder()
            .add(
                commonDataHandler.hcmServerHost, commonDataHandler.appSHAKey,
                commonDataHandler.appSHAKey1
            )
            .build()

        // Same pin and interceptor order as getClient; only the second interceptor type differs.
        val okhttpClient: OkHttpClient =
            OkHttpClient.Builder().certificatePinner(certificatePinner)
                .addInterceptor(networkConnectionInterceptor)
                .addInterceptor(addMultipleHeaderInterceptor)
                .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpClient)
            .build()
    }

    fun getEmptyClient(
        baseUrl: String,
        networkConnectionInterceptor: NetworkConnectionInterceptor
    ): Retrofit? {
        val okhttpClient: OkHttpClient =
            OkHttpClient.Builder()
                .addInterceptor(networkConnectionInterceptor)
                .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpClient)
            .build()
    }

}
