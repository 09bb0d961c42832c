/*
 * Declares the leave module's HTTP calls as a Retrofit service: each suspend method maps to one
 * request, with arguments bound into query parameters, path segments, headers or a Gson JSON body.
 * Every method returns a Retrofit Response wrapper, so a non-2xx status comes back as a value and
 * callers must check it before reading the body. Reads return one of the shared envelope types: an
 * array envelope for lists and an object envelope for single records. Several methods are separate
 * names for the same endpoint and signature, so each flow (leave, cancel leave, short leave) gets
 * its own entry point while the server sees identical requests.
 */
package com.obladex.hcmv3.leave.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

/**
 * All paths begin with a slash, so Retrofit resolves them against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface LeaveAPIInterface {

    /**
     * Sends the same four parameters as doGetLeaveListRecords but targets the calendar endpoint; a
     * null orgLevels omits that parameter from the URL.
     */
    @GET("/leave/calendar")
    suspend fun doGetLeaveRecords(
        @Query("year") YEAR: Int,
        @Query("month") MONTH: Int,
        @Query("viewMyLeave") VIEW_MY_LEAVES: Boolean,
        @Query("orgLevels") ORG_LEVELS: String?
    ): Response<DefultArrayResponse>


    /**
     * A null status is omitted from the query string rather than sent as an empty value.
     */
    @GET("/leave/cancellist")
    suspend fun doGetCancelLeaveRecords(
        @Query("leaveYear") LEAVE_YEAR: Int,
        @Query("leaveTypeCode") LEAVE_TYPE_CODE: Int,
        @Query("status") STATUS: String?
    ): Response<DefultArrayResponse>


    /**
     * The identifiers travel as query parameters, not in a body; the response body has no declared
     * shape.
     */
    @DELETE("/leave/cancelrequest")
    suspend fun doCancelLeaveRecordsRequest(
        @Query("requestId") REQUEST_ID: Int,
        @Query("leaveEntryCode") LEAVE_ENTRY_CODE: Int,
        @Query("baseType") BASE_TYPE: String?
    ): Response<Any>


    /**
     * Takes no arguments; the result is a single object envelope.
     */
    @GET("/leave/defaultpolicy")
    suspend fun doGetDefaultYear(): Response<DefultObjectResponse>


    /**
     * The year is passed as a plain integer query value, for example leaveYear=2024.
     */
    @GET("/leave/types")
    suspend fun doGetLeaveTypes(
        @Query("leaveYear") LEAVE_YEAR: Int
    ): Response<DefultArrayResponse>


    @GET("/leave/allocations")
    suspend fun doGetLeaveAllocationTypes(
        @Query("leaveYear") LEAVE_YEAR: Int
    ): Response<DefultArrayResponse>


    /**
     * Sends exactly the same request as doGetLeaveAllocationTypes; only the method name differs.
     */
    @GET("/leave/allocations")
    suspend fun doGetCancelLeaveTypes(
        @Query("leaveYear") LEAVE_YEAR: Int
    ): Response<DefultArrayResponse>


    /**
     * employeeId is substituted into the path segment, for example 42 gives
     * /leave/allocations/employee/42.
     */
    @GET("/leave/allocations/employee/{employeeId}")
    suspend fun doGetTeamLeaveAllocationTypes(
        @Path("employeeId") EMPLOYEE_ID: Int,
        @Query("leaveYear") LEAVE_YEAR: Int
    ): Response<DefultArrayResponse>


    @GET("/leave/lieudates")
    suspend fun doGetLieuLeaveDays(
        @Query("leaveYear") LEAVE_YEAR: Int
    ): Response<DefultArrayResponse>


    @GET("/leave/dayoff")
    suspend fun doGetDayOffLeaveDays(
        @Query("leaveYear") LEAVE_YEAR: Int
    ): Response<DefultArrayResponse>


    /**
     * Either date may be null, which removes that parameter from the request.
     */
    @GET("/leave/whoelseonleave")
    suspend fun doGetWhoElseLeaves(
        @Query("startDate") START_DATE: String?,
        @Query("endDate") END_DATE: String?
    ): Response<DefultObjectResponse>


    @GET("/leave/reasontypes")
    suspend fun doGetLeaveReasonTypes(
        @Query("leaveTypeCode") LEAVE_TYPE_CODE: Int
    ): Response<DefultArrayResponse>


    /**
     * The reply is an object envelope, unlike the team summary below, which returns an array.
     */
    @GET("/leave/leavesummary")
    suspend fun doGetLeaveHistory(
        @Query("leaveYear") LEAVE_YEAR: Int,
        @Query("leaveTypeCode") LEAVE_TYPE_CODE: Int
    ): Response<DefultObjectResponse>


    /**
     * Same query as doGetLeaveHistory, with the employee selected by the path segment instead.
     */
    @GET("/leave/leavesummary/team/{employeeId}")
    suspend fun doGetTeamLeaveHistory(
        @Path("employeeId") EMPLOYEE_ID: Int,
        @Query("leaveYear") LEAVE_YEAR: Int,
        @Query("leaveTypeCode") LEAVE_TYPE_CODE: Int
    ): Response<DefultObjectResponse>


    @GET("/leave/leavesummary/team")
    suspend fun doGetTeamLeaveSummary(
        @Query("leaveYear") LEAVE_YEAR: Int,
        @Query("leaveMonth") LEAVE_MONTH: Int
    ): Response<DefultArrayResponse>


    /**
     * Lives under /profile rather than /leave; null search fields or text are left out of the
     * query.
     */
    @GET("/profile/coveringperson")
    suspend fun doGetCoveringPersons(
        @Query("searchFields") SEARCH_FIELDS: String?,
        @Query("searchText") SEARCH_TEXT: String?
    ): Response<DefultArrayResponse>


    @GET("/leave/clinic-hospitals")
    suspend fun doGetClinicalTypes(
        @Query("leaveTypeCode") LEAVE_TYPE_CODE: Int
    ): Response<DefultArrayResponse>


    /**
     * The header map is added to this call only, alongside any headers the client sets globally.
     */
    @GET("/workflow")
    suspend fun doGetWorkflows(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") MODULE_ID: Int,
        @Query("objectId") OBJECT_ID: Int,
        @Query("modelType") MODEL_TYPE: Int,
        @Query("allowOverrideWorkflows") ALLOW_OVERRIDE_WORKFLOWS: Boolean
    ): Response<DefultArrayResponse>


    /**
     * Identical request to doGetWorkflows, kept as a separate entry point for the cancel flow.
     */
    @GET("/workflow")
    suspend fun doGetCancelLeaveWorkflows(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") MODULE_ID: Int,
        @Query("objectId") OBJECT_ID: Int,
        @Query("modelType") MODEL_TYPE: Int,
        @Query("allowOverrideWorkflows") ALLOW_OVERRIDE_WORKFLOWS: Boolean
    ): Response<DefultArrayResponse>


    /**
     * Identical request to doGetWorkflows, kept as a separate entry point for the short leave
     * flow.
     */
    @GET("/workflow")
    suspend fun doGetShortLeaveRequestWorkflows(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") MODULE_ID: Int,
        @Query("objectId") OBJECT_ID: Int,
        @Query("modelType") MODEL_TYPE: Int,
        @Query("allowOverrideWorkflows") ALLOW_OVERRIDE_WORKFLOWS: Boolean
    ): Response<DefultArrayResponse>


    /**
     * Looks up approvers for one level of one workflow, both given as integer query values.
     */
    @GET("/workflow/approver")
    suspend fun doGetApprovers(
        @HeaderMap headers: Map<String, String>,
        @Query("workflowId") WORKFLOW_ID: Int,
        @Query("levelId") LEVEL_ID: Int
    ): Response<DefultArrayResponse>


    @GET("/workflow/approver")
    suspend fun doGetCancelLeaveApprovers(
        @HeaderMap headers: Map<String, String>,
        @Query("workflowId") WORKFLOW_ID: Int,
        @Query("levelId") LEVEL_ID: Int
    ): Response<DefultArrayResponse>


    @GET("/workflow/approver")
    suspend fun doGetShortLeaveRequestApprovers(
        @HeaderMap headers: Map<String, String>,
        @Query("workflowId") WORKFLOW_ID: Int,
        @Query("levelId") LEVEL_ID: Int
    ): Response<DefultArrayResponse>


    /**
     * Sends the same five-value request as the two form validation methods below.
     */
    @GET("/form/validate")
    suspend fun doGetFormValidate(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") MODULE_ID: Int,
        @Query("objectId") OBJECT_ID: Int,
        @Query("modelType") MODEL_TYPE: Int,
        @Query("actionType") ACTION_TYPE: Int
    ): Response<DefultObjectResponse>


    @GET("/form/validate")
    suspend fun doGetCancelLeaveFormValidate(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") MODULE_ID: Int,
        @Query("objectId") OBJECT_ID: Int,
        @Query("modelType") MODEL_TYPE: Int,
        @Query("actionType") ACTION_TYPE: Int
    ): Response<DefultObjectResponse>


    @GET("/form/validate")
    suspend fun ShortLeaveRequestFormValidate(
        @HeaderMap headers: Map<String, String>,
        @Query("moduleId") MODULE_ID: Int,
        @Query("objectId") OBJECT_ID: Int,
        @Query("modelType") MODEL_TYPE: Int,
        @Query("actionType") ACTION_TYPE: Int
    ): Response<DefultObjectResponse>


    /**
     * Same parameters as doGetLeaveRecords but hits the list endpoint.
     */
    @GET("/leave/list")
    suspend fun doGetLeaveListRecords(
        @Query("year") YEAR: Int,
        @Query("month") MONTH: Int,
        @Query("viewMyLeave") VIEW_MY_LEAVES: Boolean,
        @Query("orgLevels") ORG_LEVELS: String?
    ): Response<DefultArrayResponse>


    /**
     * These query keys begin with capitals, unlike the other endpoints; the three half-day flags
     * are sent as true or false.
     */
    @GET("/leave/noofdays")
    suspend fun doCalculateLeaveDays(
        @Query("LeaveTypeCode") LEAVE_TYPE_CODE: Int,
        @Query("LeaveReasonCode") LEAVE_REASON_CODE: Int,
        @Query("StartDate") START_DATE: String?,
        @Query("EndDate") END_DATE: String?,
        @Query("StartingHalfDay") STARTING_HALF_DAY: Boolean,
        @Query("EndingHalfDay") ENDING_HALF_DAY: Boolean,
        @Query("StartingSecondHalf") STARTING_SECOND_HALF: Boolean
    ): Response<DefultObjectResponse>


    /**
     * Every time and date value is nullable, and each null one is dropped from the query.
     */
    @GET("/leave/noofhours")
    suspend fun doCalculateLeaveHours(
        @Query("leaveDate") LEAVE_DATE: String?,
        @Query("fromDate") FROM_DATE: String?,
        @Query("fromTime") FROM_TIME: String?,
        @Query("toDate") TO_DATE: String?,
        @Query("toTime") TO_TIME: String?
    ): Response<DefultObjectResponse>


    /**
     * objectIds is a single string value, so any grouping of several ids must already be encoded
     * in it.
     */
    @GET("/mobile/rolerightlist")
    suspend fun doGetMobileRoleRights(
        @Query("objectIds") OBJECT_IDS: String?
    ): Response<DefultArrayResponse>


    /**
     * Uses PUT, and the response is the envelope for a reply with no data.
     */
    @PUT("/leave/validate")
    suspend fun doValidateRequest(
        @Body requestBody: com.google.gson.JsonObject?
    ): Response<DataNullResponse>


    @POST("/document/upload")
    suspend fun doFileUpload(
        @Body requestBody: com.google.gson.JsonObject?
    ): Response<DefultObjectResponse>


    /**
     * Shares its endpoint and body type with the cancel and short leave workflow saves below.
     */
    @POST("/workflow/request")
    suspend fun doSaveWorkflowRequest(
        @Body requestBody: com.google.gson.JsonObject?
    ): Response<Any>


    /**
     * The JSON body is sent as given; a null body leaves Retrofit nothing to serialize.
     */
    @POST("/leave/request")
    suspend fun doSaveLeaveRequest(
        @Body requestBody: com.google.gson.JsonObject?
    ): Response<Any>


    @POST("/workflow/request")
    suspend fun doSaveCancelLeaveWorkflowRequest(
        @Body requestBody: com.google.gson.JsonObject?
    ): Response<Any>


    @POST("/workflow/request")
    suspend fun doSaveShortLeaveRequestWorkflowRequest(
        @Body requestBody: com.google.gson.JsonObject?
    ): Response<Any>


    /**
     * Writes to /shortleave rather than /leave, with a response body of undeclared shape.
     */
    @POST("/shortleave/request")
    suspend fun doSaveShortLeaveRequest(
        @Body requestBody: com.google.gson.JsonObject?
    ): Response<Any>


    /**
     * This body type is com.google.gson.JsonArray, unlike the com.google.gson.JsonObject bodies the other writes send.
     */
    @POST("/leave/hourlyleave")
    suspend fun doSaveAHourlyLeaveTimeChange(
        @Body requestBody: com.google.gson.JsonArray?
    ): Response<DefultObjectResponse>
}
