/*
 * Declares Retrofit suspend endpoints for payslips: the list of slip types, held employees for a
 * slip type and pay period, one month's payslip details, and a single payslip viewed by id. Each
 * call returns the raw Retrofit Response, so callers check the status and body themselves.
 */
package com.obladex.hcmv3.mideria.data.network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

interface PayslipPDFAPIInterface {
    @GET("/PaySlip/types")
    suspend fun doGetPayslipTypesItems() : Response<DefultArrayResponse>

    @GET("/PaySlip/HoldEmployees")
    suspend fun doGetPayslipAllow(
        @Query("slipType") slipType: String,
        @Query("payPeriodYear") payPeriodYear: Int,
        @Query("payPeriodMonth") payPeriodMonth: Int
    ) : Response<DefultObjectResponse>

    @GET("/PaySlip/month")
    suspend fun doGetPayslipDetails(
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("slipType") slipType: String
    ) : Response<DefultObjectResponse>

    @GET("/PaySlip/view")
    suspend fun doGetPayslipView(
        @Query("payslipId") payslipId: String
    ) : Response<DefultObjectResponse>

}
