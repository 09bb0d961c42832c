/*
 * Sends the face image, map and approval to the repository's face verification and shows the
 * outcome on the owner's stateFlags. A match sets the match label and a success-colored icon, sets
 * three more flags and schedules the countdown with true. A non-match or a DataReadException shows
 * the not-match label with an error-colored icon and schedules it with false. The other listed
 * failures only clear the action callback flag.
 */
package app.timelog

import com.google.gson.JsonObject
import android.graphics.Color
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import app.util.thickOutlined

internal class VerifyFaceContinuation(
    private val owner: FaceCheckInViewModel,
    private val faceImage: String,
    private val map: Map<String, String>,
    private val approval: JsonObject,
) {
    suspend operator fun invoke() {
        val handler = owner.authDataHandler
        val stateFlags = owner.stateFlags
        try {
            val response = owner.repository.verifyPersonFace(faceImage, map, approval)
            val identical = response.isIdentical
            response.confidence
            if (identical) {
                stateFlags.setLabel(owner.context.getResources().getString(R.string.msg_match))
                stateFlags.setIcon(
                    thickOutlined(
                        Color.parseColor(handler.successColor()),
                        Color.parseColor(handler.successColor()),
                    )
                )
                stateFlags.starred = true
                // Each of the three flags assigned directly is followed by its own
                // notifyPropertyChanged call; keep each pair together when editing.
                stateFlags.notifyPropertyChanged(187)
                stateFlags.focused = false
                stateFlags.notifyPropertyChanged(21)
                stateFlags.pressed = false
                stateFlags.notifyPropertyChanged(304)
                stateFlags.setSelected(true)
                owner.scheduleCaptureCountdown(true)
            } else {
                // The non-match branch leaves starred, focused and pressed at whatever values they
                // already had.
                stateFlags.setLabel(owner.context.getResources().getString(R.string.msg_not_match))
                stateFlags.setIcon(
                    thickOutlined(
                        Color.parseColor(handler.errorColor()),
                        Color.parseColor(handler.errorColor()),
                    )
                )
                stateFlags.setSelected(true)
                owner.scheduleCaptureCountdown(false)
            }
        } catch (r: DataReadException) {
            // A read failure is shown exactly like a non-match, including the countdown with
            // false.
            stateFlags.setLabel(owner.context.getResources().getString(R.string.msg_not_match))
            stateFlags.setIcon(
                thickOutlined(
                    Color.parseColor(handler.errorColor()),
                    Color.parseColor(handler.errorColor()),
                )
            )
            stateFlags.setSelected(true)
            owner.scheduleCaptureCountdown(false)
        } catch (r: ResponseException) {
            // These failures leave the label, icon and countdown unchanged.
            owner.actionCallback?.setFlag("", false)
        } catch (r: ContentException) {
            owner.actionCallback?.setFlag("", false)
        } catch (r: DataWriteException) {
            owner.actionCallback?.setFlag("", false)
        }
    }
}
