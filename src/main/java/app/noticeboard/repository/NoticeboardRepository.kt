/*
 * Each suspending function forwards one call on NoticeboardAPIInterface through the apiRequest
 * helper inherited from SafeApiRequest. It returns that helper's result typed as the matching
 * response class. The repository keeps no state of its own.
 */
package app.noticeboard.repository

import com.google.gson.JsonObject
import app.network.SafeApiRequest
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import com.obladex.hcmv3.noticeboard.data.network.NoticeboardAPIInterface

class NoticeboardRepository(private val api:NoticeboardAPIInterface) : SafeApiRequest() {

    suspend fun getNotices(): DefultArrayResponse {
        return apiRequest {  api.doGetNotices()}
    }

    /**
     * Typed as Any, so callers get no specific response class back.
     */
    suspend fun saveReadState(approvalResponse: JsonObject): Any = apiRequest{api.doSaveReadState(approvalResponse)}

    suspend fun getAttachment(attachmentId: Int): DefultObjectResponse = apiRequest{api.doGetAttachment(attachmentId)}

    suspend fun clearCount(documentAcceptanceId: Int): DataNullResponse = apiRequest{api.doClearCount(documentAcceptanceId)}

    suspend fun getDocumentAcceptances(attachmentId: Int):DefultObjectResponse = apiRequest{api.doGetDocumentAcceptances(attachmentId)}

}
