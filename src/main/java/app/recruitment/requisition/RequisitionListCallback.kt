/*
 * Fetches requisitions after a successful state check and fills the view model's list and adapter.
 * onStateSuccess launches a main-dispatcher coroutine that reads the year from formModel, calls
 * the repository, parses the response data as a JSON array, then rebuilds requisitionList. It
 * passes that list to requisitionAdapter and sends the listener a map keyed "api". Read and write
 * errors reset the list to the placeholder entry alone; response and content errors leave the list
 * as it was and only call setFlag with an empty message and false.
 */
package app.recruitment.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * Loads the requisitions for the form's year and the keyword into viewModel.requisitionList. Each
 * one becomes a SavedState with token set to the name and level set to the code.
 */
internal class RequisitionListCallback(
    private val viewModel: RecruitmentRequisitionViewModel,
    private val keyword: String
) : StateCallback {
    /**
     * Passes the unexpected-error text with true to the listener; nothing happens when no listener
     * is set.
     */
    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.app_error_unexpected), true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateSuccess() {
        // The scope is created per call and not kept, so nothing here cancels the coroutine;
        // running on Main keeps list and adapter updates on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val repository = viewModel.repository
            try {
                // formModel.year must hold a decimal integer, because toInt throws
                // NumberFormatException otherwise.
                val dataCode = viewModel.formModel.year.toInt()
                val apiResponse: DefultArrayResponse = repository.getRequisitionList(dataCode, keyword)
                // The data is turned into text and parsed again, so it must serialize to a JSON
                // array.
                val dataArray = JSONArray(apiResponse.data.toString())

                // Clearing first keeps repeated loads from stacking duplicate entries.
                viewModel.requisitionList.clear()
                var requisitionName: String
                var requisitionCode: Int
                var state: SavedState

                // Index 0 is always the empty-field placeholder with level 0, so a two-item
                // response yields three entries and the n-th requisition sits at position n+1.
                state = SavedState()
                state.token = viewModel.context.resources.getString(R.string.text_empty_field)
                state.level = 0
                viewModel.requisitionList.add(state)

                for (index in 0 until dataArray.length()) {
                    val requisitionJson = dataArray.getJSONObject(index)
                    // getString and getInt throw JSONException when a key is absent or the value
                    // has the wrong type.
                    requisitionName = requisitionJson.getString("recruitmentRequisitionName")
                    requisitionCode = requisitionJson.getInt("recruitmentRequisitionCode")
                    state = SavedState()
                    state.token = requisitionName
                    state.level = requisitionCode
                    viewModel.requisitionList.add(state)
                }
                viewModel.requisitionAdapter.setItems(
                    viewModel.context,
                    viewModel.requisitionList
                )
                // The map carries only the "api" key, which tells the listener which load
                // finished.
                val viewmodel: LinkedHashMap<String, String> = linkedMapOf()
                viewmodel["api"] = "requisitionList"
                viewModel.listener?.updateItems(viewmodel)

            } catch (e: DataReadException) {
                // Read errors reset the list to the placeholder alone, so the adapter never shows
                // stale requisitions.
                viewModel.requisitionList.clear()
                val state = SavedState()
                state.token = viewModel.context.getString(R.string.text_empty_field)
                state.level = 0
                viewModel.requisitionList.add(state)
                viewModel.requisitionAdapter.setItems(
                    viewModel.context,
                    viewModel.requisitionList
                )
                viewModel.listener?.setFlag("", false)

            } catch (e: ResponseException) {
                // Response errors leave the previous list and adapter contents untouched.
                viewModel.listener?.setFlag("", false)

            } catch (e: ContentException) {
                viewModel.listener?.setFlag("", false)

            } catch (e: DataWriteException) {
                viewModel.requisitionList.clear()
                var state = SavedState()
                state.token = viewModel.context.getString(R.string.text_empty_field)
                state.level = 0
                viewModel.requisitionList.add(state)
                viewModel.requisitionAdapter.setItems(
                    viewModel.context,
                    viewModel.requisitionList
                )
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
