package app.timelog

import com.google.gson.JsonObject
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException

internal class SaveLocationLogContinuation(
    private val owner: FaceCheckInViewModel,
    private val approval: JsonObject?,
) {
    /**
     * Saves the location log for the approval, which must be set first
     * or the !! throws. Each listed failure only hides the progress indicator.
     */
    suspend operator fun invoke() {
        try {
            owner.repository.saveLocationLogCapture(approval!!)
        } catch (r: DataReadException) {
            owner.actionCallback?.setFlag("", false)
        } catch (r: ResponseException) {
            owner.actionCallback?.setFlag("", false)
        } catch (r: ContentException) {
            owner.actionCallback?.setFlag("", false)
        } catch (r: DataWriteException) {
            owner.actionCallback?.setFlag("", false)
        }
    }
}
