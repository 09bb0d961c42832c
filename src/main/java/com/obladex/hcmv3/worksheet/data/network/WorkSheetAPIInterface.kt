/*
 * Declares the Retrofit endpoints for work time sheets: fetch items for a date, save items sent as
 * a JSON body, submit a date, list categories, and delete one item. Each is a suspend function
 * returning the raw Response, so callers must check the HTTP status and body themselves.
 */
package com.obladex.hcmv3.worksheet.data.network

import com.google.gson.JsonObject
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkSheetAPIInterface {

    @GET("/worktimesheet")
    suspend fun doGetTimeSheetItemsList(
        @Query(value = "date") date: String?
    ): Response<DefultArrayResponse>

    @POST("/worktimesheet")
    suspend fun doSaveTimeSheetItemsRequest(
        @Body payload: JsonObject
    ): Response<Any>

    @POST("/worktimesheet/submit")
    suspend fun doSubmitTimeSheetItemsRequest(
        @Query(value = "date") date: String?
    ): Response<Any>

    @GET("/worktimesheet/categories")
    suspend fun doGetTimeSheetCategoriesList(): Response<DefultArrayResponse>

    /**
     * The itemId is inserted into the URL path rather than sent as a query parameter.
     */
    @DELETE("/worktimesheet/delete/{itemId}")
    suspend fun doDeleteTimeSheetItemsRequest(
        @Path("itemId") itemId: Int
    ): Response<Any>

}
