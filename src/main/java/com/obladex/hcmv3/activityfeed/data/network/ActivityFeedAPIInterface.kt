/*
 * Declares the feed's Retrofit endpoints as suspend functions: posting new items, likes and
 * comments, deleting an item, and reading types, the dated item list and role rights. Each call
 * returns the raw Response, so callers check the status and body themselves. The paths start with
 * "/", so Retrofit resolves them against the host root rather than under any path in the base URL.
 */
package com.obladex.hcmv3.activityfeed.data.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.google.gson.JsonObject

interface ActivityFeedAPIInterface {

    @POST("/activityfeed")
    suspend fun doAddNewActivityFeedItemRequest(@Body activityFeedRequest: JsonObject): Response<DefultObjectResponse>

    /**
     * The bare Int is the whole request body and is not wrapped in a JSON object.
     */
    @POST("/activityfeed/like")
    suspend fun doAddLikeToItemsRequest(@Body itemId: Int): Response<DefultObjectResponse>

    @POST("/activityfeed/comment/like")
    suspend fun doAddLikeToCommentItemsRequest(@Body itemCommentActivityFeedItem: JsonObject): Response<DefultObjectResponse>

    @POST("/activityfeed/comment")
    suspend fun doAddCommentsToItemsRequest(@Body itemCommentActivityFeedItem: JsonObject): Response<DefultObjectResponse>


    /**
     * Only this call types its result as Response<Any>, so the reply is not read as a
     * DefultObjectResponse.
     */
    @DELETE("/activityfeed/{id}")
    suspend fun doDeleteActivityFeedItemsRequest(@Path("id") id: Int): Response<Any>

    @GET("/activityfeed/types")
    suspend fun doGetActivityFeedTypes(): Response<DefultArrayResponse>

    /**
     * The date string is passed through unchanged as the "date" query value.
     */
    @GET("/activityfeed/list")
    suspend fun doGetActivityFeedItemsList(@Query("date") todayStr: String): Response<DefultObjectResponse>

    @GET("/mobile/coreroleright")
    suspend fun doGetMobileCoreRoleRight(@Query("objectId") objectId: Int): Response<DefultObjectResponse>

}
