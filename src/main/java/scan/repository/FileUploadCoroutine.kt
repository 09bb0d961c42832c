/*
 * Wraps a prebuilt JSON request and sends it through the repository's claimApi upload call.
 */
package scan.repository

import com.google.gson.JsonObject

class FileUploadCoroutine(
    private val repository: ScanRepository,
    private val request: JsonObject
) {
    suspend fun upload() = repository.claimApi.doFileUploadRequest(request)
}
