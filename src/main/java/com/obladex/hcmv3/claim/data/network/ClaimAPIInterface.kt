/*
 * Single Retrofit call that posts a JSON body to the reimbursement upload path and returns an
 * object response.
 */
package com.obladex.hcmv3.claim.data.network

import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import com.google.gson.JsonObject

interface ClaimAPIInterface {
    @POST("/reimbursement/upload")
    suspend fun doFileUploadRequest(@Body body: JsonObject): Response<DefultObjectResponse>
}
