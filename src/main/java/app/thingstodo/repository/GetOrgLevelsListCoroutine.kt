/*
 * Passes the key unchanged to the api and returns its result.
 */
package app.thingstodo.repository

suspend fun ThingsToDoRepository.getOrgLevelsListCoroutine(
    key: Int,
) =
    api.doGetOrgLevelsList(key)
