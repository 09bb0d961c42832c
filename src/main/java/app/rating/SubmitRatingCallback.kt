/*
 * Sends one inquiry's rating after the session callback reports success, then tells the view that
 * the submitRating call finished. The request id, rating and comment are fixed when the callback
 * is built, so a later change on the screen doesn't reach this call.
 */
package app.rating

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.google.gson.JsonObject
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Sends the inquiry's rating with its comment; the screen then shows the success message. */
class SubmitRatingCallback(
    private val viewModel: SyveTecResponseViewModel,
    private val requestId: Int,
    private val rating: Double,
    private val comment: String
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Example: requestId 12, rating 4.0 and comment "ok" give
                // {"requestId":12,"rating":4.0,"comment":"ok"}.
                val body = JsonObject()
                body.addProperty("requestId", requestId)
                body.addProperty("rating", rating)
                body.addProperty("comment", comment)
                viewModel.repository.submitRating(body)
                viewModel.view?.updateItems(mapOf("api" to "submitRating"))
            } catch (ex: DataReadException) {
                viewModel.view?.setFlag(ex.message ?: "", true)
            } catch (ex: ResponseException) {
                viewModel.view?.setFlag(ex.message ?: "", true)
            } catch (ex: ContentException) {
                viewModel.view?.setFlag(ex.message ?: "", true)
            } catch (ex: DataWriteException) {
                // Unlike ResponseListCallback, a DataWriteException here also shows its message
                // with the flag set.
                viewModel.view?.setFlag(ex.message ?: "", true)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.service_unavailable), true)
    }
}
