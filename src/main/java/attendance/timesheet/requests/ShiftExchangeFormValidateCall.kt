/*
 * Bundles paging, a status filter and a form id, and forwards all of them, in order, to the
 * repository's shift exchange form validation call when invoked.
 */
package attendance.timesheet.requests

class ShiftExchangeFormValidateCall(
    private val repository: TimeSheetRepository,
    private val params: Map<String, String>,
    private val pageIndex: Int,
    private val pageCount: Int,
    private val statusFilter: Int,
    private val formId: Int
) {
    suspend operator fun invoke() =
        repository.api.doGetShiftExhangeRequestFormValidate(params, pageIndex, pageCount, statusFilter, formId)
}
