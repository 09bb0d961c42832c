/*
 * Stores one string and one integer and forwards both to scanApi.doGetTravelRequestCurrency.
 */
package scan.repository

class TravelRequestCurrencyContinuation(
    private val repository: ScanRepository,
    private val firstString: String,
    private val firstInt: Int,
) {
    suspend fun execute() = repository.scanApi.doGetTravelRequestCurrency(
        firstString,
        firstInt
    )
}
