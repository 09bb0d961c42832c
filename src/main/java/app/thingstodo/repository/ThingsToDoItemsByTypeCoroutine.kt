/*
 * Passes type, pageIndex and pageSize unchanged, in that order, to the api and returns whatever it
 * yields.
 */
package app.thingstodo.repository

suspend fun ThingsToDoRepository.thingsToDoItemsByTypeCoroutine(type: String,
                                                                 pageIndex: Int,
                                                                 pageSize: Int) =
    api.doGetThingsToDoItemsByType(type,pageIndex,pageSize)
