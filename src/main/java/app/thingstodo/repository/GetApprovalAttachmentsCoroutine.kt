/*
 * Passes the request and activity ids unchanged to the api and returns its result.
 */
package app.thingstodo.repository

suspend fun ThingsToDoRepository.getApprovalAttachmentsCoroutine(
    requestId: Int,
    activityId: Int,
) =
    api.doGetApprovalAttachments(requestId,activityId)
