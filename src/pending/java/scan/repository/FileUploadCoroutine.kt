package scan.repository

import model.ApprovalResponse

class FileUploadCoroutine(
    private val repository: ScanRepository,
    private val request: ApprovalResponse
) {
    /**
     * Not wrapped in apiRequest, so callers get whatever doFileUploadRequest returns or throws.
     */
    suspend fun upload() = repository.claimApi.doFileUploadRequest(request)
}
