/*
 * Passes the query, active flag, company id (a String here), first name and last name, in that
 * order, to repository.api.doGetSearchReplaceEmp and returns its result.
 */
package app.recruitment.repository

internal suspend fun SearchReplaceEmpCoroutine(
    repository: RecruitmentRepository,
    query: String,
    active: Boolean, companyId: String, firstName: String, lastName: String
) =
    repository.api.doGetSearchReplaceEmp(query,active, companyId,firstName,lastName)
