/*
 * Forwards the query params, employee id, request type, status and token flag, in that order, to
 * repository.api.doGetPriorOverTimeRequestWorkflows; the return type is inferred from that call.
 */
package attendance.timesheet.requests

internal suspend fun PriorOverTimeWorkflowsCoroutine(
    repository: TimeSheetRepository,
    queryParams: Map<String, String>,
    employeeId: Int,
    requestType: Int, status: Int, token: Boolean
) =
    repository.api.doGetPriorOverTimeRequestWorkflows(queryParams, employeeId,
        requestType, status, token)
