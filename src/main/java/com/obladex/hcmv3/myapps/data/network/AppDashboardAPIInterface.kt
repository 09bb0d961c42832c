/*
 * Declares one Retrofit suspend call that fetches the external apps list as a DefultArrayResponse
 * wrapped in a Retrofit Response.
 */
package com.obladex.hcmv3.myapps.data.network

import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import retrofit2.Response
import retrofit2.http.GET

interface AppDashboardAPIInterface {

    @GET("/externalapps")
    suspend fun doGetAppDashboardList() : Response<DefultArrayResponse>

}
