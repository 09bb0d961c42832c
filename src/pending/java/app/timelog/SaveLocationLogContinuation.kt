package app.timelog

import com.google.gson.JsonObject
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlin.jvm.internal.Ref

internal class SaveLocationLogContinuation(
    private val owner: FaceCheckInViewModel,
    private val approval: Ref.ObjectRef<JsonObject>,
) {
    /**
     * Saves the location log for the approval in the shared ref, whose element must be set first
     * or the !! throws. Each listed failure only hides the progress indicator.
     */
    suspend fun invokeSuspend() {
        try {
            owner.repository.saveLocationLogCapture(approval.element!!)
        } catch (r: DataReadException) {
            owner.progressListener?.showProgress("", false)
        } catch (r: ResponseException) {
            owner.progressListener?.showProgress("", false)
        } catch (r: ContentException) {
            owner.progressListener?.showProgress("", false)
        } catch (r: DataWriteException) {
            owner.progressListener?.showProgress("", false)
        }
    }
}
