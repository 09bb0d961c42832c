/*
 * Loads the request-status items for the view model's date range, object type and selected object,
 * and fills `viewModel.requestStatuses` with them once authentication succeeds. The state
 * callback's success hook starts `process` on the main dispatcher. `process` fetches a JSON array,
 * keeps only entries whose `objectId` fits the current `objectType`, persists the result through
 * `requestDateStore`, sets `statusLabel.approved` from whether anything survived, and then
 * notifies the view. Read and write errors are treated as an empty result. Response and content
 * errors only clear the view flag.
 */
package app.requeststatus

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
 * `showProgress` decides whether the view is refreshed before loading; when it is true,
 * `viewModel.view` must be non-null at success time.
 */
internal class RequestStatusItemsState(
  private val showProgress: Boolean,
  private val viewModel: RequestStatusViewModel,
) : StateCallback {

  override fun onStateSignout() {
    viewModel.authSettings.logout()
  }

  override fun onStateFailure() {
    val view = viewModel.view ?: return
    // Failure shows the retry text with the flag set to true; if the view is already gone, nothing
    // happens.
    view.setFlag(viewModel.context.getString(R.string.retry), true)
  }

  override fun onStateSuccess() {
    // With `showProgress` true, a null view throws here before any fetch starts.
    if (showProgress) viewModel.view!!.refresh()
    // The coroutine runs on the main dispatcher in a new scope that is not tied to the view model,
    // so it can outlive the view; this is why later view calls use `?.`.
    CoroutineScope(Dispatchers.Main).launch { process() }
  }

  private suspend fun process() {
    var response: DefultArrayResponse
    try {
      response = viewModel.repository.getRequestStatusItemsList(
        viewModel.fromDate,
        viewModel.toDate,
        viewModel.objectType,
        viewModel.selectedObjectId
      )
      // The response payload is parsed again from its string form into a `JSONArray`.
      val responseArray = JSONArray(response.data.toString())
      // The list is cleared only after the fetch and parse succeed, so the whole list is rebuilt
      // from this response.
      viewModel.requestStatuses.clear()
      for (i in 0 until responseArray.length()) {
        val jsonObject = responseArray.getJSONObject(i)
        var requestId: Int
        var objectId: Int
        var moduleId: Int
        var levelId: Int
        var requestedDate: String
        var requestStatus: String
        var requestForm: String
        var employeeCode: Int
        var objectName: String
        var requestedBy: String
        var requestedFor: String
        // Only the object ids that belong to the selected module type are listed
        if (viewModel.objectType == 2) {
          // For `objectType` 2, only object ids from 20 to 46 inclusive are kept; for example, ids
          // 19 and 47 are skipped, while 20 and 46 are added.
          if (jsonObject.getInt("objectId") !in 20..46) continue
          requestId = jsonObject.getInt("requestId")
          objectId = jsonObject.getInt("objectId")
          moduleId = jsonObject.getInt("moduleId")
          levelId = jsonObject.getInt("levelId")
          requestedDate = jsonObject.getString("requestedDate")
          requestStatus = jsonObject.getString("requestStatus")
          requestForm = jsonObject.getString("requestForm")
          employeeCode = jsonObject.getInt("employeeCode")
          objectName = jsonObject.getString("objectName")
          requestedBy = jsonObject.getString("requestedBy")
          requestedFor = jsonObject.getString("requestedFor")
        } else if (viewModel.objectType == 14) {
          // For `objectType` 14, only object ids 202 and 192 are kept; both branches read the same
          // eleven fields.
          if (jsonObject.getInt("objectId") == 202) {
            requestId = jsonObject.getInt("requestId")
            objectId = jsonObject.getInt("objectId")
            moduleId = jsonObject.getInt("moduleId")
            levelId = jsonObject.getInt("levelId")
            requestedDate = jsonObject.getString("requestedDate")
            requestStatus = jsonObject.getString("requestStatus")
            requestForm = jsonObject.getString("requestForm")
            employeeCode = jsonObject.getInt("employeeCode")
            objectName = jsonObject.getString("objectName")
            requestedBy = jsonObject.getString("requestedBy")
            requestedFor = jsonObject.getString("requestedFor")
          } else if (jsonObject.getInt("objectId") == 192) {
            requestId = jsonObject.getInt("requestId")
            objectId = jsonObject.getInt("objectId")
            moduleId = jsonObject.getInt("moduleId")
            levelId = jsonObject.getInt("levelId")
            requestedDate = jsonObject.getString("requestedDate")
            requestStatus = jsonObject.getString("requestStatus")
            requestForm = jsonObject.getString("requestForm")
            employeeCode = jsonObject.getInt("employeeCode")
            objectName = jsonObject.getString("objectName")
            requestedBy = jsonObject.getString("requestedBy")
            requestedFor = jsonObject.getString("requestedFor")
          } else {
            continue
          }
        } else {
          // Any other `objectType` skips every entry, so the list ends empty and `approved`
          // becomes true.
          continue
        }
        viewModel.requestStatuses.add(
          ReimbursementItem(
            requestId,
            objectId,
            moduleId,
            levelId,
            requestedDate,
            requestStatus,
            requestForm,
            employeeCode,
            objectName,
            requestedBy,
            requestedFor
          )
        )
      }
      // The filtered list is persisted even when it is empty, which overwrites any earlier stored
      // items.
      viewModel.requestDateStore.updateList(viewModel.context, viewModel.requestStatuses)
      // `approved` is true exactly when no entry passed the filter, for example when 5 entries
      // arrive but none match.
      if (viewModel.requestStatuses.size <= 0) viewModel.statusLabel.approved = true
      else viewModel.statusLabel.approved = false
      // The map tells the view which API produced this update.
      viewModel.view?.updateItems(linkedMapOf("api" to "getRequestStatusItems"))
    } catch (de: DataReadException) {
      // A read error is handled like an empty response: the list is cleared and persisted,
      // `approved` is set to true, and the flag is cleared with empty text.
      viewModel.requestStatuses.clear()
      viewModel.requestDateStore.updateList(viewModel.context, viewModel.requestStatuses)
      viewModel.statusLabel.approved = true
      viewModel.view?.setFlag("", false)
      return
    } catch (e: ResponseException) {
      // This handler and the content handler do not touch `requestStatuses` or the store; they
      // only clear the flag.
      viewModel.view?.setFlag("", false)
      return
    } catch (e: ContentException) {
      viewModel.view?.setFlag("", false)
      return
    } catch (e: DataWriteException) {
      // A write error resets the same state as a read error.
      viewModel.requestStatuses.clear()
      viewModel.requestDateStore.updateList(viewModel.context, viewModel.requestStatuses)
      viewModel.statusLabel.approved = true
      viewModel.view?.setFlag("", false)
      return
    }
  }
}
