/*
 * Sends a goal-progress update once the session check succeeds. It calls refresh on the view
 * first, then posts goalItem on the main dispatcher. A 200 status commits savedProgress into
 * progress and reports "updateProgress" to the view. Read and write errors roll the progress model
 * back to the last confirmed progress. Other errors and non-200 replies only clear the flag.
 * Sign-out logs out and then throws; failure shows a service-unavailable message.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.gson.JsonObject
import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.MainCoroutine
import app.util.ResponseException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse
import java.util.LinkedHashMap

class UpdateProgressCallback(
    private val teamProgressCallbackTarget: GoalDetailViewModel,
    private val goalItem: JsonObject
) : StateCallback {

    /**
     * The logout runs before the exception leaves this method.
     */
    override fun onStateSignout() {
        teamProgressCallbackTarget.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateSuccess() {
        // refresh is called before the coroutine starts, so it runs ahead of the network request.
        teamProgressCallbackTarget.view?.refresh()

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val nullResponse: DataNullResponse =
                    (teamProgressCallbackTarget.repository.updateProgress(goalItem)) as DataNullResponse
                // Only status 200 counts as success; any other status leaves progress and
                // savedProgress unchanged.
                if (nullResponse.status == 200) {
                    teamProgressCallbackTarget.progress = teamProgressCallbackTarget.savedProgress

                    val map: LinkedHashMap<String?, String?> = LinkedHashMap()
                    map["api"] = "updateProgress"
                    teamProgressCallbackTarget.view?.updateItems(map)
                }else{
                    teamProgressCallbackTarget.view?.setFlag("", false)

                }
            } catch (ex: DataReadException) {
                // This rolls back to the last accepted value. For example, with progress 40.0 and
                // savedProgress 55.5, the model shows 40, onLyricsClick gets "40", and
                // savedProgress returns to 40.0.
                teamProgressCallbackTarget.progressModel.progress=teamProgressCallbackTarget.progress
                teamProgressCallbackTarget.progressModel.notifyPropertyChanged(BR.progressValue)
                // toInt truncates toward zero, so 42.9 is passed as "42".
                teamProgressCallbackTarget.progressModel.onLyricsClick(teamProgressCallbackTarget.progress.toInt().toString())
                teamProgressCallbackTarget.savedProgress = teamProgressCallbackTarget.progress

                teamProgressCallbackTarget.view?.let { MessageHelper.showErrorMessage(ex, it, true) }
            } catch (ex: ResponseException) {
                // Response and content errors do no rollback, so savedProgress keeps the value
                // that was not accepted.
                teamProgressCallbackTarget.view?.setFlag("", false)
            } catch (ex: ContentException) {
                teamProgressCallbackTarget.view?.setFlag("", false)
            } catch (ex: DataWriteException) {
                // Write errors apply the same rollback as read errors but show no message through
                // MessageHelper.
                teamProgressCallbackTarget.progressModel.progress=teamProgressCallbackTarget.progress
                teamProgressCallbackTarget.progressModel.notifyPropertyChanged(BR.progressValue)
                teamProgressCallbackTarget.progressModel.onLyricsClick(teamProgressCallbackTarget.progress.toInt().toString())
                teamProgressCallbackTarget.savedProgress = teamProgressCallbackTarget.progress

                teamProgressCallbackTarget.view?.setFlag("", false)
            }
        }

    }

    override fun onStateFailure() {
        teamProgressCallbackTarget.view?.setFlag(teamProgressCallbackTarget.context.getString(R.string.service_unavailable), true)
    }

}
