/*
 * Declares the Retrofit endpoints behind the request status screens. Two of them list requests, or
 * their object details, over a date range filtered by module, object and status. The others fetch
 * one request's approval history or its reimbursement items. Each is a suspend function that
 * returns the raw Response, so callers check for success and read the body themselves.
 */
package com.obladex.hcmv3.requeststatus.data.network

import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RequestStatusAPIInterface {
    /**
     * The leading slash makes Retrofit resolve the path from the host root, ignoring any path on
     * the base URL.
     */
    @GET("/workflow/requeststatus")
    suspend fun doGetRequestStatusItemsList(
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("status") status: String
    ): Response<DefultArrayResponse>

    @GET("/workflow/objectdetails")
    suspend fun doGetRequestStatusObjectsItemsList(
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("moduleId") moduleId: Int,
        @Query("objectId") objectId: Int,
        @Query("status") status: String
    ): Response<DefultArrayResponse>

    @GET("/workflow/approvalhistory")
    suspend fun doGetApprovalHistoryItems(
        @Query("requestId") requestId: Int
    ): Response<DefultArrayResponse>

    @GET("/reimbursement/byrequest")
    suspend fun doGetRReimbursementRequestItems(
        @Query("requestId") requestId: Int, @Query("viewData") viewData: Boolean, @Query("levelId") levelId: Int
    ): Response<DefultArrayResponse>
}
