/*
 * Keeps a Gson JsonObject and passes that same reference to the workflow save call.
 */
package scan.repository

import com.google.gson.JsonObject

class SaveReimbursementRequestWorkflowContinuation(
    private val repository: ScanRepository,
    private val request: JsonObject
) {
    suspend fun execute() = repository.scanApi.doSaveReimbursementRequestWorkflowRequest(request)
}
