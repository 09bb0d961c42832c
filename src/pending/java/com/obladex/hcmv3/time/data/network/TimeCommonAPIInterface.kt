package com.obladex.hcmv3.time.data.network

import Da.M_2
import Fa.Body
import Fa.HeaderMap
import Fa.POST
import Fa.Url
import ca.D_2
import com.obladex.hcmv3.time.data.network.responses.AddFaceResponse
import com.obladex.hcmv3.time.data.network.responses.AddFaceToPersonResponse
import com.obladex.hcmv3.time.data.network.responses.CreatePersonResponse
import com.obladex.hcmv3.time.data.network.responses.VerifyFaceResponse
import w5.o_2

/**
 * No call has a fixed path. Each caller passes the full URL and its own headers on every request.
 */
interface TimeCommonAPIInterface {

    /**
     * This is the only call that expects a list, so the response body must be a JSON array.
     */
    @POST
    suspend fun doAddFace(@Url url: String,@HeaderMap headers: Map<String, String>,@Body photo: D_2): M_2<List<AddFaceResponse>>

    @POST
    suspend fun doAddFaceToPerson(@Url url: String,@HeaderMap headers: Map<String, String>,@Body photo: D_2): M_2<AddFaceToPersonResponse>

    @POST
    suspend fun doCreatePersonAccount(@Url url: String,@HeaderMap headers: Map<String, String>,@Body param:o_2): M_2<CreatePersonResponse>

    @POST
    suspend fun doVerifyPersonFace(@Url url: String,@HeaderMap headers: Map<String, String>,@Body param:o_2): M_2<VerifyFaceResponse>
}
