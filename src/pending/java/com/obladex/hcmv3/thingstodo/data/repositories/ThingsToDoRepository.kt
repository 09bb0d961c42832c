package com.obladex.hcmv3.thingstodo.data.repositories

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.thingstodo.data.network.ThingsToDoApiInterface

/**
 * Each method wraps one api call in apiRequest and passes its arguments through unchanged; batch
 * and batchSize are not checked here.
 */
class ThingsToDoRepository(
    private val api: ThingsToDoApiInterface
) : SafeApiRequest(){

    suspend fun thingsToDoItems(batch: Int,batchSize:Int):DefultArrayResponse{
        return apiRequest { api.doGetThingsToDoItems(batch,batchSize) }
    }

    suspend fun thingsToDoItemsByType(objectId : String,batch: Int,batchSize:Int ) :DefultObjectResponse{
        return apiRequest { api.doGetThingsToDoItemsByType(objectId,batch,batchSize) }
    }

    suspend fun getWhoElseLeaves(requestId:Int) :DefultArrayResponse{
        return apiRequest { api.doGetWhoElseLeaves(requestId) }
    }

    suspend fun getLeaveAttachments(documentCode:Int) :DefultObjectResponse{
        return apiRequest { api.doGetLeaveAttachments(documentCode) }
    }

    /**
     * Declared as Any, so callers get no typed result from posting an action.
     */
    suspend fun postAction(jsonData: JsonObject) :Any{
        return apiRequest { api.dopostAction(jsonData) }
    }

}
