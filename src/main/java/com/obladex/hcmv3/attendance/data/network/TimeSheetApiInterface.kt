/*
 * Declares the Retrofit service for attendance, overtime and shift screens; each suspend method
 * describes one HTTP request, and the caller reads the status and body from the returned Response.
 * Workflow, form-validation, approver and workflow-request methods are repeated per feature. The
 * copies for one endpoint send identical requests, so the feature is told apart only by the
 * moduleId, objectId, modelType and header values the caller passes. A typical request flow is to
 * validate the form, fetch workflows, fetch approvers for a chosen workflow and level, then post
 * the request body.
 */
package com.obladex.hcmv3.attendance.data.network

import com.google.gson.JsonObject
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.google.gson.JsonArray
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each path starts with "/", so Retrofit resolves it against the host root of the base URL and
 * drops any path segment the base URL carries. Because each method returns Response rather than
 * the bare body, an HTTP error status does not throw; callers must check isSuccessful, where the
 * body is null on failure.
 */
interface TimeSheetApiInterface {

    // attendance
    @GET("/timelogs/history")
    suspend fun doGetTimeSheetItems(
        @Query("year") year: Int,
        @Query("month") month: Int): Response<DefultArrayResponse>

    /**
     * The date is sent as a plain query string, so its format is whatever the caller builds; no
     * parsing happens here.
     */
    @GET("/timelogs/sheet")
    suspend fun doGetTimeDetailData(@Query("date") date: String): Response<DefultObjectResponse>

    @GET("/timelogs/timechangereasons")
    suspend fun doGetTimeChangeReasonList(): Response<DefultArrayResponse>


    /**
     * Form validation for time-change requests; the header map is added as-is to this single
     * request, alongside the four integer query parameters.
     */
    @GET("/form/validate")
    suspend fun timeChangeRequestFormValidate (
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("actionType") actionType: Int
    ): Response<DefultObjectResponse>

    /**
     * allowOverrideWorkflows is sent as the literal query value true or false.
     */
    @GET("/workflow")
    suspend fun doGetTimeChangeRequestWorkflows(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): Response<DefultArrayResponse>


