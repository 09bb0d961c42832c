package com.obladex.hcmv3.claim.data.repositories

import app.network.SafeApiRequest
import app.util.DataReadException
import retrofit2.Response

/**
 * Runs a call whose answer is a header rather than a body: the form recognizer accepts the photo and
 * names, in Operation-Location, the URL its analysis is read from.
 */
suspend fun SafeApiRequest.apiHeadderRequest(call: suspend () -> Response<Void>): String {
    val response = call()
    if (response.isSuccessful) return response.headers()["Operation-Location"] ?: ""
    throw DataReadException(response.errorBody()?.string() ?: "")
}
