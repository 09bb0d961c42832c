/*
 * Stores paging arguments for a shift exchange approvers query and passes them unchanged to the
 * repository's API when invoked.
 */
package attendance.timesheet.requests

class ShiftExchangeApproversCall(
    private val repository: TimeSheetRepository,
    private val params: Map<String, String>,
    private val pageIndex: Int,
    private val pageCount: Int
) {
    suspend operator fun invoke() =
        repository.api.doGetShiftExchangeRequestApprovers(params, pageIndex, pageCount)
}
