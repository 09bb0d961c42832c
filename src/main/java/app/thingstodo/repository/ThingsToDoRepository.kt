/*
 * Wraps remote calls in apiRequest from SafeApiRequest, so each suspend method here runs one
 * request and returns whatever apiRequest yields. Most methods pass their arguments straight to a
 * method on the api field. Three methods return Any? and call helpers that are not reached through
 * api, and they add fixed arguments of their own. The class keeps no state beyond the api
 * reference, so its methods can be called in any order.
 */
package app.thingstodo.repository

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import com.obladex.hcmv3.thingstodo.data.network.ThingsToDoApiInterface
import com.google.gson.JsonArray

/**
 * The api field is a public val set once by the constructor, and every method that names api
 * reaches the network through it.
 */
class ThingsToDoRepository(
    val api: ThingsToDoApiInterface
) : SafeApiRequest() {

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getEmployeeItems(userId: Int, type: String): Any? {
        // Passes a fixed 10 along with type and userId. The result is untyped Any?, so
        // callers must cast it.
        return apiRequest { thingsToDoItemsByTypeCoroutine(type, userId, 10) }
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getTravelRequests(userId: Int): Any? {
        // Same fixed 10 as getEmployeeItems, but with no type argument. The result is
        // also Any?.
        return apiRequest { thingsToDoItemsCoroutine(userId, 10) }
    }

    /**
     * Expression-bodied methods like this one infer their return type from apiRequest, unlike the
     * three methods declared as Any?.
     */
    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun postOtConfirmations(otConfirmations: JsonArray) = apiRequest {
        api.doPostOTConfirmations(otConfirmations)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun rrfConfirmations(rrfConfirmations: JsonObject) = apiRequest {
        api.doRRFConfirmations(rrfConfirmations)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun priorOtConfirmations(priorOtConfirmations: JsonObject) = apiRequest {
        api.doPriorOTConfirmations(priorOtConfirmations)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun claimConfirmations(priorOtConfirmations: JsonArray) = apiRequest {
        api.doClaimConfirmations(priorOtConfirmations)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun postAction(postAction: JsonObject) = apiRequest {
        api.dopostAction(postAction)
    }

    /**
     * Passes a fixed true between userId and reqId, so callers cannot choose that flag. Like
     * getEmployeeItems and getTravelRequests, it returns Any? and calls its helper without going
     * through api.
     */
    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getTeamRequests(userId: Int, reqId: Int): Any? {
        return apiRequest { fetchReimbursementRequestItemCoroutine(userId, true, reqId) }
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getRequisitionView(reqId: Int) = apiRequest {
        api.doGetRequisitionView(reqId)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getRrfAttachments(reqId: Int) = apiRequest {
        api.doGetRRFAttachments(reqId)
    }

    /**
     * searchString goes to the api unchanged. This method does no trimming and no empty check.
     */
    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getRrfEmployeesList(searchString: String) = apiRequest {
        api.doGetRRFEmployeesList(searchString)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getDestinationItemInfo(items: Int) = apiRequest {
        api.doGetDestinationItemInfo(items)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getReportLevel(id: Int, depth: Int) = apiRequest {
        api.doGetReportLevel(id, depth)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getLinkedTravelRequestDetails(linkedTravelId: Int, userId: Int) = apiRequest {
        api.doGetLinkedTravelRequestDetails(linkedTravelId, userId)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getReimbursementRequestItemsDetails(reqId: Int) = apiRequest {
        api.doGetReimbursementRequestItemsDetails(reqId)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getReportDetail(userId: Int) = apiRequest {
        api.doGetReportDetail(userId)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getWhoElseLeaves(id: Int) = apiRequest {
        api.doGetWhoElseLeaves(id)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getLeaveAllocationTypes(id: Int, depth: Int) = apiRequest {
        api.doGetLeaveAllocationTypes(depth, id)
    }

    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getPostOts(id: Int, depth: Int) = apiRequest {
        api.doGetPostOts(id, depth)
    }

    /**
     * As in the rest of the class, a failed request comes out as whatever apiRequest throws.
     * Nothing here catches the error or retries the request.
     */
    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun getReimAttachments(documentCode: Int) = apiRequest {
        api.doGetReimAttachments(documentCode)
    }
}
