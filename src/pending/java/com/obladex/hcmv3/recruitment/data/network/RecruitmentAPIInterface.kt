package com.obladex.hcmv3.recruitment.data.network

import com.google.gson.JsonObject
import app.network.http.Body
import app.network.http.DELETE
import app.network.http.GET
import app.network.http.Header
import app.network.http.POST
import app.network.http.PUT
import app.network.http.Path
import app.network.http.Query
import app.network.models.ApiResponse
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

/**
 * Suspending endpoints of the recruitment module. Every path begins with a slash, and each call
 * yields an ApiResponse whose payload type differs per endpoint.
 */
interface RecruitmentAPIInterface {

    @GET("/common/designations")
    suspend fun doGetDesignation(@Query("searchText") searchText: String): ApiResponse<DefultArrayResponse>

    @GET("/common/employees")
    suspend fun doGetEmployeesList(@Query("searchText") searchText: String): ApiResponse<DefultArrayResponse>

    @GET("/common/jobdescription")
    suspend fun doGetJobDescription(@Query("searchText") searchText: String): ApiResponse<DefultArrayResponse>

    @GET("/common/orgstructure")
    suspend fun doGetOrgLevel(
        @Query("level") level: Int,
        @Query("levelId") levelId: Int
    ): ApiResponse<DefultArrayResponse>

    @GET("/common/positionstructures")
    suspend fun doGetPositions(
        @Query("isAllPosition") isAllPosition: Boolean,
        @Query("searchText") searchText: String
    ): ApiResponse<DefultArrayResponse>

    @GET("/requisitionrequest/tags")
    suspend fun doGetTags(@Query("searchText") searchText: String): ApiResponse<DefultArrayResponse>

    @GET("/requisitionrequest/searchrequisition")
    suspend fun doGetRequisitionList(
        @Query("year") year: Int,
        @Query("searchText") searchText: String
    ): ApiResponse<DefultArrayResponse>

    @GET("/requisitionrequest/replaceemployees")
    suspend fun doGetReplaceEmp(@Query("recruitmentRequisitionCode") recruitmentRequisitionCode: Int): ApiResponse<DefultArrayResponse>

    @GET("/requisitionrequest")
    suspend fun doGetRequisitionData(@Query("recruitmentRequisitionCode") recruitmentRequisitionCode: Int): ApiResponse<DefultObjectResponse>

    @GET("/document/view")
    suspend fun doGetReqAttachments(@Query("documentCode") documentCode: Int): ApiResponse<DefultObjectResponse>

    /**
     * replaceEmps and orgLevels each go as one query string, so the caller must join any list into
     * a single value before calling.
     */
    @GET("/requisitionrequest/empselector")
    suspend fun doGetSearchReplaceEmp(
        @Query("customParam") customParam: String,
        @Query("isAssigned") isAssigned: Boolean,
        @Query("replaceEmps") replaceEmps: String,
        @Query("orgLevels") orgLevels: String,
        @Query("searchText") searchText: String
    ): ApiResponse<DefultObjectResponse>

    /**
     * The payload is typed Any, so the caller has to read the validation result from the response
     * itself.
     */
    @GET("/requisitionrequest/rrfpositionsvalidation")
    suspend fun doGetPositionsValidate(@Query("positionIds") positionIds: String): ApiResponse<Any>

    @GET("/common/positionstructures/{positionId}")
    suspend fun doGetPositionsValidateData(@Path("positionId") positionId: Int): ApiResponse<DefultObjectResponse>

    @POST("/document/upload")
    suspend fun doFileUpload(@Body body: JsonObject): ApiResponse<DefultObjectResponse>

    /**
     * A PUT with a request body, even though the name starts with "Get".
     */
    @PUT("/requisitionrequest/manpowerbudget")
    suspend fun doGetManPower(@Body body: JsonObject): ApiResponse<DefultObjectResponse>

    @GET("/requisitionrequest/designationlevelmapping")
    suspend fun doGetDesLevelMap(@Query("designationCode") designationCode: Int): ApiResponse<DefultArrayResponse>

    /**
     * Request bodies here reuse JsonObject as the payload type. A successful save yields a
     * DataIntResponse.
     */
    @POST("/requisitionrequest")
    suspend fun doSaveRequisitionRequest(@Body body: JsonObject): ApiResponse<DataIntResponse>

    /**
     * The key is "rrfCode", not the "recruitmentRequisitionCode" key that the GET endpoints use.
     */
    @DELETE("/requisitionrequest")
    suspend fun doDeleteRecruitmentRequisitionRequest(@Query("rrfCode") rrfCode: Int): ApiResponse<Any>

    @GET("/profile/designation/{employeeCode}")
    suspend fun doGetReportDes(@Path("employeeCode") employeeCode: Int): ApiResponse<DefultObjectResponse>

    @GET("/workflow")
    suspend fun doGetRecruitmentRequisitionRequestWorkflows(
        @Header headers: Map<String, @JvmSuppressWildcards String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): ApiResponse<DefultArrayResponse>

    /**
     * Takes the same header map as the workflow lookup.
     */
    @GET("/workflow/approver")
    suspend fun doGetRecruitmentRequisitionRequestApprovers(
        @Header headers: Map<String, @JvmSuppressWildcards String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") levelId: Int): ApiResponse<DefultArrayResponse>

    @POST("/workflow/request")
    suspend fun doSaveRecruitmentRequisitionRequestWorkflowRequest(@Body body: JsonObject): ApiResponse<Any>
}
