/*
 * Reacts to the three StateCallback outcomes of a designation search: sign-out logs the user out,
 * failure shows the network error string through the listener with the flag set to true, and
 * success launches a DesignationListFetcher for the same query on the main dispatcher.
 */
package app.recruitment.requisition

import app.state.StateCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DesignationListCallback(
    private val viewModel: RecruitmentRequisitionViewModel,
    private val query: String,
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        if (viewModel.listener != null) {
            viewModel.listener?.setFlag(viewModel.context.getString(
                    R.string.networkError), true)
        }
    }

    override fun onStateSuccess() {
        val fetcher = DesignationListFetcher(viewModel, query)
        CoroutineScope(Dispatchers.Main).launch { fetcher() }
    }
}
