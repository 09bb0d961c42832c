/*
 * Runs a suspending Retrofit call and turns every outcome into either the response body or a typed
 * exception. Coroutine cancellation is rethrown unchanged. Any other failure of the call becomes
 * ContentException, and a success with code 204 raises DataWriteException. Any non-2xx response
 * raises DataReadException, carrying a message taken from the JSON error body.
 */
package app.network

import retrofit2.Response
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

public abstract class SafeApiRequest {
    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun <T : Any?> apiRequest(call: suspend () -> Response<T>): T {
        val response: Response<T>
        try {
            response = call()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            // Every other failure becomes ContentException; with no message, the exception's
            // own text is used.
            throw ContentException(throwable.message ?: throwable.toString())
        }
        if (response.isSuccessful) {
            if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) throw DataWriteException("There is no content")
            return response.body()!!
        }
        val errorBody = response.errorBody()
        // string() consumes the error body, so it is read only once, here.
        val error: String? = errorBody?.string()

        val messageBuilder = StringBuilder()
        if (error != null) {
            // Three error shapes are tried in turn: {"error":{"message"}}, then
            // {"Error":{"Message"}}, then a top-level "message". Non-JSON text or no match leaves
            // the message empty.
            try {
                val jObjError = JSONObject(error).getJSONObject("error")
                messageBuilder.append(jObjError.getString("message"))
            } catch (e: JSONException) {
                try {
                    val jsonObject = JSONObject(error)
                    val jObjError = jsonObject.getJSONObject("Error")
                    messageBuilder.append(jObjError.getString("Message"))
                } catch (e1: JSONException) {
                    try {
                        val jsonObject = JSONObject(error)
                        messageBuilder.append(jsonObject.getString("message"))
                    } catch (ignored: JSONException) { }
                }
            }
            // The newline is added whenever an error body exists, so an unmatched body yields just
            // "\n".
            messageBuilder.append("\n")
        }
        throw DataReadException(messageBuilder.toString())
    }
}
