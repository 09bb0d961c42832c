/*
 * Switches notifications for one program once the access token has been refreshed. On success it
 * sends the program's id, headerId and notificationEnabled to the repository, then reports
 * api=notify with a status to the view. On failure it shows the token error flag, and on sign-out
 * it logs out. Read errors go to MessageHelper, while the other repository errors reset the flag
 * with an empty message.
 */
package app.attendance

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OngoingStateCallback constructor(private val viewModel:OngoingViewModel, private val request: ProgramData): StateCallback {

    override fun onStateFailure() {
        viewModel.view?.also {

            it.setFlag(viewModel.context.getString(R.string.access_token_error), true)

        }
    }

    override fun onStateSuccess() {
        // This runs in a standalone main-thread scope, so the view may be gone by the time the
        // repository call returns.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                viewModel.repository.notify(request.id, request.headerId, request.notificationEnabled)
                val params= linkedMapOf<String, String>()
                params["api"] = "notify"
                // The status mirrors the requested value; for example, notificationEnabled=true
                // gives params {api=notify, status=true}.
                if (request.notificationEnabled)
                    params["status"] = "true"
                else
                    params["status"] = "false"
                viewModel.view?.also {
                    it.updateItems(params)
                }

            } catch (e: DataReadException) {
                viewModel.view?.also {
                    MessageHelper.showErrorMessage(e, it, true)

                }

            } catch (e: ResponseException) {
                viewModel.view?.also {
                    it.setFlag("", false)
                }

            } catch (e: ContentException) {
                viewModel.view?.also {
                    it.setFlag("", false)
                }

            } catch (cause: DataWriteException) {
                viewModel.view?.also {
                    it.setFlag("", false)
                }

            }

        }

    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }
}
