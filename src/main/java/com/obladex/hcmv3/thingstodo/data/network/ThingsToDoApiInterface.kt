/*
 * Declares the Retrofit endpoints behind the things-to-do workflow: paging through pending items,
 * loading details, attachments and org levels for leave, requisition, overtime and reimbursement
 * requests, and posting approvals, confirmations, uploads and deletions. Every method is a suspend
 * function, so callers must run it from a coroutine. Each returns a Retrofit Response, so a
 * non-2xx status comes back as a value to check rather than a thrown exception. Retrofit builds
 * the implementation from these annotations at runtime.
 */
package com.obladex.hcmv3.thingstodo.data.network

import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonArray
import com.google.gson.JsonObject

interface ThingsToDoApiInterface {

    /**
     * The employee id fills the path while leaveYear is sent as a query parameter.
     */
    @GET("/leave/allocations/employee/{employeeId}")
    suspend fun doGetLeaveAllocationTypes(@Path("employeeId") employeeId: Int,
                                          @Query("leaveYear") leaveYear: Int)
    :Response<DefultArrayResponse>

    /**
     * The batch and batchSize values page the list, so batch 2 with batchSize 10 requests
     * /thingstodo?batch=2&batchSize=10, and the server decides what each batch index covers.
     */
    @GET("/thingstodo")
    suspend fun doGetThingsToDoItems(@Query("batch") batch: Int,
                                     @Query("batchSize") batchSize:Int):
            Response<DefultArrayResponse>


    /**
     * Uses the same paging as the full list but narrows it to one type through the path, and
     * returns a single object instead of an array.
     */
    @GET("/thingstodo/{objectId}")
    suspend fun doGetThingsToDoItemsByType(@Path("objectId") objectId: String,
                                           @Query("batch") batch:Int,
                                           @Query("batchSize") batchSize:Int):
            Response<DefultObjectResponse>

    @GET("/common/employees")
    suspend fun doGetRRFEmployeesList(@Query("searchText") searchText: String):
            Response<DefultArrayResponse>

    @GET("/thingstodo/oldneworglevels/{requestId}")
    suspend fun doGetOrgLevelsList(@Path("requestId") requestId: Int):
            Response<DefultObjectResponse>

    @GET("/requisitionrequest/view")
    suspend fun doGetRequisitionView(@Query("recruitmentRequisitionCode") recruitmentRequisitionCode: Int):
            Response<DefultObjectResponse>


    @GET("/requisitionrequest/requesteddata")
    suspend fun doGetRequisitionData(@Query("requestId") requestId: Int) :
            Response<DefultObjectResponse>

    /**
     * The caller builds the JsonObject and it is sent as the body as given; with Response<Any> the
     * reply is not mapped to a typed model.
     */
    @POST("/workflow/approve")
    suspend fun dopostAction(@Body approvalResponse: JsonObject): Response<Any>

    @POST("/requisitionrequest/authorization")
    suspend fun doRRFConfirmations(@Body approvalResponse: JsonObject): Response<Any>

    @GET("/document/view")
    suspend fun doGetRRFAttachments(@Query("documentCode") documentCode: Int):
            Response<DefultObjectResponse>

    /**
     * This calls the same endpoint with the same parameter as doGetRRFAttachments, and only the
     * method name differs.
     */
    @GET("/document/view")
    suspend fun doGetLeaveAttachments(@Query("documentCode") documentCode: Int):
            Response<DefultObjectResponse>

    @GET("/requisitionrequest/requisitionapprovallevel")
    suspend fun doGetReportLevel(@Query("requestId") requestId: Int,
                              @Query("levelId") levelId:Int):
            Response<DefultObjectResponse>

    @GET("/profile/details/{employeeCode}")
    suspend fun doGetReportDetail(@Path("employeeCode") employeeCode: Int):
            Response<DefultObjectResponse>

    @GET("/postotauthorization/requests")
    suspend fun doGetPostOts(@Query("requestId") requestId: Int,
                              @Query("level") level:Int):
            Response<DefultArrayResponse>

    /**
     * This takes a JsonArray, unlike the prior overtime call, so several entries go out in one
     * request.
     */
    @POST("/postotauthorization")
    suspend fun doPostOTConfirmations(@Body approvalResponse: JsonArray): Response<Any>

    @GET("/reimbursement/byrequest")
    suspend fun doGetReimbursementRequestItems(@Query("requestId") requestId: Int,
                        @Query("viewData") viewData: Boolean, @Query("levelId") levelId:Int):
            Response<DefultArrayResponse>

    @GET("/reimbursement/item/{itemId}")
    suspend fun doGetReimbursementRequestItemsDetails(@Path("itemId") itemId:Int):
            Response<DefultObjectResponse>

    @GET("/reimbursement/linkedtravelrequests")
    suspend fun doGetLinkedTravelRequestDetails(@Query("employeeCode") employeeCode: Int,
                                                @Query("requestId") requestId:Int):
            Response<DefultObjectResponse>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root that the other endpoints use.
     */
    @GET("reimbursement/document/view")
    suspend fun doGetReimAttachments(@Query("documentCode") documentCode: Int):
            Response<DefultObjectResponse>

    @POST("/priorotauthorization")
    suspend fun doPriorOTConfirmations(@Body approvalResponse: JsonObject): Response<Any>

    @GET("/document/samelevelapprovaldocuments")
    suspend fun doGetApprovalAttachments(@Query("requestId") requestId: Int,
                                         @Query("level") level:Int):
            Response<DefultArrayResponse>

    @POST("/reimbursement/approve")
    suspend fun doClaimConfirmations(@Body approvalResponse: JsonArray): Response<Any>

    /**
     * This is the only POST here with a typed body, DataIntResponse, so the caller can read a
     * result back after the upload.
     */
    @POST("/document/approvaldocument")
    suspend fun doFileUpload(@Body approvalResponse: JsonObject): Response<DataIntResponse>

    @GET("/common/whoelseonleave")
    suspend fun doGetWhoElseLeaves(@Query("requestId") requestId: Int):
            Response<DefultArrayResponse>

    @GET("/reimbursement/travel/destination/{ticketInfoId}")
    suspend fun doGetDestinationItemInfo(@Path("ticketInfoId")ticketInfoId: Int):
            Response<DefultObjectResponse>

    /**
     * The DELETE sends no body, so the document code and the behaviour flag both travel as query
     * parameters.
     */
    @DELETE("/document/approvaldocument")
    suspend fun doDeleteAttachments(@Query("documentCode") documentCode: Int,
                                    @Query("behaviour")behaviour:Int): Response<Any>

}
