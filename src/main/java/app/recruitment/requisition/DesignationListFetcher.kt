/*
 * Loads designations that match a query from the repository and turns each JSON object into a
 * SelectableItemAlt. It then fills the view model's designationList and refreshes
 * designationAdapter with it. It is a suspend function object that DesignationListCallback
 * launches, and on success it tells the listener which lookup finished.
 */
package app.recruitment.requisition

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import org.json.JSONArray

class DesignationListFetcher(
    private val viewModel: RecruitmentRequisitionViewModel,
    private val query: String,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            val response = viewModel.repository.getDesignations(query)
            // The response data is parsed as a JSON array. For example,
            // [{"designationCode":3,"designationName":"Clerk"}] gives one item with id 3 and label
            // Clerk.
            val jsonArray = JSONArray(response.data.toString())
            // The list is cleared only after the request and parse succeed, so response and
            // content failures keep the previous entries.
            viewModel.designationList.clear()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val designationId = jsonObject.getInt("designationCode")
                val designationName = jsonObject.getString("designationName")
                val item =SelectableItemAlt()
                item.id =designationId
                item.label =designationName
                viewModel.designationList.add(item)
            }
            viewModel.designationAdapter.update(viewModel.context,viewModel.designationList)
            // The api entry names this lookup, so the listener can tell which list was refreshed.
            val updates = LinkedHashMap<String, String>()
            updates["api"] = "getDesignationList"
            viewModel.listener?.updateItems(updates)
        } catch (e: DataReadException) {
            viewModel.listener?.setFlag("", false)
            viewModel.designationList.clear()
            viewModel.designationAdapter.update(viewModel.context,viewModel.designationList)
        } catch (e: ResponseException) {
            viewModel.listener?.setFlag("", false)
        } catch (e: ContentException) {
            viewModel.listener?.setFlag("", false)
        } catch (e: DataWriteException) {
            viewModel.listener?.setFlag("", false)
            viewModel.designationList.clear()
            viewModel.designationAdapter.update(viewModel.context,viewModel.designationList)
        }
    }
}
