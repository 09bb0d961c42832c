/*
 * Passes the leave id unchanged to the api and returns its result.
 */
package app.thingstodo.repository

suspend fun ThingsToDoRepository.getLeaveAttachmentsCoroutine(
    leaveId: Int,
) =
    api.doGetLeaveAttachments(leaveId)
