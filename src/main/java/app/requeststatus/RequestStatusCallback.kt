/*
 * Handles the outcome of a state run. Sign-out logs out, failure shows a flag message, and success
 * loads the object list for the current date range and object type. The loaded items are filtered
 * by objectType into viewModel.objectItems, and the first kept item becomes the selection. A
 * RequestStatusItemsState is then executed through authSettings to load that object's requests.
 * Each caught exception clears the flag, and read and write errors also reset the selection and
 * empty the shown request list.
 */
package app.requeststatus

import app.state.StateCallback
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ContentException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * showProgress only decides whether the view is refreshed before loading; every other value is
 * read from or written to the shared view model.
 */
class RequestStatusCallback(
    val showProgress: Boolean,
    val viewModel: RequestStatusViewModel
) : StateCallback {
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.view?.setFlag(viewModel.context.getString(R.string.lbl_no_request_progress), true)
    }

    override fun onStateSuccess() {
        // The refresh runs before the coroutine is launched, so it happens ahead of any change to
        // the lists.
        if (showProgress) viewModel.view!!.refresh()
        val uiCtx = Dispatchers.Main
        // The repository call and all list and label updates below run inside this coroutine on
        // the main dispatcher.
        CoroutineScope(uiCtx).launch {
            try {
                val response = viewModel.repository.getRequestStatusObjectsItemsList(
                        viewModel.fromDate, viewModel.toDate, viewModel.objectType, viewModel.selectedObjectId,
                        "A"
                )
                // The response data is turned back into a string and reparsed as a JSONArray so
                // each element can be read with getJSONObject.
                val arr = JSONArray((response as DefultArrayResponse).data.toString())
                // The old list is cleared only after the response parses, so a request that throws
                // earlier leaves it in place unless a catch block clears it.
                viewModel.objectItems.clear()

                for (i in 0 until arr.length()) {
                    val item = arr.getJSONObject(i)
                    // For objectType 2, only ids from 20 up to but not including 47 are kept; for
                    // example, 20 and 46 pass and 47 does not.
                    if (viewModel.objectType == 2) {
                        if (item.getInt("objectId") >= 20 && item.getInt("objectId") < 47) {
                            val objectId = item.getInt("objectId")
                            val requestCount = item.getInt("requestCount")
                            val objectName = item.getString("objectName")
                            val obj_item = RequestObjectItem()
                            obj_item.objectId = objectId
                            obj_item.objectName = objectName
                            viewModel.objectItems.add(obj_item)
                        }
                    } else if (viewModel.objectType == 14) {
                        // For objectType 14, only ids 202 and 192 are kept, in the order the array
                        // lists them; any other objectType keeps nothing.
                        if (item.getInt("objectId") == 202) {
                            val objectId = item.getInt("objectId")
                            val requestCount = item.getInt("requestCount")
                            val objectName = item.getString("objectName")
                            val obj_item = RequestObjectItem()
                            obj_item.objectId = objectId
                            obj_item.objectName = objectName
                            viewModel.objectItems.add(obj_item)
                        } else if (item.getInt("objectId") == 192) {
                            val objectId = item.getInt("objectId")
                            val requestCount = item.getInt("requestCount")
                            val objectName = item.getString("objectName")
                            val obj_item = RequestObjectItem()
                            obj_item.objectId = objectId
                            obj_item.objectName = objectName
                            viewModel.objectItems.add(obj_item)
                        }
                    }
                }

                // With no kept items, the label shows "-" and selectedObjectId falls back to 0.
                if (viewModel.objectItems.size > 0) {
                    viewModel.statusLabel.remarks = viewModel.objectItems[0].objectName
                    viewModel.selectedObjectId = viewModel.objectItems[0].objectId
                } else {
                    viewModel.statusLabel.remarks = "-"
                    viewModel.selectedObjectId = 0
                }

                // Index 0 matches the item just selected, so stepSelection starts stepping from
                // the head of the new list.
                viewModel.currentIndex = 0
                // Loads the requests for the selected object; stepSelection passes true here
                // instead of false.
                viewModel.authSettings.execute(RequestStatusItemsState(false, viewModel))
            } catch (e: DataReadException) {
                // reset the selection and the shown request list
                viewModel.objectItems.clear()
                viewModel.statusLabel.remarks = "-"
                viewModel.currentIndex = 0
                viewModel.requestStatuses.clear()
                viewModel.requestDateStore.updateList(viewModel.context, viewModel.requestStatuses)
                viewModel.statusLabel.approved = true
                viewModel.view?.setFlag("", false)
            } catch (e: ResponseException) {
                viewModel.view?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.view?.setFlag("", false)
            } catch (e: DataWriteException) {
                viewModel.objectItems.clear()
                viewModel.statusLabel.remarks = "-"
                viewModel.currentIndex = 0
                viewModel.requestStatuses.clear()
                viewModel.requestDateStore.updateList(viewModel.context, viewModel.requestStatuses)
                viewModel.statusLabel.approved = true
                viewModel.view?.setFlag("", false)
            }
        }
    }
}
