package app.thingstodo.repository

import com.google.gson.JsonObject


/**
 * The whole JsonObject is sent as given, with no checks made here.
 */
suspend fun ThingsToDoRepository.fileUploadCoroutine(request: JsonObject) =
    api.doFileUpload(request)
