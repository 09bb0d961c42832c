/*
 * Captures a parameter map and two integers, then forwards them unchanged to
 * scanApi.doGetReimbursementRequestApprovers.
 */
package scan.repository

class ReimbursementRequestApproversContinuation(
    private val repository: ScanRepository,
    private val params: Map<String, String> ,
    private val firstInt: Int,
    private val secondInt: Int
) {
    /**
     * Both integers share a type, so swapping them here would still compile.
     */
    suspend fun execute() = repository.scanApi.doGetReimbursementRequestApprovers(
        params,
        firstInt,
        secondInt
    )
}
