/*
 * Retrofit service for the meal screens. Three GET calls read a meal list, workflow approvers and
 * workflows, and one POST sends a workflow request as raw JSON. Each call is a suspend function
 * that returns a Response, so callers check the HTTP status themselves.
 */
package com.obladex.hcmv3.meal.data.network

import com.google.gson.JsonObject
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query

interface MealAPIInterface {

    @GET("/goalassessment/goals")
    suspend fun doGetMealList(
        @Query("employeeId") empId: String,
    ): Response<DefultObjectResponse>

    /**
     * Each entry of inputHeader is sent as a request header, alongside the workflow id and level
     * query parameters.
     */
    @GET("/workflow/approver")
    suspend fun doGetMealRequestApprovers(
        @HeaderMap inputHeader: Map<String, String>,
        @Query("workflowId") workflowId: Int,
        @Query("levelId") level: Int
    ): Response<DefultArrayResponse>

    @GET("/workflow")
    suspend fun doGetMealRequestWorkflows(
        @HeaderMap inputHeader: Map<String, String>,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("modelType") modelType: Int,
        @Query("allowOverrideWorkflows") allowOverrideWorkflows: Boolean
    ): Response<DefultArrayResponse>

    @POST("/workflow/request")
    suspend fun doSaveMealRequestWorkflowRequest(
        @Body requestData: JsonObject
    ): Response<Any>
}
