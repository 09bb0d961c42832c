/*
 * Handles a token-refresh outcome by loading the reimbursement form for the selected category and
 * document. It rebuilds the view model's document list and its parallel list of names, then tells
 * the view the form is ready. Sign-out logs out, failure shows an error flag, and any of the four
 * caught errors clears the flag.
 */
package claim.viewmodel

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

class ReimbursementFormCallback2(
    val viewModel: ScanClaimViewModel,
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.serror), true)
    }

    override fun onStateSuccess() {
        // The view is refreshed before the request starts, not after it finishes.
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // selectedCategory and selectedDocument must be set before this runs, since both
                // are read with !!.
                val result = viewModel.repository.reimRequestForm(
                    viewModel.selectedCategory!!.id,
                    viewModel.selectedDocument!!.index, 0
                ) as DefultObjectResponse

                val reader = JSONObject(result.data.toString())
                // Both lists are cleared in place because the drop-down adapter holds
                // documentNames itself; an exception inside the loop leaves them holding only the
                // entries read so far.
                viewModel.reimbursementItems.clear()
                viewModel.documentNames.clear()

                val array = reader.getJSONArray("reimbursementItems")
                for (i in 0 until array.length()) {
                    val `object` = array.getJSONObject(i)
                    val id = `object`.getInt("reimbursementDocumentId")
                    val name = `object`.getString("documentName")
                    val mandatory = `object`.getBoolean("mandatory")

                    viewModel.reimbursementItems.add(ClaimDocument(id,name,mandatory, ArrayList()))
                    viewModel.documentNames.add( `object`.getString("documentName"))
                }

                val hashMap = LinkedHashMap<String, String>()
                hashMap["api"] = "getReimbursementsRequestForm"
                viewModel.view?.updateItems(hashMap)
            } catch (e: DataReadException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
