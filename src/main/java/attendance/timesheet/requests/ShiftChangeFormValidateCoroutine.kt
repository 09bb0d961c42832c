/*
 * Forwards the form data, employee id, request type and the Int start and end dates, in that
 * order, to repository.api.doGetShiftChangeRequestFormValidate and returns its result; the return
 * type is inferred from that call.
 */
package attendance.timesheet.requests

internal suspend fun ShiftChangeFormValidateCoroutine(
    repository: TimeSheetRepository,
    formData: Map<String, String>,
    employeeId: Int,
    requestType: Int,
    startDate: Int,
    endDate: Int
) =
    repository.api.doGetShiftChangeRequestFormValidate(
        formData,employeeId, requestType,
        startDate, endDate
    )
