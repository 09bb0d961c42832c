/*
 * Keeps a map, step and config ids, a level count and the MrRe flag for the workflows call.
 */
package scan.repository

class ReimbursementRequestWorkflowsContinuation(
    private val repository: ScanRepository,
    private val paramsApprovers: Map<String, String>,
    private val approvalStepId: Int,
    private val approvalConfigId: Int,
    private val levelsInt: Int,
    private val MrRe:  Boolean
) {
    /**
     * The result type is inferred from the API method, and each call invokes that method again.
     */
    suspend fun execute() = repository.scanApi.doGetReimbursementRequestWorkflows(
        paramsApprovers,
        approvalStepId,
        approvalConfigId,
        levelsInt,
        MrRe
    )
}
