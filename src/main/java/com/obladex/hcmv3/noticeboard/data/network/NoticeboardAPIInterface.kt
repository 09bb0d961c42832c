/*
 * Declares the Retrofit suspend calls for notices. They list the notices, fetch an attachment or
 * its consent record by documentCode, post a read state as a raw JSON body, and send a PUT on the
 * consent path. Each returns a Retrofit Response, so callers check the HTTP status themselves.
 */
package com.obladex.hcmv3.noticeboard.data.network

import com.google.gson.JsonObject
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NoticeboardAPIInterface {

    @GET("/noticeboard")
    suspend fun doGetNotices() : Response<DefultArrayResponse>

    @GET("/noticeboard/attachment/{documentCode}")
    suspend fun doGetAttachment(@Path("documentCode") documentCode: Int) : Response<DefultObjectResponse>

    @POST("/noticeboard/read")
    suspend fun doSaveReadState(@Body approvalResponse: JsonObject) : Response<Any>

    /**
     * Sends no body; the documentCode in the path is the only thing that identifies the document.
     */
    @PUT("/noticeboard/attachment/consent/{documentCode}")
    suspend fun doClearCount(@Path("documentCode") documentCode: Int) : Response<DataNullResponse>

    @GET("/noticeboard/attachment/consent/{documentCode}")
    suspend fun doGetDocumentAcceptances(@Path("documentCode") documentCode: Int) : Response<DefultObjectResponse>

}
