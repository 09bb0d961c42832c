/*
 * Holds a parameter map and four integers, then on execute() passes them to
 * scanApi.doGetTravelRequestFormValidate.
 */
package scan.repository

class TravelRequestFormValidateContinuation(
    private val repository: ScanRepository,
    private val parameters: Map<String, String>,
    private val firstInt: Int,
    private val secondInt: Int,
    private val thirdInt: Int,
    private val fourthInt: Int
) {
    /**
     * The four integers share a type, so their order is not type-checked.
     */
    suspend fun execute() = repository.scanApi.doGetTravelRequestFormValidate(
        parameters,
        firstInt,
        secondInt,
        thirdInt,
        fourthInt
    )
}
