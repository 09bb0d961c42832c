/*
 * Runs three SyveTec API calls, one each for responses, an attachment and a rating, through
 * SafeApiRequest.apiRequest. Callers get back what apiRequest returns for each call.
 */
package app.syvetec.repository

import app.network.SafeApiRequest
import com.google.gson.JsonObject
import com.obladex.hcmv3.syvetec.data.network.SyveTecAPIInterface

class SyveTecRepository(private val api: SyveTecAPIInterface) : SafeApiRequest() {

    suspend fun getResponses(requestId: Int) = apiRequest { api.doGetResponses(requestId) }

    suspend fun downloadAttachment(documentId: String) = apiRequest { api.doGetAttachment(documentId) }

    suspend fun submitRating(body: JsonObject) = apiRequest { api.doSubmitRating(body) }
}
