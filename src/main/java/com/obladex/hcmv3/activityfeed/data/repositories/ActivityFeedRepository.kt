package com.obladex.hcmv3.activityfeed.data.repositories

import com.google.gson.JsonObject
import com.obladex.hcmv3.activityfeed.data.network.ActivityFeedAPIInterface
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse

class ActivityFeedRepository(private val api: ActivityFeedAPIInterface) : SafeApiRequest() {

    /**
     * currentDate is forwarded unchanged, so its format is left to the caller and the API.
     */
    suspend fun getActivityFeedItemsList(currentDate: String): DefultObjectResponse {
        return apiRequest { api.doGetActivityFeedItemsList(currentDate) }
    }

    suspend fun getActivityFeedTypes(): DefultArrayResponse {
        return apiRequest { api.doGetActivityFeedTypes() }
    }

    suspend fun addNewActivityFeedItem(saveObject: JsonObject): DefultObjectResponse {
        return apiRequest { api.doAddNewActivityFeedItemRequest(saveObject) }
    }

    /**
     * Unlike the other add calls, this passes a bare Int to the API instead of a JsonObject.
     */
    suspend fun addLikeToItems(saveObject: Int): DefultObjectResponse {
        return apiRequest { api.doAddLikeToItemsRequest(saveObject) }
    }
    suspend fun addCommentsToItems(saveObject: JsonObject): DefultObjectResponse {
        return apiRequest { api.doAddCommentsToItemsRequest(saveObject) }
    }
    suspend fun addLikeToCommentItems(saveObject: JsonObject): DefultObjectResponse {
        return apiRequest { api.doAddLikeToCommentItemsRequest(saveObject) }
    }
    /**
     * The return type is inferred from apiRequest rather than declared, unlike the other calls.
     */
    suspend fun deleteActivityFeedItems(feedID: Int) = apiRequest { api.doDeleteActivityFeedItemsRequest(feedID)}

    /**
     * The role's rights on the activity feed (addRight: may post). The feed's server object id is not in the code:
     * FEED_OBJECT_ID is 0, which a server answers with no rights; set it to the server's id for the feed.
     */
    suspend fun getMobileCoreRight() = apiRequest { api.doGetMobileCoreRoleRight(FEED_OBJECT_ID) }

    companion object { const val FEED_OBJECT_ID = 0 }
}
