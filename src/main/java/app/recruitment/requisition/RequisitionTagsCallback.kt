/*
 * Loads tags for tagCode after a successful state check and offers only those whose id is not
 * already in viewModel.selectedTags. A main-dispatcher coroutine turns the repository response
 * into TagInfo objects, rebuilds tagList, shows addTagBtn only when no tag remains, and hands the
 * list to tagAdapter. Failure shows the unexpected-error flag and sign-out logs out. Read and
 * write errors both empty the list, but only the write-error path also makes the button visible.
 */
package app.recruitment.requisition

import android.view.View
import app.state.StateCallback
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ContentException
import app.util.ResponseException
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

internal class RequisitionTagsCallback(
    private val viewModel: RecruitmentRequisitionViewModel,
    private val tagCode: String
) : StateCallback {
    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.app_error_unexpected), true)
    }

    override fun onStateSignout() {
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateSuccess() {
        CoroutineScope(Dispatchers.Main).launch {
            val repository = viewModel.repository
            try {
                val apiResponse: DefultArrayResponse = repository.getTags(tagCode)
                val dataArray = JSONArray(apiResponse.data.toString())
                // Clearing first keeps repeated loads from stacking duplicates.
                viewModel.tagList.clear()
                var tag: TagInfo
                for (i in 0 until dataArray.length()) {
                    val tagObject = dataArray.getJSONObject(i)
                    val tagId = tagObject.getInt("tagId")
                    val tagName = tagObject.getString("tagName")
                    val sysTagCode = tagObject.getString("sysTagCode")

                    tag = TagInfo(tagId, tagName, sysTagCode)

                    // Each new tag is checked against every selected tag by id alone; with
                    // selected ids {3} and response ids 1, 3, 5, tagList ends up holding 1 and 5.
                    var isSelected = false

                    // Look into the viewModel's selected tags
                    viewModel.selectedTags.forEach { selectedTag ->

                        // Skip tags that are already selected
                        if (selectedTag.id == tag.id) {
                            isSelected = true
                        }

                    }

                    if (!isSelected) {
                        viewModel.tagList.add(tag)
                    }
                }

                // The button is hidden while at least one unselected tag exists and shown when the
                // list is empty, for example when every returned tag is already selected.
                if (viewModel.tagList.size > 0) {
                    viewModel.addTagBtn.visibility = View.GONE
                } else {
                    viewModel.addTagBtn.visibility = View.VISIBLE
                }
                viewModel.tagAdapter.setItems(viewModel.context, viewModel.tagList)

            } catch (e: DataReadException) {
                // A read error empties the list but leaves the button's visibility as it was
                // before.
                viewModel.tagList.clear()
                viewModel.tagAdapter.setItems(viewModel.context, viewModel.tagList)
                viewModel.listener?.setFlag("", false)

            } catch (e: ResponseException) {
                // Response and content errors leave the list, adapter and button unchanged.
                viewModel.listener?.setFlag("", false)

            } catch (e: ContentException) {
                viewModel.listener?.setFlag("", false)

            } catch (e: DataWriteException) {
                viewModel.tagList.clear()
                viewModel.tagAdapter.setItems(viewModel.context, viewModel.tagList)
                viewModel.addTagBtn.visibility = View.VISIBLE
                viewModel.listener?.setFlag("", false)
            }
        }
    }
}
