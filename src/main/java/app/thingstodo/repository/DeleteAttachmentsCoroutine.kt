/*
 * Passes both ids unchanged to the api delete call and returns its result.
 */
package app.thingstodo.repository

suspend fun ThingsToDoRepository.deleteAttachmentsCoroutine(requestId: Int, attachmentId: Int) =
    api.doDeleteAttachments(requestId,attachmentId)
