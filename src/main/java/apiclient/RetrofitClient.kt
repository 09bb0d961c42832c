package apiclient

import com.obladex.hcmv3.common.data.CommonDataHandler
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit instance of the HCM server API: the HCM server host is pinned to the two
 * configured pins, and the connectivity, header and retry interceptors run in that order.
 */
object RetrofitClient {

    fun build(
        baseUrl: String,
        connectivityInterceptor: Interceptor,
        headerInterceptor: Interceptor,
        retryInterceptor: Interceptor,
        commonDataHandler: CommonDataHandler
    ): Retrofit {
        val certificatePinner = CertificatePinner.Builder()
            .add(commonDataHandler.hcmServerHost, commonDataHandler.appSHAKey, commonDataHandler.appSHAKey1)
            .build()
        val okhttpClient = OkHttpClient.Builder().certificatePinner(certificatePinner)
            .addInterceptor(connectivityInterceptor)
            .addInterceptor(headerInterceptor)
            .addInterceptor(retryInterceptor)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okhttpClient)
            .build()
    }
}
