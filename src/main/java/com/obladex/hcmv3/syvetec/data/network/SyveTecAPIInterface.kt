/*
 * Declares three Retrofit suspend calls on the reach-HR endpoints, each returning the raw
 * Response, so the caller checks the HTTP status and reads the body wrapper itself.
 */
package com.obladex.hcmv3.syvetec.data.network

import com.google.gson.JsonObject
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** HR inquiries (reach HR): the responses to one inquiry, a response's attachment, the inquiry's rating. */
interface SyveTecAPIInterface {
    /**
     * The inquiry id goes out as the requestId query parameter.
     */
    @GET("/reachhr/responses")
    suspend fun doGetResponses(@Query("requestId") requestId: Int): Response<DefultArrayResponse>

    @GET("/reachhr/attachment")
    suspend fun doGetAttachment(@Query("documentId") documentId: String): Response<DefultObjectResponse>

    /**
     * The caller builds the rating's JSON body.
     */
    @POST("/reachhr/rating")
    suspend fun doSubmitRating(@Body body: JsonObject): Response<DataNullResponse>
}
