/*
 * Passes the query params, requisition id and page size unchanged to
 * repository.api.doGetRecruitmentRequisitionRequestApprovers and returns what that suspending call
 * returns.
 */
package app.recruitment.repository

internal suspend fun RequisitionApproversCoroutine(repository: RecruitmentRepository, queryParams: Map<String, String>, requisitionId: Int, pageSize: Int) =
    repository.api.doGetRecruitmentRequisitionRequestApprovers(queryParams,requisitionId,pageSize)
