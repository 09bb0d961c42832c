package attendance.timesheet.requests

/**
 * Declared Any, so callers must cast the result themselves.
 */
internal suspend fun MobileRoleRightsCoroutine(
    repository: TimeSheetRepository,
    roleName: String
): Any =
    repository.api.doGetMobileRoleRights(roleName)
