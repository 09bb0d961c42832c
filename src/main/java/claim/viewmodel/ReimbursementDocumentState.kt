/*
 * Answers the three StateCallback outcomes for the reimbursement summary. Sign-out logs out, and
 * failure shows a connection error. Success asks whether a transfer document exists, then picks
 * the destination message from that answer and the transfer setting. Results go into
 * uiState.destination, isFetching and the nullable view, whose calls are skipped when it is null.
 */
package claim.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.MainCoroutine
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DataNullResponse

class ReimbursementDocumentState(val viewModel: ReimbursementRequestSummaryViewModel) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.let {
            // Sends the localized error text with value true, while the handled exceptions in
            // onStateSuccess send an empty string and false.
            it.setFlag(viewModel.context.getString(R.string.internet_access_error), value = true)
        }
    }

    override fun onStateSuccess() {
        MainCoroutine.main {
            try {
                // selectedType must be set before success is reported, because its id is read with
                // !! and a null throws NullPointerException.
                val transferDocumentFetching: DataNullResponse =
                    viewModel.repository.getDocumentExistsRequest(viewModel.selectedType!!.id)
                // parseBoolean gives true only for "true" in any letter case, so "TRUE" gives true
                // while null or "yes" give false.
                viewModel.isFetching = java.lang.Boolean.parseBoolean(transferDocumentFetching.data)
                val isTransferDocument = viewModel.authDataHandler.isDocumentTransferEnabled()
                // it_will_be_tf_dc needs both transfer enabled and isFetching true; every other
                // combination gives it_will_be_tf_dc_for_finance.
                viewModel.uiState.destination =
                    if (isTransferDocument) {
                        if (viewModel.isFetching) {
                            viewModel.context.resources.getString(R.string.it_will_be_tf_dc)
                        } else viewModel.context.resources.getString(R.string.it_will_be_tf_dc_for_finance)
                    }
                    else viewModel.context.resources.getString(R.string.it_will_be_tf_dc_for_finance)
                val map = mutableMapOf<String, String?>()
                map["api"] = "getDocumentExists"
                viewModel.view?.updateItems(map)
            } catch (ignored: DataReadException) {
                // If the fetch threw, isFetching still holds its earlier value, and this message
                // is built from that value.
                val isTransferDocument = viewModel.authDataHandler.isDocumentTransferEnabled()
                viewModel.uiState.destination =
                    if (isTransferDocument) {
                        if (viewModel.isFetching) {
                            viewModel.context.resources.getString(R.string.it_will_be_tf_dc)
                        } else viewModel.context.resources.getString(R.string.it_will_be_tf_dc_for_finance)
                    }
                    else viewModel.context.resources.getString(R.string.it_will_be_tf_dc_for_finance)
                viewModel.view?.setFlag("", false)
            } catch (ignored: ResponseException) {
                // Response and content errors only reset the flag and leave uiState.destination as
                // it was.
                viewModel.view?.setFlag("", false)
            } catch (ignored: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (ignored: DataWriteException) {
                val isTransferDocument = viewModel.authDataHandler.isDocumentTransferEnabled()
                viewModel.uiState.destination =
                    if (isTransferDocument) {
                        if (viewModel.isFetching) {
                            viewModel.context.resources.getString(R.string.it_will_be_tf_dc)
                        } else viewModel.context.resources.getString(R.string.it_will_be_tf_dc_for_finance)
                    }
                    else viewModel.context.resources.getString(R.string.it_will_be_tf_dc_for_finance)
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
