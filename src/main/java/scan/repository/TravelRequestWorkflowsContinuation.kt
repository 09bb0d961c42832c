/*
 * Keeps a map, three integers and the MrRe flag, then forwards them to
 * scanApi.doGetTravelRequestWorkflows on execute().
 */
package scan.repository

class TravelRequestWorkflowsContinuation(
    private val repository: ScanRepository,
    private val paramstravelRequestWorkflows: Map<String, String>,
    private val attributeValuesHashCodeInt: Int,
    private val priceCurrencyInt: Int,
    private val destinationInt: Int,
    private val MrRe: Boolean
) {
    /**
     * The three Int arguments have the same type, so a wrong order would still compile.
     */
    suspend fun execute() = repository.scanApi.doGetTravelRequestWorkflows(
        paramstravelRequestWorkflows,
        attributeValuesHashCodeInt,
        priceCurrencyInt,
        destinationInt,
        MrRe
    )
}
