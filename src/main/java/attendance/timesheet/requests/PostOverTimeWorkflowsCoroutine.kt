/*
 * Forwards the query params, employee id, request type, status and token flag, in that order, to
 * repository.api.doGetPostOverTimeRequestWorkflows; the return type is inferred from that call.
 */
package attendance.timesheet.requests

internal suspend fun PostOverTimeWorkflowsCoroutine(
    repository: TimeSheetRepository,
    queryParams: Map<String, String>,
    employeeId: Int,
    requestType: Int, status: Int, token:Boolean
) =
    repository.api.doGetPostOverTimeRequestWorkflows(queryParams, employeeId,
        requestType, status, token)
