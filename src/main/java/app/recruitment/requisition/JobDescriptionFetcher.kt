/*
 * Loads the job descriptions for a query from the repository and maps each JSON object to an
 * ItemRecord, using jdId as the id and jdName as the label. It then refreshes jobDescriptionList
 * and jobDescriptionAdapter. Unlike the designation fetcher, it makes no updateItems call after
 * success.
 */
package app.recruitment.requisition

import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import org.json.JSONArray

class JobDescriptionFetcher(
    private val viewModel: RecruitmentRequisitionViewModel,
    private val query: String,
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        try {
            val response = viewModel.repository.getJobDescription(query)
            // An element such as {"jdId":7,"jdName":"Analyst"} becomes an ItemRecord with id 7 and
            // label Analyst.
            val jsonArray = JSONArray(response.data.toString())
            // The list is cleared only after a successful response and parse, so response and
            // content failures leave the old entries in place.
            viewModel.jobDescriptionList.clear()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val id = jsonObject.getInt("jdId")
                val name = jsonObject.getString("jdName")
                val item = ItemRecord()
                item.id = id
                item.label = name
                viewModel.jobDescriptionList.add(item)
            }
            viewModel.jobDescriptionAdapter.update(viewModel.context,viewModel.jobDescriptionList)
        } catch (e: DataReadException) {
            viewModel.listener?.setFlag("", false)
            viewModel.jobDescriptionList.clear()
            viewModel.jobDescriptionAdapter.update(viewModel.context,viewModel.jobDescriptionList)
        } catch (e: ResponseException) {
            viewModel.listener?.setFlag("", false)
        } catch (e: ContentException) {
            viewModel.listener?.setFlag("", false)
        } catch (e: DataWriteException) {
            viewModel.listener?.setFlag("", false)
            viewModel.jobDescriptionList.clear()
            viewModel.jobDescriptionAdapter.update(viewModel.context,viewModel.jobDescriptionList)
        }
    }
}
