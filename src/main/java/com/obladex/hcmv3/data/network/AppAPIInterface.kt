/*
 * Retrofit service declarations for the app's backend, where each method maps to one HTTP
 * endpoint. The suspend methods return a Response wrapping DefultArrayResponse or
 * DefultObjectResponse, so callers check the status and body themselves. Paths that start with a
 * slash resolve from the host root of the base URL, while createuser resolves relative to the base
 * URL's path. JsonObject bodies are serialized by the Retrofit instance's converter.
 */
package com.obladex.hcmv3.data.network

import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.common.data.network.responses.GlobalResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.google.gson.JsonObject

interface AppAPIInterface {

    /**
     * Form-encoded POST that returns a Call instead of suspending, so the caller must execute or
     * enqueue it.
     */
    @FormUrlEncoded
    @POST("createuser")
    fun createUser(
        @Field("email") email: String,
        @Field("name") name: String,
        @Field("password") password: String,
        @Field("school") school: String
    ): Call<GlobalResponse>

    @GET("/common/menu")
    suspend fun doGetAppMenuItems(
    ): Response<DefultArrayResponse>

    /**
     * Each argument adds its own keys= query parameter, so thirteen keys values are sent in
     * parameter order, as in ?keys=a&keys=b. The Kotlin parameter names do not reach the URL.
     */
    @GET("/common/appsetting/list")
    suspend fun doGetAppSetting(
        @Query("keys") DSScore: String,
       @Query("keys") DPAMore: String,
        @Query("keys") AGBComparison: String,
        @Query("keys") HideComarisonButton: String,
        @Query("keys") DisplayFormOnDashboard: String,
        @Query("keys") HideAbsSchFlipFlop: String,
       @Query("keys") HideAbsSchTabUnderTeamStaffProfile: String,
        @Query("keys") HideAppraisalPrintPreview: String,
        @Query("keys") HideDashboardAppraisalButton: String,
        @Query("keys") LoginChkDisableCompsWithInAct: String,
        @Query("keys") HideProjStifflFlipFlop: String,
        @Query("keys") HideMenuIcons: String,
        @Query("keys") ShowComplInDashAppr: String,
    ): Response<DefultArrayResponse>

    /** The same list for the seven keys DashboardRepository.getAppSettings asks for. */
    @GET("/common/appsetting/list")
    suspend fun doGetAppSetting(
        @Query("keys") key1: String, @Query("keys") key2: String, @Query("keys") key3: String, @Query("keys") key4: String,
        @Query("keys") key5: String, @Query("keys") key6: String, @Query("keys") key7: String
    ): Response<DefultArrayResponse>


    /**
     * Sends the platform name and version as query parameters and gets back a single object.
     */
    @GET("/common/version")
    suspend fun doGetAppUpdateStatus(
        @Query("os") os: String,
        @Query("version") version: String
    ): Response<DefultObjectResponse>


    @GET("/noticeboard/documents")
    suspend fun doGetConsentRequired(
    ): Response<DefultArrayResponse>

    @GET("/common/logo")
    suspend fun doGetCustomLogo(
    ): Response<DefultObjectResponse>

    @GET("/timelogs/faceauth")
    suspend fun doGetFaceAuthId(
    ): Response<DefultObjectResponse>


    /**
     * PUT with a JSON body, even though the method name begins with doGet.
     */
    @PUT("/home/initialloading")
    suspend fun doGetInitialDetails(
         @Body aprovalResponse: JsonObject

    ): Response<DefultObjectResponse>

    /**
     * leaveYear is sent as a number in the query.
     */
    @GET("/leave/allocations")
    suspend fun doGetLeaveAllocationTypes(
        @Query("leaveYear") leaveYear: Int
    ): Response<DefultArrayResponse>

    @GET("/useradmin/faceauthrights")
    suspend fun doGetMobileFaceRecognitionRights(
    ): Response<DefultObjectResponse>

    /**
     * objectIds is sent as one query value, so several ids must already be combined into one
     * string.
     */
    @GET("/Common/NotificationCount/filter")
    suspend fun doGetNotificationsCount(
        @Query("objectIds") objectIds: String
    ): Response<DefultObjectResponse>


    @GET("/goalassessment/assessment")
    suspend fun doGetPerformanceStatus(
    ): Response<DefultObjectResponse>

    @GET(" /profile")
    suspend fun doGetProfile(
    ): Response<DefultObjectResponse>

    @GET("/timelogs/currentinfo")
    suspend fun doGetShift(
        @Query("date") date: String
    ): Response<DefultObjectResponse>

    @GET("/common/terminated")
    suspend fun doGetSystemTerminate(
    ): Response<DefultObjectResponse>

    @GET("/timeline")
    suspend fun doGetTimeline(
        @Query("year") year: Int
    ): Response<DefultArrayResponse>


    /**
     * Both values go in the query; sameLevel is sent as true or false.
     */
    @GET("/common/whoareonleave")
    suspend fun doGetWhoElseLeaves(
        @Query("startDate") date: String,
        @Query("sameLevel") sameLevel: Boolean
    ): Response<DefultArrayResponse>

    /**
     * Deregistration uses POST, while registration below uses PUT.
     */
    @POST("/pushnotification/deregister")
    suspend fun doPushDeRegister(
        @Body aprovalResponse: JsonObject
    ): Response<DefultObjectResponse>

    @PUT("/pushnotification/register")
    suspend fun doSaveRegistrationToken(
         @Body aprovalResponse: JsonObject

    ): Response<DefultObjectResponse>

    @POST("/timelogs/save")
    suspend fun doSaveTimeInOut(
         @Body aprovalResponse: JsonObject
    ): Response<DefultObjectResponse>



}
