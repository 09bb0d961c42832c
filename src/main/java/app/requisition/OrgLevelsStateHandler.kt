/*
 * When the state machine reports success, this handler refreshes the view and fetches the current
 * request's old and new organisation levels. Old levels go into viewModel.approverList and new
 * levels into viewModel.skippedApprovers, each as an ApprovalSummary. Only approverList is saved
 * through fileHelper. On success the view gets an "api" value of "fetchOrgLevels" and then
 * viewModel.refreshDetail runs. Read and write errors empty both lists and still refresh the
 * detail, while response and content errors only reset the flag.
 */
package app.requisition

import app.state.StateCallback
import app.thingstodo.repository.getOrgLevelsListCoroutine
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.MainCoroutine
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class OrgLevelsStateHandler(val viewModel: PromotionRequestDetailViewModel) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }

    override fun onStateFailure() {
        val view = viewModel.view
        if (view != null) {
            view.setFlag(viewModel.context.getString(R.string.no_internet_to_refresh), true)
        }
    }

    override fun onStateSuccess() {
        viewModel.view?.refresh()
        CoroutineScope(Dispatchers.Main).launch(
            block = MainCoroutine {
                val repository = viewModel.repository
                try {
                    // currentRequest must be non-null before success is signalled, or the !!
                    // throws NullPointerException, which is not caught here.
                    val responseObject = repository.apiRequest { repository.getOrgLevelsListCoroutine(viewModel.currentRequest!!.id) }
                    val dataresponse = responseObject as DefultObjectResponse
                    val responseString = dataresponse.data.toString()
                    val responseObj = JSONObject(responseString)
                    // Both arrays are required; getJSONArray throws JSONException if either key is
                    // absent.
                    val oldOrgLevels = responseObj.getJSONArray("oldOrgLevels")
                    val newOrgLevels = responseObj.getJSONArray("newOrgLevels")
                    // Both lists are cleared together so that they always come from the same
                    // response.
                    viewModel.approverList.clear()
                    viewModel.skippedApprovers.clear()
                    for (i in 0..<oldOrgLevels.length()) {
                        val jsonObject = oldOrgLevels.getJSONObject(i)
                        val level = jsonObject.getString("entityName")
                        val name = jsonObject.getString("levelName")
                        // entityName becomes the title and levelName the value, so
                        // {"entityName":"Department","levelName":"Finance"} becomes title
                        // "Department", value "Finance".
                        val aap = ApprovalSummary().apply {
                            this.title = level
                            this.value = name
                        }
                        viewModel.approverList.add(aap)
                    }
                    // New levels go into skippedApprovers, not approverList, so the two lists keep
                    // the old and new sides apart.
                    for (i in 0..<newOrgLevels.length()) {
                        val jsonObject = newOrgLevels.getJSONObject(i)
                        val level = jsonObject.getString("entityName")
                        val name = jsonObject.getString("levelName")
                        val aap = ApprovalSummary().apply {
                            this.title = level
                            this.value = name
                        }
                        viewModel.skippedApprovers.add(aap)
                    }
                    // Only approverList is written out; skippedApprovers stays in memory only.
                    viewModel.fileHelper.save(viewModel.context, viewModel.approverList)
                    val updateData = LinkedHashMap<String, String>().apply {
                        put("api", "fetchOrgLevels")
                    }
                    viewModel.view?.updateItems(updateData)
                    // The detail is refreshed after the view has been told the levels arrived.
                    viewModel.refreshDetail()
                } catch (e: DataReadException) {
                    // Read errors still end in refreshDetail, just as on success, but with both
                    // lists empty and no updateItems call.
                    viewModel.approverList.clear()
                    viewModel.skippedApprovers.clear()
                    viewModel.fileHelper.save(viewModel.context, viewModel.approverList)
                    viewModel.refreshDetail()
                } catch (e: ResponseException) {
                    // Response and content errors leave both lists unchanged and skip
                    // refreshDetail.
                    viewModel.view?.setFlag("", false)
                } catch (e: ContentException) {
                    viewModel.view?.setFlag("", false)
                } catch (e: DataWriteException) {
                    viewModel.approverList.clear()
                    viewModel.skippedApprovers.clear()
                    viewModel.fileHelper.save(viewModel.context, viewModel.approverList)
                    viewModel.refreshDetail()
                }
            }
        )
    }
}
