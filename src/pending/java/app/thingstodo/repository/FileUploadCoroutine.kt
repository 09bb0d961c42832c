package app.thingstodo.repository

import model.ApprovalResponse

/**
 * The whole ApprovalResponse is sent as given, with no checks made here.
 */
suspend fun ThingsToDoRepository.fileUploadCoroutine(request: ApprovalResponse) =
    api.doFileUpload(request)
