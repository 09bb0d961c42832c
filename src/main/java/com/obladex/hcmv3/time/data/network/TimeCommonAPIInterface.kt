/*
 * Declares the calls to a service whose address is passed on every call through @Url, with the
 * headers also passed each time through @HeaderMap, so one interface can reach a host other than
 * the base one. Photos are sent as a raw RequestBody, while creating a person and verifying a face
 * send JSON objects.
 */
package com.obladex.hcmv3.time.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url
import okhttp3.RequestBody
import com.obladex.hcmv3.time.data.network.responses.AddFaceResponse
import com.obladex.hcmv3.time.data.network.responses.AddFaceToPersonResponse
import com.obladex.hcmv3.time.data.network.responses.CreatePersonResponse
import com.obladex.hcmv3.time.data.network.responses.VerifyFaceResponse
import com.google.gson.JsonObject

interface TimeCommonAPIInterface {

    @POST
    suspend fun doAddFace(@Url url: String,@HeaderMap headers: Map<String, String>,@Body photo: RequestBody): Response<List<AddFaceResponse>>

    @POST
    suspend fun doAddFaceToPerson(@Url url: String,@HeaderMap headers: Map<String, String>,@Body photo: RequestBody): Response<AddFaceToPersonResponse>

    @POST
    suspend fun doCreatePersonAccount(@Url url: String,@HeaderMap headers: Map<String, String>,@Body param:JsonObject): Response<CreatePersonResponse>

    @POST
    suspend fun doVerifyPersonFace(@Url url: String,@HeaderMap headers: Map<String, String>,@Body param:JsonObject): Response<VerifyFaceResponse>
}
