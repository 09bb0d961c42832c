/*
 * Stores one string and one integer and forwards both to scanApi.doGetTravelRequestDesForm.
 */
package scan.repository

class TravelRequestDesFormContinuation(
    private val repository: ScanRepository,
    private val firstString: String,
    private val firstInt: Int,
) {
    suspend fun execute() = repository.scanApi.doGetTravelRequestDesForm(
        firstString,
        firstInt
    )
}
