/*
 * Declares the Retrofit endpoints for time logging: capture types, the geofence setting, saving a
 * face-auth id and location capture logs, current shift info, saving time in or out, and in/out
 * status. Each is a suspend call that returns a Response, so callers check the HTTP status and
 * body themselves rather than getting an exception for an error status.
 */
package com.obladex.hcmv3.time.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.google.gson.JsonObject

interface TimeAPIInterface {

    @GET("/timelogs/capturetypes")
    suspend fun doGetUserCaptureTypes() : Response<DefultArrayResponse>


    @GET("/timelogs/geofence")
    suspend fun doGetUserEnableLocation(@Query("employeeCode") employeeCode : Int) : Response<DefultObjectResponse>

    @POST("/timelogs/faceauth")
    suspend fun doSaveFaceAuthId(@Body body:JsonObject) : Response<DefultObjectResponse>

    @POST("/timelogs/savelocationcapturelog")
    suspend fun doSaveLocationcapturelog(@Body body:JsonObject) : Response<DefultObjectResponse>

    @GET("/timelogs/currentinfo")
    suspend fun doGetShift(@Query("date") currentinfo: String): Response<DefultObjectResponse>

    @POST("/timelogs/save")
    suspend fun doSaveTimeInOut(@Body body:JsonObject) : Response<DefultObjectResponse>

    /**
     * All four query values are sent as given, and Retrofit writes the two booleans as "true" or
     * "false".
     */
    @GET("/timelogs/inoutstatus")
    suspend fun doGetTimeLogStatusData(@Query("employeeCode") employeeCode : Int,@Query("date") date: String,@Query("timeLogOnly") timeLogOnly: Boolean,@Query("checkInOut") checkInOut: Boolean): Response<DefultObjectResponse>




}
