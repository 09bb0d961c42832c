/*
 * Holds the arguments of one shift change workflows request and, when invoked as a suspending
 * function, forwards them unchanged to the repository's API.
 */
package attendance.timesheet.requests

class ShiftChangeWorkflowsCall(
    private val repository: TimeSheetRepository,
    private val params: Map<String, String>,
    private val pageIndex: Int,
    private val pageCount: Int,
    private val statusFilter: Int,
    private val includeDetails: Boolean
) {
    suspend operator fun invoke() =
        repository.api.doGetShiftChangeRequestWorkflows(params, pageIndex, pageCount, statusFilter, includeDetails)
}
