package scan.repository

import model.ApprovalResponse

class SaveReimbursementRequestWorkflowContinuation(
    private val repository: ScanRepository,
    private val request: ApprovalResponse
) {
    /**
     * Each execute call sends the same request object again; nothing here prevents repeats.
     */
    suspend fun execute() = repository.scanApi.doSaveReimbursementRequestWorkflowRequest(request)
}
