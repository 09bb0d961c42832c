/*
 * Forwards roleName to repository.api.doGetMobileRoleRights and returns that suspending call's
 * result.
 */
package attendance.timesheet.requests

internal suspend fun MobileRoleRightsCoroutine(
    repository: TimeSheetRepository,
    roleName: String
) =
    repository.api.doGetMobileRoleRights(roleName)
