/*
 * Declares a suspending Retrofit call that fetches payslip data for one year and month as a raw
 * response.
 */
package com.obladex.hcmv3.payslip.data.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse

interface PayslipAPIInterface {
    @GET("/payslip/me")
    suspend fun doGetPayslips(
        @Query("year") year: Int,
        @Query("month") month: Int
        ):Response<DefultArrayResponse>
}
