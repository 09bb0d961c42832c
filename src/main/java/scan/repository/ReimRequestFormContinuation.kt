/*
 * Stores three integers and forwards them, in the same order, to scanApi.doGetReimRequestForm.
 */
package scan.repository

class ReimRequestFormContinuation(
    private val repository: ScanRepository,
    private val firstInt: Int,
    private val secondInt: Int,
    private val thirdInt: Int,
) {
    /**
     * scanApi is read from the repository on each call, not when this object is built.
     */
    suspend fun execute() = repository.scanApi.doGetReimRequestForm(
        firstInt,
        secondInt,
        thirdInt
    )
}
