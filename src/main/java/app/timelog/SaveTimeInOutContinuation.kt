/*
 * Saves a time-in/out for the approval through the owner's repository and reports the outcome to
 * the action callback as a showTimeLogSuccess map. On success the response data is parsed as JSON,
 * and when time-log location is enabled its integer "result" goes to updateTimeLogLocation. A
 * DataReadException reports failure with its message and passes 0 instead. The other listed
 * failures only clear the flag through setFlag.
 */
package app.timelog

import com.google.gson.JsonObject
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import org.json.JSONObject

internal class SaveTimeInOutContinuation(
    private val owner: FaceCheckInViewModel,
    private val approval: JsonObject?,
) {
    suspend operator fun invoke() {
        try {
            val response = owner.repository.saveTimeInOut(approval!!)
            // The data is turned into a string and parsed; getInt throws if "result" is absent or
            // not an integer.
            val json = JSONObject(response.data.toString())
            if (owner.authDataHandler.isTimeLogLocationEnabled()) {
                owner.updateTimeLogLocation(json.getInt("result"))
            }
            owner.actionCallback!!.updateItems(
                linkedMapOf(
                    "api" to "showTimeLogSuccess",
                    "success" to "true",
                    "message" to "",
                )
            )
        } catch (r: DataReadException) {
            if (owner.authDataHandler.isTimeLogLocationEnabled()) {
                // With no readable response, updateTimeLogLocation gets 0 in place of a result.
                owner.updateTimeLogLocation(0)
            }
            owner.actionCallback!!.updateItems(
                linkedMapOf(
                    "api" to "showTimeLogSuccess",
                    "success" to "false",
                    "message" to r.message.toString(),
                )
            )
        } catch (r: ResponseException) {
            owner.actionCallback?.setFlag("", false)
        } catch (r: ContentException) {
            owner.actionCallback?.setFlag("", false)
        } catch (r: DataWriteException) {
            owner.actionCallback?.setFlag("", false)
        }
    }
}
