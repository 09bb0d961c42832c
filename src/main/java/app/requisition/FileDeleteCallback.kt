/*
 * Reacts to an auth-state result for deleting one attachment by working through a
 * PromotionRequestDetailViewModel's view, repository and context. It implements StateCallback, the
 * interface that ShiftChangeRequestDetailViewModel passes to authSettings.refreshAccessToken. On
 * success it deletes the file on the main dispatcher, reports the result and reloads the detail.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FileDeleteCallback(val onFailure: PromotionRequestDetailViewModel, private val fileId:Int) : StateCallback {
    override fun onStateSignout() {
        onFailure.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        onFailure.view?.setFlag(onFailure.context.getString(R.string.service_failure_message), true)
    }

    override fun onStateSuccess() {
        onFailure.view?.refresh()
        // The view is refreshed before the delete runs; updateItems and refreshDetail run only
        // when the delete throws none of the caught exceptions.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                onFailure.repository.apiRequest{
                    return@apiRequest onFailure.repository.deleteAttachments(fileId)
                }
                val map = mutableMapOf<String, String>().apply {
                    put("api", "fileDelete")
                }
                onFailure.view?.updateItems(map)
                onFailure.refreshDetail()
            }catch (e:DataReadException){
                onFailure.view?.handleError(e, true)
            }catch (e:ResponseException){
                onFailure.view?.setFlag("", false)
            }catch (e:ContentException){
                onFailure.view?.setFlag("", false)
            }catch (e:DataWriteException){
                onFailure.view?.setFlag("", false)
            }
        }
    }
}
