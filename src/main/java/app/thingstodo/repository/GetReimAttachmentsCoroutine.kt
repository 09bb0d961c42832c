/*
 * Passes the request id unchanged to the api and returns its result.
 */
package app.thingstodo.repository

suspend fun ThingsToDoRepository.getReimAttachmentsCoroutine(
    requestId: Int,
) =
    api.doGetReimAttachments(requestId)
