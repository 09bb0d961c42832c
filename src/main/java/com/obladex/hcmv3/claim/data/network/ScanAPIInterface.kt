/*
 * Retrofit suspend calls for reimbursement claims, travel destinations, forms, workflows and
 * lookup lists. Every path starts with a slash, so Retrofit resolves it against the host root and
 * drops any path segment of the base URL. The form-validate, workflow, approver and
 * workflow-request calls each exist twice with the same path and parameters, so either method of a
 * pair reaches the same endpoint. Every call returns a Retrofit Response for the caller to check.
 */
package com.obladex.hcmv3.claim.data.network

import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.google.gson.JsonObject

interface ScanAPIInterface {
    @POST("/reimbursement/upload")
    suspend fun doFileUploadRequest(@Body body: JsonObject): Response<DefultObjectResponse>

    @POST("/reimbursement/receipt/analyze")
    suspend fun doFormRecognizer(@Body body: JsonObject): Response<DefultObjectResponse>

    @GET("/reimbursement/requestform")
    suspend fun doGetReimRequestForm(
        @Query("reimbursementId") reimbursementId: Int,
        @Query("reimbursementPeriodId") reimbursementPeriodId: Int,
        @Query("reimbursementOtherId") reimbursementOtherId: Int
    ): Response<DefultObjectResponse>

    @GET("/reimbursement/type")
    suspend fun doGetReimbursementsTypes(@Query("reimbursementType") reimbursementType: String): Response<DefultArrayResponse>

    /**
     * isMultiple is sent as the literal true or false in the query string.
     */
    @GET("/reimbursement")
    suspend fun doGetReimbursementItems(
        @Query("reimbursementId") reimbursementId: Int,
        @Query("isMultiple") isMultiple: Boolean
    ): Response<DefultArrayResponse>

    /**
     * The response body type is Any, so it is not mapped to a model class.
     */
    @POST("/reimbursement")
    suspend fun doSaveOtherItemRequest(@Body body: JsonObject): Response<Any>

    @GET("/reimbursement/documentexists")
    suspend fun doGetDocumentExistsRequest(@Query("reimbursementId") reimbursementId: Int):
            Response<DataNullResponse>

    /**
     * The reimbursementId argument fills the {itemId} path segment, which Retrofit URL-encodes;
     * the body is left untyped.
     */
    @DELETE("/reimbursement/item/{itemId}")
    suspend fun doDeleteClaimItemsRequest(@Path("itemId") reimbursementId: Int): Response<Any>

    @GET("/reimbursement/period")
    suspend fun doGetReimbursementPeriods(): Response<DefultArrayResponse>

    @GET("/reimbursement/reimbursementdetails")
    suspend fun doGetReimRequestDetail(@Query("reimbursementId") reimbursementId: Int): Response<DefultObjectResponse>

    /**
     * Each headerMap entry becomes a request header, and the four ints are sent as query
     * parameters.
     */
    @GET("/form/validate")
    suspend fun doGetReimbursementRequestFormValidate(
        @HeaderMap headerMap: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("actionType") actionType: Int
    ): Response<DefultObjectResponse>

    @GET("/workflow")
    suspend fun doGetReimbursementRequestWorkflows(
        @HeaderMap headerMap: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): Response<DefultArrayResponse>

    @GET("/workflow/approver")
    suspend fun doGetReimbursementRequestApprovers(
        @HeaderMap headerMap: Map<String, String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>

    @POST("/workflow/request")
    suspend fun doSaveReimbursementRequestWorkflowRequest(@Body body: JsonObject):
            Response<Any>

    /**
     * objectIds goes out as one query value, so callers pass all ids in a single pre-built string.
     */
    @GET("/mobile/rolerightlist")
    suspend fun doGetMobileRoleRights(@Query("objectIds") objectIds: String): Response<DefultArrayResponse>

    @GET("/common/currency")
    suspend fun doGetCurrencies(): Response<DefultArrayResponse>

    /**
     * Uses the same path template as doDeleteDestinationItemRequest; only the HTTP method, GET
     * versus DELETE, tells the two apart.
     */
    @GET("/reimbursement/travel/destination/{ticketInfoId}")
    suspend fun doGetDestinationItemInfo(
        @Path("ticketInfoId") reimbursementId: Int
    ): Response<DefultObjectResponse>

    @DELETE("/reimbursement/travel/destination/{ticketInfoId}")
    suspend fun doDeleteDestinationItemRequest(
        @Path("ticketInfoId") reimbursementId: Int
    ): Response<Any>

    /**
     * regionType is a free string; doGetTravelRequestCurrency and doGetTravelRequestDesForm take
     * the same regionType plus a regionId.
     */
    @GET("/reimbursement/travel/region")
    suspend fun doGetTravelRequestRegion(@Query("regionType") regionType: String): Response<DefultArrayResponse>

    @GET("/reimbursement/travel/region/currency")
    suspend fun doGetTravelRequestCurrency(
        @Query("regionType") regionType: String,
        @Query("regionId") regionId: Int
    ): Response<DefultObjectResponse>

    @GET("/reimbursement/travel/requestform")
    suspend fun doGetTravelRequestForm(): Response<DefultObjectResponse>

    @GET("/reimbursement/travel/destination/requestform")
    suspend fun doGetTravelRequestDesForm(
        @Query("regionType") regionType: String,
        @Query("regionId") regionId: Int
    ): Response<DefultObjectResponse>

    /**
     * Identical request to doGetReimbursementRequestFormValidate: same path, headers and query
     * parameters.
     */
    @GET("/form/validate")
    suspend fun doGetTravelRequestFormValidate(
        @HeaderMap headerMap: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("actionType") actionType: Int
    ): Response<DefultObjectResponse>

    /**
     * Identical to doGetReimbursementRequestWorkflows, including the allowOverrideWorkflows flag
     * sent as true or false.
     */
    @GET("/workflow")
    suspend fun doGetTravelRequestWorkflows(
        @HeaderMap headerMap: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): Response<DefultArrayResponse>

    /**
     * Same /workflow/approver request as doGetReimbursementRequestApprovers.
     */
    @GET("/workflow/approver")
    suspend fun doGetTravelRequestApprovers(
        @HeaderMap headerMap: Map<String, String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>

    /**
     * Posts to the same /workflow/request path as doSaveReimbursementRequestWorkflowRequest, with
     * an untyped response.
     */
    @POST("/workflow/request")
    suspend fun doSaveTravelRequestWorkflowRequest(@Body body: JsonObject):
            Response<Any>

    @POST("/reimbursement/travel/destination")
    suspend fun doSaveDestinationItemRequest(@Body body: JsonObject):
            Response<Any>

    /**
     * Unlike the other save calls, this one reads the body as DataIntResponse instead of leaving
     * it untyped.
     */
    @POST("/reimbursement/travel")
    suspend fun doSaveTravelItemRequest(@Body body: JsonObject):
            Response<DataIntResponse>
}
