/*
 * Declares the Retrofit GET endpoints the team screens call as suspend functions. Each returns the
 * raw Retrofit Response around either an array-shaped or an object-shaped envelope, so callers
 * check the status and body themselves.
 */
package com.obladex.hcmv3.team.data.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

interface TeamAPIInterface {

    @GET("/team/members")
    suspend fun doGetTeamMembers(): Response<DefultArrayResponse>

    /**
     * The Int employee code is converted to text and substituted into the path segment.
     */
    @GET("/thingstodo/profile/{employeeCode}")
    suspend fun doGetThingsToDoProfile(@Path("employeeCode") employeeCode: Int): Response<DefultObjectResponse>

    @GET("/Team/attendance")
    suspend fun doGetTeamAttendanceItemsList(@Query("date") date:String): Response<DefultArrayResponse>

    @GET(" /team/members/{employeeId}")
    suspend fun doGetTeamProfile(@Path("employeeId") employeeId:String): Response<DefultObjectResponse>

    @GET("/mobile/rolerightlist")
    suspend fun doGetMobileRoleRights(@Query("objectIds") objectIds:String): Response<DefultArrayResponse>

}
