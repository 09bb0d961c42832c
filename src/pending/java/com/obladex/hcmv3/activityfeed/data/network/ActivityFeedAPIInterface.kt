package com.obladex.hcmv3.activityfeed.data.network

import Da.M_2
import Fa.Body
import Fa.DELETE
import Fa.GET
import Fa.POST
import Fa.Path
import Fa.Query
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import requests.ActivityFeedRequest

interface ActivityFeedAPIInterface {

    @POST("/activityfeed")
    suspend fun doAddNewActivityFeedItemRequest(@Body activityFeedRequest: ActivityFeedRequest): M_2<DefultObjectResponse>

    @POST("/activityfeed/like")
    suspend fun doAddLikeToItemsRequest(@Body itemId: Int): M_2<DefultObjectResponse>

    @POST("/activityfeed/comment/like")
    suspend fun doAddLikeToCommentItemsRequest(@Body itemCommentActivityFeedItem: ActivityFeedRequest): M_2<DefultObjectResponse>

    @POST("/activityfeed/comment")
    suspend fun doAddCommentsToItemsRequest(@Body itemCommentActivityFeedItem: ActivityFeedRequest): M_2<DefultObjectResponse>


    /**
     * Only this call types its result as M_2<Any>, so the reply is not read as a
     * DefultObjectResponse.
     */
    @DELETE("/activityfeed/{id}")
    suspend fun doDeleteActivityFeedItemsRequest(@Path("id") id: Int): M_2<Any>

    @GET("/activityfeed/types")
    suspend fun doGetActivityFeedTypes(): M_2<DefultArrayResponse>

    /**
     * The date string goes out exactly as given; the feed screen passes
     * DateHelper.getTodayMonthDayYear().
     */
    @GET("/activityfeed/list")
    suspend fun doGetActivityFeedItemsList(@Query("date") todayStr: String): M_2<DefultObjectResponse>

    @GET("/mobile/coreroleright")
    suspend fun doGetMobileCoreRoleRight(@Query("objectId") objectId: Int): M_2<DefultObjectResponse>

}
