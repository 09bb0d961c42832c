package app.leave.viewmodel

import com.google.gson.JsonObject
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A custom StateCallback class for handling the result of the submit request call.
 *
 * This class implements the [StateCallback] interface and is used to handle the success and failure states
 * for the submit request call. It is also responsible for updating the UI with the result.
 *
 * @param viewModel The [ApplyLeaveWorkFlowViewModel] instance that is used to update the UI.
 * @param request The request that is submitted.
 */
class SubmitRequestCallback(
    private val viewModel: ApplyLeaveWorkFlowViewModel,
    private val request: JsonObject,
) : StateCallback {
    /**
     * Called when the API call signs out of the app.
     *
     * This function signs out of the app.
     */
    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }

    /**
     * Called when the API call fails with an error.
     *
     * This function sets the status view to display the error message.
     */
    override fun onStateFailure() {
        // statusView is nullable, so with no view attached the error is silently dropped.
        viewModel.statusView?.setFlag(
            viewModel.context.getString(R.string.error_oops_something_went_wrong),
            isErrorOrLoading = true
        )
    }

    /**
     * Called when the API call succeeds.
     *
     * This function launches a coroutine on the main dispatcher to submit the request.
     */
    override fun onStateSuccess() {
        // This scope is new for each success and is not tied to the ViewModel, so clearing the
        // ViewModel does not cancel the submit.
        CoroutineScope(Dispatchers.Main).launch {
            submitRequest()
        }
    }

    /**
     * Submits the request through the repository and updates the UI with the result.
     */
    private  suspend fun submitRequest() {
        try {

            viewModel.repository.saveWorkflowRequest(request)

            // updateItems receives an empty map, which signals success without any data.
            val query = mutableMapOf<String, String>()

            viewModel.statusView?.updateItems(query)


        } catch (dataReadException: DataReadException) {
            // Every failure type sets isHourly to true. A read failure shows its own message,
            // response and content failures a general one.
            viewModel.viewState.isHourly = true
            viewModel.statusView?.showErrorMessage(dataReadException, isErrorOrLoading = true)
        } catch (responseException: ResponseException) {

            viewModel.viewState.isHourly = true
            viewModel.statusView?.setFlag(
                viewModel.context.getString(R.string.error_oops_something_went_wrong),
                isErrorOrLoading = true
            )

        } catch (contentException: ContentException) {

            viewModel.viewState.isHourly = true
            viewModel.statusView?.setFlag(
                viewModel.context.getString(R.string.error_oops_something_went_wrong),
                isErrorOrLoading = true
            )

        } catch (dataWriteException: DataWriteException) {

            viewModel.viewState.isHourly = true


            // Empty text with isErrorOrLoading false clears the status. No message is shown for a
            // write failure.
            viewModel.statusView?.setFlag("", isErrorOrLoading = false)

        }
    }
}
