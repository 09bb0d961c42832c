/*
 * Holds a key and passes it to the repository's scanApi.doGetMobileRoleRights when execute() runs.
 */
package scan.repository

class MobileRoleRightsContinuation(private val repository: ScanRepository, private val key: String) {
    suspend fun execute() = repository.scanApi.doGetMobileRoleRights(key)
}
