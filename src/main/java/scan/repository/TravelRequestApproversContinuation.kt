/*
 * Captures a parameter map and two integers, then passes them in order to
 * scanApi.doGetTravelRequestApprovers on execute().
 */
package scan.repository

class TravelRequestApproversContinuation(
    private val repository: ScanRepository,
    private val paramsTravelRequestApprovers: Map<String, String>,
    private val firstInt: Int,
    private val secondInt: Int
) {
    suspend fun execute() = repository.scanApi.doGetTravelRequestApprovers(
        paramsTravelRequestApprovers,
        firstInt,
        secondInt
    )
}
