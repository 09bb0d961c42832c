/*
 * Holds a key and passes it to scanApi.doGetReimbursementsTypes when execute() runs.
 */
package scan.repository

class ReimbursementsTypesContinuation(private val repository: ScanRepository, private val key: String) {
    suspend fun execute() = repository.scanApi.doGetReimbursementsTypes(key)
}
