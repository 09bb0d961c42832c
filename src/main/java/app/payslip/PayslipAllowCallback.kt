/*
 * Reacts to the outcome of a state check for the payslip screen. On success it refreshes the view
 * unless told to skip, then on the main dispatcher asks the repository whether the payslip for the
 * view model's current page, month and type may be opened. A true "success" field starts a token
 * refresh whose callback is PayslipDetailsCallback. Otherwise the loading state is marked as
 * errored and a not-allowed message is shown. Each exception type from the request gets its own
 * view update.
 */
package app.payslip

import app.adapter2.MessageHelper
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class PayslipAllowCallback(
    private val skipRefresh: Boolean,
    private val viewModel: MideRiaViewModel
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.let {
            it.setFlag(viewModel.context.getString(R.string.unexpected_error_occurred), true)
        }
    }

    override fun onStateSuccess() {
        if (!skipRefresh) {
            viewModel.view?.refresh()
        }

        // The request runs in a new scope on the main dispatcher, so every view update in the
        // branches below happens on the main thread. The scope is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getPayslipAllow(viewModel.pageIndex, viewModel.selectedMonthIndex, viewModel.selectedTypeCode) as DefultObjectResponse

                if (JSONObject(response.data.toString()).getBoolean("success")) {
                    // Passing true makes the details callback skip its own view refresh, because
                    // this callback has already decided whether to refresh.
                    viewModel.authSettings.refreshAccessToken(PayslipDetailsCallback(true, viewModel))
                } else {
                    viewModel.loadingState.setError(true)
                    viewModel.view?.setFlag(viewModel.context.resources.getString(R.string.payslip_not_allowed), true)
                }
            } catch (exception: DataReadException) {
                viewModel.loadingState.setError(true)
                viewModel.view?.let { MessageHelper.showErrorMessage(exception, it, true) }
            } catch (exception: ResponseException) {
                // Response and content failures only clear the flag with an empty message and
                // leave the loading state untouched, unlike read and write failures.
                viewModel.view?.setFlag("", false)
            } catch (exception: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (exception: DataWriteException) {
                viewModel.loadingState.setError(true)
                viewModel.view?.setFlag("", false)
            }
        }
    }

}
