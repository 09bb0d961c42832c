/*
 * Records online attendance for the dashboard's current batch after the access-token check. On
 * success it calls attendOnline with the batch id, asks the view to update with api=attendOnline
 * and sets attendedState to true. Failure flags a token error, and sign-out logs out. Each
 * repository error branch also sets attendedState to true before reporting to the view.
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

class ScanDashboardAttendCallback(private val viewModel: ScanDashboardViewModel): StateCallback {
    override fun onStateFailure() {

        viewModel.view?.also {

            it.setFlag(viewModel.context.getString(R.string.access_token_error), true)

        }

    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // batch must be set before this runs; if it is null, !! throws, and none of the
                // catch blocks below handle that exception.
                viewModel.repository.attendOnline(viewModel.batch!!.id)
                val params= linkedMapOf<String, String>()
                params["api"] = "attendOnline"
                viewModel.view?.also {
                    it.updateItems(params)
                }
                // setAttended notifies bindings through BR.attended, so bound views refresh here
                // on the main thread.
                viewModel.attendedState.setAttended(true)

            } catch (e: DataReadException) {
                viewModel.attendedState.setAttended(true)
                viewModel.view?.also {
                    MessageHelper.showErrorMessage(e, it, true)

                }

            } catch (e: ResponseException) {
                viewModel.attendedState.setAttended(true)
                viewModel.view?.also {
                    it.setFlag("", false)
                }

            } catch (e: ContentException) {
                viewModel.attendedState.setAttended(true)
                viewModel.view?.also {
                    it.setFlag("", false)
                }

            } catch (cause: DataWriteException) {
                viewModel.attendedState.setAttended(true)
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
