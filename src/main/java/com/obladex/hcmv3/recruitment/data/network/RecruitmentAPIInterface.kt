/*
 * Declares the Retrofit service for the recruitment module. It covers lookup searches, reading,
 * saving and deleting requisitions, document upload and view, and workflow, approver and
 * workflow-request calls. Retrofit builds the implementation, and each suspend function makes one
 * HTTP call. Each returns the raw Response, so callers check the status code and body themselves.
 * Three endpoints return Response<Any> and leave the body untyped; the rest wrap their data in
 * DefultArrayResponse, DefultObjectResponse or DataIntResponse.
 */
package com.obladex.hcmv3.recruitment.data.network

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import retrofit2.http.Header
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

/**
 * Suspending endpoints of the recruitment module. Every path begins with a slash, and each call
 * yields a Response whose payload type differs per endpoint.
 */
interface RecruitmentAPIInterface {

    /**
     * With a leading slash, Retrofit resolves the path from the host root of the base URL, so any
     * path segments in the base URL are dropped; searchText is URL-encoded into the query string.
     */
    @GET("/common/designations")
    suspend fun doGetDesignation(@Query("searchText") searchText: String): Response<DefultArrayResponse>

    @GET("/common/employees")
    suspend fun doGetEmployeesList(@Query("searchText") searchText: String): Response<DefultArrayResponse>

    @GET("/common/jobdescription")
    suspend fun doGetJobDescription(@Query("searchText") searchText: String): Response<DefultArrayResponse>

    /**
     * Both values go into the query, so level=2 and levelId=15 produce
     * /common/orgstructure?level=2&levelId=15.
     */
    @GET("/common/orgstructure")
    suspend fun doGetOrgLevel(
        @Query("level") level: Int,
        @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>

    /**
     * A Boolean query value is sent as the text "true" or "false".
     */
    @GET("/common/positionstructures")
    suspend fun doGetPositions(
        @Query("isAllPosition") isAllPosition: Boolean,
        @Query("searchText") searchText: String
    ): Response<DefultArrayResponse>

    @GET("/requisitionrequest/tags")
    suspend fun doGetTags(@Query("searchText") searchText: String): Response<DefultArrayResponse>

    @GET("/requisitionrequest/searchrequisition")
    suspend fun doGetRequisitionList(
        @Query("year") year: Int,
        @Query("searchText") searchText: String
    ): Response<DefultArrayResponse>

    @GET("/requisitionrequest/replaceemployees")
    suspend fun doGetReplaceEmp(@Query("recruitmentRequisitionCode") recruitmentRequisitionCode: Int): Response<DefultArrayResponse>

    /**
     * The same path serves read, save and delete; only the HTTP method tells them apart, and
     * delete keys on rrfCode rather than recruitmentRequisitionCode.
     */
    @GET("/requisitionrequest")
    suspend fun doGetRequisitionData(@Query("recruitmentRequisitionCode") recruitmentRequisitionCode: Int): Response<DefultObjectResponse>

    @GET("/document/view")
    suspend fun doGetReqAttachments(@Query("documentCode") documentCode: Int): Response<DefultObjectResponse>

    /**
     * replaceEmps and orgLevels are plain strings, so callers must serialize any lists into one
     * value first; each is sent as a single encoded parameter.
     */
    @GET("/requisitionrequest/empselector")
    suspend fun doGetSearchReplaceEmp(
        @Query("customParam") customParam: String,
        @Query("isAssigned") isAssigned: Boolean,
        @Query("replaceEmps") replaceEmps: String,
        @Query("orgLevels") orgLevels: String,
        @Query("searchText") searchText: String
    ): Response<DefultObjectResponse>

    /**
     * positionIds is one string, and the body stays untyped, so callers can rely only on the
     * status or inspect the raw body.
     */
    @GET("/requisitionrequest/rrfpositionsvalidation")
    suspend fun doGetPositionsValidate(@Query("positionIds") positionIds: String): Response<Any>

    /**
     * The positionId replaces the {positionId} segment, so 42 gives /common/positionstructures/42.
     */
    @GET("/common/positionstructures/{positionId}")
    suspend fun doGetPositionsValidateData(@Path("positionId") positionId: Int): Response<DefultObjectResponse>

    @POST("/document/upload")
    suspend fun doFileUpload(@Body body: JsonObject): Response<DefultObjectResponse>

    /**
     * This is a PUT despite the doGet name: it sends the JsonObject body and reads back one
     * object.
     */
    @PUT("/requisitionrequest/manpowerbudget")
    suspend fun doGetManPower(@Body body: JsonObject): Response<DefultObjectResponse>

    @GET("/requisitionrequest/designationlevelmapping")
    suspend fun doGetDesLevelMap(@Query("designationCode") designationCode: Int): Response<DefultArrayResponse>

    /**
     * Request bodies here reuse JsonObject as the payload type. A successful save yields a
     * DataIntResponse.
     */
    @POST("/requisitionrequest")
    suspend fun doSaveRequisitionRequest(@Body body: JsonObject): Response<DataIntResponse>

    @DELETE("/requisitionrequest")
    suspend fun doDeleteRecruitmentRequisitionRequest(@Query("rrfCode") rrfCode: Int): Response<Any>

    @GET("/profile/designation/{employeeCode}")
    suspend fun doGetReportDes(@Path("employeeCode") employeeCode: Int): Response<DefultObjectResponse>

    @GET("/workflow")
    suspend fun doGetRecruitmentRequisitionRequestWorkflows(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): Response<DefultArrayResponse>

    /**
     * Approvers are fetched for one workflowId and levelId and take the same per-call header map
     * as the workflow list.
     */
    @GET("/workflow/approver")
    suspend fun doGetRecruitmentRequisitionRequestApprovers(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int): Response<DefultArrayResponse>

    /**
     * The caller builds the workflow request body, and the untyped response leaves success to be
     * judged from the status.
     */
    @POST("/workflow/request")
    suspend fun doSaveRecruitmentRequisitionRequestWorkflowRequest(@Body body: JsonObject): Response<Any>
}
