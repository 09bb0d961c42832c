/*
 * Declares two Retrofit calls for a form-recognition service: a POST that uploads a photo body and
 * parses no response body, and a GET that fetches the analysis result. The companion invoke builds
 * the service from a client rooted at a fixed base URL. Both calls take full URLs through @Url, so
 * that base only matters for relative paths.
 */
package com.obladex.hcmv3.claim.data.network

import com.obladex.hcmv3.claim.data.network.responses.FormRecognizeAnalyzerResponse
import com.obladex.hcmv3.common.data.network.NetworkConnectionInterceptor
import com.obladex.hcmv3.common.data.network.retrofit.RetrofitClient

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ScanCommonAPIInterface {

    @POST
    suspend fun doFormRecognizer( @Url url: String,
                                 @HeaderMap headers: Map<String, String>,
                                 @Query("includeTextDetails") include: Boolean,
                                 @Body photo: RequestBody
    ) : Response<Void>


    @GET
    suspend fun doFormRecognizeAnalyzer( @Url url: String,
                                         @HeaderMap headers: Map<String, String>) : Response<FormRecognizeAnalyzerResponse>



    companion object {
        operator fun invoke(
            retrofitClient: RetrofitClient,
            networkConnectionInterceptor: NetworkConnectionInterceptor
        ): ScanCommonAPIInterface {

            val retrofit =  retrofitClient.getEmptyClient("https://global-api.example/", networkConnectionInterceptor)

            // If getEmptyClient returns null, create is skipped and the !! below throws a
            // NullPointerException.
            val scapii = retrofit?.create(ScanCommonAPIInterface::class.java);

            return scapii!!;

        }
    }
}
