/*
 * Loads the employees available as reporting persons for one person id and puts them into the view
 * model's selector. When the state check succeeds, a coroutine on the main dispatcher requests the
 * list and reads it as a JSON array. It then rebuilds reportingPersons from that array and hands
 * the whole list to reportingSelector.setItems. Sign-out clears the auth settings, and failure
 * shows the general error text on loadingView.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

internal class ReportingPersonCallback(private val viewModel: RecruitmentRequisitionViewModel, private val personId: String) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.clear()
        throw NullPointerException()
    }

    override fun onStateFailure() {
        viewModel.loadingView?.setFlag(
            viewModel.context.getString(R.string.error_general),
            true
        )
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            invoke()
        }
    }

    private suspend fun invoke() {
        try {

            val response = viewModel.repository.getRrfEmployeesList(personId) as DefultArrayResponse
            val responseBody = JSONArray(response.data.toString())

            // Clearing first makes the list a replacement rather than an append: a second success
            // with a two-item array leaves exactly those two candidates.
            viewModel.reportingPersons.clear()

            // Entries keep the array's order; each JSON object needs employeeCode as an int and
            // displayName, imagePath and email as strings, passed to ReportingPersonCandidate in
            // name, image, code, email order.
            for (i in 0 until responseBody.length()) {
                val jsonObject = responseBody.getJSONObject(i)
                val pEmployeeCode = jsonObject.getInt("employeeCode")
                val pName = jsonObject.getString("displayName")
                val pImage = jsonObject.getString("imagePath")
                val pEmailId = jsonObject.getString("email")
                viewModel.reportingPersons.add(
                    ReportingPersonCandidate(
                        pName,
                        pImage,
                        pEmployeeCode,
                        pEmailId
                    )
                )
            }

            viewModel.reportingSelector.setItems(viewModel.context, viewModel.reportingPersons)

        } catch (e: DataWriteException) {
            // For write and content errors the selector is reset to an empty list before the flag
            // is set, so it shows no stale candidates.
            viewModel.reportingPersons.clear()
            viewModel.reportingSelector.setItems(viewModel.context, viewModel.reportingPersons)
            viewModel.loadingView?.setFlag("", false)
        } catch (e: DataReadException) {
            // Read and response errors only set the flag and leave reportingPersons and the
            // selector as they are.
            viewModel.loadingView?.setFlag("", false)
        } catch (e: ResponseException) {
            viewModel.loadingView?.setFlag("", false)
        } catch (e: ContentException) {
            viewModel.reportingPersons.clear()
            viewModel.reportingSelector.setItems(viewModel.context, viewModel.reportingPersons)
            viewModel.loadingView?.setFlag("", false)
        }
    }

}
