package app.network

import Da.M_2
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import da.e_2
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

public abstract class SafeApiRequest {
    @Throws(DataReadException::class, DataWriteException::class, ContentException::class)
    suspend fun <T : Any?> apiRequest(call: suspend () -> M_2<T>): T {
        val response: M_2<T>
        try {
            response = call()
        } catch (throwable: Throwable) {
            // Every failure, cancellation included, becomes ContentException; a null message makes
            // !! throw NullPointerException instead.
            throw ContentException(throwable.message!!)
        }
        if (response.a.j()) {
            // HTTP 204 is treated as a failure, so a successful return always carries a body.
            if (response.a.r == HttpURLConnection.HTTP_NO_CONTENT) throw DataWriteException("There is no content")
            return response.b!!
        }
        val errorBody = response.c
        val error: String? = if (errorBody != null) errorBody.j().use() {
            val mt = errorBody.f()
            var cs = StandardCharsets.UTF_8
            if (mt != null) {
                try {
                    val name = mt.c
                    if (name != null) {
                        // Charset.forName throws IllegalArgumentException for unknown or malformed
                        // names; UTF-8 is kept then.
                        cs = Charset.forName(name)
                    }
                } catch (ignored: IllegalArgumentException) {
                    // fall back to UTF-8
                }
            }
            it.U(e_2.a(it, cs))
        } else null

        val messageBuilder = StringBuilder()
        if (error != null) {
            try {
                // Three JSON shapes are tried in order: {"error":{"message"}}, then
                // {"Error":{"Message"}}, then top-level "message".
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
            // Appended even when no shape matched, leaving a message of just a newline.
            messageBuilder.append("\n")
        }
        // Thrown for every non-success response; with no error body the message is empty.
        throw DataReadException(messageBuilder.toString())
    }
}
