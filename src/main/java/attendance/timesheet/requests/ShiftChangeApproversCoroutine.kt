/*
 * Passes the query params, employee id and page size unchanged to
 * repository.api.doGetShiftChangeRequestApprovers and returns what that suspending call returns.
 */
package attendance.timesheet.requests

internal suspend fun ShiftChangeApproversCoroutine(
    repository: TimeSheetRepository,
    queryParams: Map<String, String>,
    employeeId: Int, pageSize: Int
) =
    repository.api.doGetShiftChangeRequestApprovers(queryParams, employeeId, pageSize)
