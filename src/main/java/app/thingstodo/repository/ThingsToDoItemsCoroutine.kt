/*
 * Passes userId and count unchanged to the api and returns its result.
 */
package app.thingstodo.repository

suspend fun ThingsToDoRepository.thingsToDoItemsCoroutine(
    userId: Int,
    count: Int,
) =
    api.doGetThingsToDoItems(userId,count)
