/*
 * Declares Retrofit suspend endpoints for goal assessment: appraisal groups, an employee's goal
 * history, an appraiser's team members, and the feedback on a goal with its comments. It also has
 * two writes, one for goal progress and one for new feedback. Reads come back wrapped in array or
 * object responses, and both writes take a prebuilt Gson JsonObject body.
 */
package com.obladex.hcmv3.performance.data.network

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.obladex.hcmv3.common.data.network.responses.DataIntResponse
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

interface PerformanceAPIInterface {
    @GET("/goalassessment/appraisalgroups")
    suspend fun doGetAppraisalGroups() : Response<DefultArrayResponse>

    @GET("/goalassessment/goals")
    suspend fun doGetMyGoalHistory(
        @Query("employeeId") employeeId: String
    ) : Response<DefultObjectResponse>

    /**
     * Team members are looked up by the appraiser's numeric id, while goal history takes the
     * employee id as a string.
     */
    @GET ("/goalassessment/teammembers")
    suspend fun doGetTeamMembers(
        @Query("appraiserId") appraiserId: Int
    ) : Response<DefultArrayResponse>

    /**
     * Progress updates and new feedback send the same JsonObject body; only the method, path
     * and reply type differ.
     */
    @PUT("/goalassessment/goalprogress")
    suspend fun doUpdateProgress(
        @Body approvalResponse: JsonObject
    ):Response<DataNullResponse>

    @GET("/goalassessment/feedbacks")
    suspend fun doGetFeedbacks(
        @Query("goalId") goalId: Int
    ) : Response<DefultArrayResponse>

    /**
     * Comments need both the goal id and the feedback id, so a caller must hold the feedback item
     * as well as its goal.
     */
    @GET("/goalassessment/feedbackcomments")
    suspend fun doGetFeedbacksComments(
        @Query("goalId") goalId: Int,
        @Query("feedbackId") feedbackId: Int
    ) : Response<DefultArrayResponse>

    @POST("/goalassessment/feedback")
    suspend fun doSaveFeedback(
        @Body approvalResponse: JsonObject
    ):Response<DataIntResponse>

}
