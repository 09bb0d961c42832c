/*
 * Passes the query params, employee id and page size unchanged to
 * repository.api.doGetPriorOverTimeRequestApprovers and returns what that suspending call returns.
 */
package attendance.timesheet.requests

internal suspend fun PriorOverTimeApproversCoroutine(
    repository: TimeSheetRepository,
    queryParams: Map<String, String>,
    employeeId: Int, pageSize: Int
) =
    repository.api.doGetPriorOverTimeRequestApprovers(queryParams, employeeId, pageSize)
