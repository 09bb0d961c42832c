/*
 * Runs as the callback that EmployeeShiftCallback hands to refreshAccessToken. On success it asks
 * the repository about eligibility for the view model's empId and date. When the request returns,
 * it reports "shiftEligibility" through updateItems. It reads and writes only requestState and
 * callback on the shared view model.
 */
package app.overtime

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Checks whether the employee may exchange the shift on viewModel.date and sets
 * requestState.submitEnabled to match.
 */
class ShiftEligibilityCallback2(
    private val viewModel: ShiftExchangeViewModel
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.callback?.let {
            it.setFlag(viewModel.context.getString(R.string.internet_error_message), true)
        }

    }

    override fun onStateSuccess() {

        // The coroutine runs on the main dispatcher, so requestState and callback are touched on
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The same date is passed for both date arguments.
                val response = viewModel.repository
                    .getShiftExchangeEligibility(
                        viewModel.empId,
                        viewModel.date,
                        viewModel.date
                    ) as DefultObjectResponse

                val eligibility = JSONObject(response.data.toString())
                // When success is false, the server's message is shown with the flag set to true,
                // and submitting stays off.
                if (eligibility.getBoolean("success")) {
                    viewModel.requestState.submitEnabled = true;
                } else {
                    viewModel.requestState.submitEnabled = false;
                    viewModel.callback?.setFlag(eligibility.getString("message"), true)
                }

                // Sent for both outcomes above, so the view hears about every check that returns.
                val items = linkedMapOf<String, String>("api" to "shiftEligibility")
                viewModel.callback?.updateItems(items)

            } catch (e: DataReadException) {
                // Read and write failures turn submitting off. Response and content failures leave
                // submitEnabled as it was.
                viewModel.requestState.submitEnabled = false;
                viewModel.callback?.setFlag("",false);
            } catch (e: ResponseException) {
                viewModel.callback?.setFlag("",false);
            } catch (e: ContentException) {
                viewModel.callback?.setFlag("",false);
            } catch (e: DataWriteException) {
                viewModel.requestState.submitEnabled = false;
                viewModel.callback?.setFlag("",false);
            }
        }
    }
}
