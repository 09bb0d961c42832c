/*
 * Forwards the active flag and search text unchanged to repository.api.doGetPositions and returns
 * its result.
 */
package app.recruitment.repository

internal suspend fun RecruitmentPositionsCoroutine(repository: RecruitmentRepository,active: Boolean, searchText: String) =
    repository.api.doGetPositions(active,searchText)
