/*
 * Stores a parameter map and four integers until a coroutine calls execute(), which passes them to
 * scanApi.doGetReimbursementRequestFormValidate.
 */
package scan.repository

class ReimbursementRequestFormValidateContinuation(
    private val repository: ScanRepository,
    private val paramsReimbursementRequestFormValidate: Map<String, String>,
    private val firstInt: Int,
    private val secondInt: Int,
    private val thirdInt: Int,
    private val fourthInt: Int
) {
    /**
     * The four Int arguments have the same type, so the compiler cannot catch a wrong order.
     */
    suspend fun execute() = repository.scanApi.doGetReimbursementRequestFormValidate(
        paramsReimbursementRequestFormValidate,
        firstInt,
        secondInt,
        thirdInt,
        fourthInt
    )
}
