/*
 * Wraps each call on the shared RequestStatusAPIInterface in the inherited apiRequest, exposing
 * request-status lists, approval history and reimbursement items as suspend functions.
 */
package requeststatus.repository

import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.requeststatus.data.network.RequestStatusAPIInterface

class RequestStatusRepository(
    private val api: RequestStatusAPIInterface
) : SafeApiRequest() {

    /**
     * Only the id and page vary, while the second argument is always true.
     */
    suspend fun fetchRReimbursementRequestItem(
        reimbursementId: Int,
        pageIndex : Int
    ) =
        apiRequest { api.doGetRReimbursementRequestItems(reimbursementId,true,pageIndex) }

    suspend fun getApprovalHistoryItems(
        requestId: Int
    )  : DefultArrayResponse = apiRequest { api.doGetApprovalHistoryItems(requestId) }

    /**
     * Always passes "A" where getRequestStatusObjectsItemsList passes the caller's filterApp.
     */
    suspend fun getRequestStatusItemsList(
        statusCode : String,
        subordinate : String,
        page : Int,
        pageSize : Int

    )
            = apiRequest{api.doGetRequestStatusItemsList(statusCode,subordinate, page,pageSize,"A")}

    suspend fun getRequestStatusObjectsItemsList(
        statusCode : String,
        subordinate : String,
        page : Int,
        pageSize : Int,
        filterApp: String

    )
            = apiRequest{api.doGetRequestStatusObjectsItemsList(statusCode,subordinate, page,pageSize,filterApp)}
}
