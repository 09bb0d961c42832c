/*
 * Passes the request id, tab flag and item id unchanged to the api, returning its result.
 */
package app.thingstodo.repository

suspend fun ThingsToDoRepository.fetchReimbursementRequestItemCoroutine(
    requestId: Int,
    tab: Boolean,
    reimItemId: Int,
) =
    api.doGetReimbursementRequestItems(requestId, tab, reimItemId)
