/*
 * Handles the state callback that follows the payslip permission check. On success it refreshes
 * the view unless told to skip. Then, on the main dispatcher, it fetches the payslip details for
 * the view model's current page, month and type, stores the returned "payslipId" on the view model
 * and calls requestAuth. Sign-out logs out, a generic failure shows an unexpected-error flag, and
 * each exception type from the fetch gets its own view response.
 */
package app.payslip

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import app.adapter2.MessageHelper
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class PayslipDetailsCallback(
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

        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = viewModel.repository.getPayslipDetails(viewModel.pageIndex, viewModel.selectedMonthIndex, viewModel.selectedTypeCode) as DefultObjectResponse
                // The id is written before requestAuth runs, so anything requestAuth reads from
                // the view model already sees the new payslipId.
                viewModel.payslipId = JSONObject(response.data.toString()).getString("payslipId")

                viewModel.requestAuth()
            } catch (exception: DataReadException) {
                viewModel.loadingState.setError(true)
                viewModel.view?.let { MessageHelper.showErrorMessage(exception, it, true) }
            } catch (exception: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (exception: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (exception: DataWriteException) {
                // A write failure marks loading as errored and shows a save-failed message, where
                // the permission callback only clears the flag.
                viewModel.loadingState.setError(true)
                viewModel.view?.let { it.setFlag(viewModel.context.getString(R.string.payslip_save_failed), true) }
            }
        }
    }

}