    /**
     * The approver list depends on both workflowId and levelId, so it is fetched after a workflow
     * has been chosen from one of the /workflow calls.
     */
    @GET("/workflow/approver")
    suspend fun doGetTimeChangeRequestApprovers(
        @HeaderMap headers: Map<String, String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>

    /**
     * The body is a hand-built JsonObject, and the result is typed Any, so the caller gets no
     * typed model and must inspect the body itself.
     */
    @POST("/workflow/request")
    suspend fun doSaveTimeChangeRequestWorkflowRequest(
        @Body request: JsonObject
    ) : Response<Any>




    /**
     * Sends the same request shape as the time-change workflow call; only the caller's query
     * values make it an overtime lookup.
     */
    @GET("/workflow")
    suspend fun doGetPostOverTimeRequestWorkflows(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): Response<DefultArrayResponse>
    @GET("/form/validate")
    suspend fun postOverTimeRequestFormValidate (
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("actionType") actionType: Int
    ): Response<DefultObjectResponse>

    @GET("/workflow/approver")
    suspend fun doGetPostOverTimeRequestApprovers(
        @HeaderMap headers: Map<String, String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>

    @POST("/workflow/request")
    suspend fun doSavePostOverTimeRequestWorkflowRequest(
        @Body request: JsonObject
    ) : Response<Any>

    /**
     * Post-overtime entries are listed by year and month, as with the time sheet history call.
     */
    @GET("/postot")
    suspend fun doGetPostOTs(
        @Query("year") year: Int,
        @Query("month") month: Int
    ) : Response<DefultArrayResponse>

    /**
     * Uses PUT with a JsonArray body, so several post-overtime entries can go in one request; the
     * reply maps to DataNullResponse.
     */
    @PUT("/postot")
    suspend fun doSubmitPostOt(
        @Body params: JsonArray
    ) : Response<DataNullResponse>



    /**
     * Prior-overtime workflows use the same /workflow endpoint and parameters as the other
     * workflow lookups.
     */
    @GET("/workflow")
    suspend fun doGetPriorOverTimeRequestWorkflows(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): Response<DefultArrayResponse>
    @GET("/form/validate")
    suspend fun priorOverTimeRequestFormValidate (
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("actionType") actionType: Int
    ): Response<DefultObjectResponse>

    @GET("/workflow/approver")
    suspend fun doGetPriorOverTimeRequestApprovers(
        @HeaderMap headers: Map<String, String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>

    /**
     * Posts to the same /workflow/request endpoint as the time-change and post-overtime saves.
     */
    @POST("/workflow/request")
    suspend fun doSavePriorOverTimeRequestWorkflowRequest(
        @Body request: JsonObject
    ) : Response<Any>
    
    
    
    // shift
    @GET("/shift/currentshift")
    suspend fun doGetCurrentUserShift(
    ): Response<DefultObjectResponse>


    /**
     * Requests /shift/shiftbydate with only a date, which is the same request as
     * doGetCurrentShiftByDate below.
     */
    @GET("/shift/shiftbydate")
    suspend fun doGetCurrentUserShiftByDate(@Query("date") date:String): Response<DefultObjectResponse>

    /**
     * employeeId is placed in the path and URL-encoded by Retrofit, unlike doGetEmpShiftByDate,
     * which sends the id as a query parameter.
     */
    @GET("/shift/currentshift/{id}")
    suspend fun doGetEmpCurrentShift(@Path("id") employeeId: String): Response<DefultObjectResponse>

    @GET("/shift/shiftbydate")
    suspend fun doGetCurrentShiftByDate(@Query("date") date:String): Response<DefultObjectResponse>

    @GET("/shift/employeeshiftbydate")
    suspend fun doGetEmpShiftByDate(
        @Query("id") employeeId: String,
        @Query("date") date:String
        ): Response<DefultObjectResponse>

    @GET("/form/validate")
    suspend fun doGetShiftChangeRequestFormValidate (
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("actionType") actionType: Int
    ): Response<DefultObjectResponse>

    /**
     * Returns the shifts offered for the given date, as an array response.
     */
    @GET("/shift/permittedshifts")
    suspend fun doGetPermittedShiftList(@Query("date") date:String): Response<DefultArrayResponse>

    @GET("/workflow")
    suspend fun doGetShiftChangeRequestWorkflows(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ):Response<DefultArrayResponse>
    @GET("/workflow/approver")
    suspend fun doGetShiftChangeRequestApprovers(
        @HeaderMap headers: Map<String, String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>

    @POST("/workflow/request")
    suspend fun doSaveShiftChangeRequestWorkflowRequest(@Body request: JsonObject) : Response<Any>


    /**
     * Checks one shift code over a fromDate–toDate range; the dates are passed through as strings.
     */
    @GET("/shift/eligibility")
    suspend fun doGetShiftEligibility(
        @Query("shiftCode") shiftCode:Int,
        @Query("fromDate") fromDate:String,
        @Query("toDate") toDate:String): Response<DefultObjectResponse>

    /**
     * The shift change itself is posted here, separately from the workflow request that
     * doSaveShiftChangeRequestWorkflowRequest posts.
     */
    @POST("/shift/changerequest")
    suspend fun doRequestShiftChange(
        @Body request: JsonObject
    ) : Response<Any>


    @GET("/workflow")
    suspend fun doGetShiftExchangeRequestWorkflows(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): Response<DefultArrayResponse>
    @GET("/form/validate")
    suspend fun doGetShiftExhangeRequestFormValidate (
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("actionType") actionType: Int
    ): Response<DefultObjectResponse>

    @GET("/workflow/approver")
    suspend fun doGetShiftExchangeRequestApprovers(
        @HeaderMap headers: Map<String, String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>

    @POST("/workflow/request")
    suspend fun doSaveShiftExchangeRequestWorkflowRequest(
        @Body request: JsonObject
    ) : Response<Any>

    /**
     * searchText goes as a query parameter to the path spelled "exhangepersons"; that spelling is
     * what the server receives.
     */
    @GET("/shift/exhangepersons")
    suspend fun doGetExchangePersonList(@Query("searchText") searchText: String): Response<DefultArrayResponse>

    /**
     * Exchange eligibility is checked against the covering person's id over a date range.
     */
    @GET("/shift/exchangeeligibility")
    suspend fun doGetShiftExchangeEligibility(
        @Query("coveringPersonId") coveringPersonId: String,
        @Query("fromDate") fromDate:String,
        @Query("toDate") toDate:String): Response<DefultObjectResponse>


    @POST("/shift/exchangerequest")
    suspend fun doRequestShiftExchange(
        @Body request: JsonObject
    ) : Response<Any>

    /**
     * The Kotlin parameter is objectId, but it is sent under the query name objectIds as a single
     * string.
     */
    @GET("/mobile/rolerightlist")
    suspend fun doGetMobileRoleRights(@Query("objectIds") objectId: String): Response<DefultArrayResponse>
}
