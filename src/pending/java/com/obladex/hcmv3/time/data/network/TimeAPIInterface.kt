package com.obladex.hcmv3.time.data.network

import Da.M_2
import Fa.Body
import Fa.GET
import Fa.POST
import Fa.Query
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import w5.o_2

/**
 * Time-log endpoints. Every call is a suspend function, so it must be called from a coroutine.
 */
interface TimeAPIInterface {

    @GET("/timelogs/capturetypes")
    suspend fun doGetUserCaptureTypes() : M_2<DefultArrayResponse>


    @GET("/timelogs/geofence")
    suspend fun doGetUserEnableLocation(@Query("employeeCode") employeeCode : Int) : M_2<DefultObjectResponse>

    @POST("/timelogs/faceauth")
    suspend fun doSaveFaceAuthId(@Body body:o_2) : M_2<DefultObjectResponse>

    @POST("/timelogs/savelocationcapturelog")
    suspend fun doSaveLocationcapturelog(@Body body:o_2) : M_2<DefultObjectResponse>

    /**
     * The parameter is named currentinfo, but its value is sent under the "date" query key.
     */
    @GET("/timelogs/currentinfo")
    suspend fun doGetShift(@Query("date") currentinfo: String): M_2<DefultObjectResponse>

    @POST("/timelogs/save")
    suspend fun doSaveTimeInOut(@Body body:o_2) : M_2<DefultObjectResponse>

    /**
     * All four values go in the query string, and the two flags are sent as plain Booleans.
     */
    @GET("/timelogs/inoutstatus")
    suspend fun doGetTimeLogStatusData(@Query("employeeCode") employeeCode : Int,@Query("date") date: String,@Query("timeLogOnly") timeLogOnly: Boolean,@Query("checkInOut") checkInOut: Boolean): M_2<DefultObjectResponse>




}
