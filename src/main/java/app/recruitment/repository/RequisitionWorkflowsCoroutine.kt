/*
 * Forwards the query params, company id, request type, status and token flag, in that order, to
 * repository.api.doGetRecruitmentRequisitionRequestWorkflows; the return type is inferred from
 * that call.
 */
package app.recruitment.repository

internal suspend fun RequisitionWorkflowsCoroutine(
    repository: RecruitmentRepository,
    queryParams: Map<String, String>,
    companyId: Int, requestType: Int, status: Int, token: Boolean
) =
    repository.api.doGetRecruitmentRequisitionRequestWorkflows(queryParams,
        companyId, requestType, status, token)
