/*
 * Fetches the open inquiry's responses once the session callback reports success and turns each
 * JSON object into a RequestRecord. It stores them in the view model's list adapter and tells the
 * view the responses call finished. The view model supplies the repository, adapter, view and
 * request, and request must be set before success arrives. Load errors reach the view through
 * setFlag.
 */
package app.rating

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/** Loads the inquiry's responses into the screen's list. */
class ResponseListCallback(private val viewModel: SyveTecResponseViewModel) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // request!! throws NullPointerException if no inquiry was set; its id picks the
                // responses to fetch.
                val response = viewModel.repository.getResponses(viewModel.request!!.id)
                val array = JSONArray(response.data.toString())
                val items = ArrayList<RequestRecord?>()
                // An empty array stores an empty list, and the view is still told the call
                // finished.
                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    items.add(
                        RequestRecord(
                            item.getString("EmployeeName"), item.getString("Response"),
                            item.getString("ResponseDate"), item.getString("EmployeeId"),
                            item.getJSONArray("Attachments")
                        )
                    )
                }
                // The rows are stored before the view is notified with api=responses.
                viewModel.storage.setRequests(items, viewModel.context)
                viewModel.view?.setItems(mapOf("api" to "responses"))
            } catch (ex: DataReadException) {
                viewModel.view?.setFlag(ex.message ?: "", true)
            } catch (ex: ResponseException) {
                viewModel.view?.setFlag(ex.message ?: "", true)
            } catch (ex: ContentException) {
                viewModel.view?.setFlag(ex.message ?: "", true)
            } catch (ex: DataWriteException) {
                // A DataWriteException clears the flag with an empty message instead of showing an
                // error, unlike the other three.
                viewModel.view?.setFlag("", false)
            }
        }
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.service_unavailable), true)
    }
}
