package app.timelog

import com.google.gson.JsonObject
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal class SaveTimeInOutContinuation(
    private val owner: FaceCheckInViewModel,
    private val approval: Ref.ObjectRef<JsonObject>,
) {
    /**
     * Only a DataReadException reports a failed time log to the listener. The other listed
     * failures just hide progress. The listener must be non-null on both reporting paths.
     */
    suspend fun invokeSuspend() {
        try {
            val response = owner.repository.saveTimeInOut(approval.element!!)
            val json = JSONObject(response.getData().toString())
            // When location logging is enabled, the integer "result" field goes to
            // updateTimeLogLocation on success and 0 on a read failure.
            if (owner.authDataHandler.isTimeLogLocationEnabled()) {
                owner.updateTimeLogLocation(json.getInt("result"))
            }
            owner.progressListener!!.updateItems(
                mapOf(
                    "api" to "showTimeLogSuccess",
                    "success" to "true",
                    "message" to "",
                )
            )
        } catch (r: DataReadException) {
            if (owner.authDataHandler.isTimeLogLocationEnabled()) {
                owner.updateTimeLogLocation(0)
            }
            owner.progressListener!!.updateItems(
                mapOf(
                    "api" to "showTimeLogSuccess",
                    "success" to "false",
                    "message" to r.message.toString(),
                )
            )
        } catch (r: ResponseException) {
            owner.progressListener?.showProgress("", false)
        } catch (r: ContentException) {
            owner.progressListener?.showProgress("", false)
        } catch (r: DataWriteException) {
            owner.progressListener?.showProgress("", false)
        }
    }
}
