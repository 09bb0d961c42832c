/*
 * Reacts to the outcome of a state check for a PostOtRequestDetailViewModel, reading and writing
 * that view model's fields rather than keeping state of its own. Sign-out logs the session out,
 * failure shows a generic error message, and success refreshes the approval view and then reloads
 * the overtime rows. The reload fetches rows for the current request from the repository, parses
 * the response as a JSON array into RateItem objects held in overtimeRows, hands that list to
 * storage and then tells the view. Read, write, response and content errors become a setFlag call
 * on the view, and read and write errors also empty the stored list.
 */
package app.requisition

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

class PostOtRequestObserver (
    private val viewModel: PostOtRequestDetailViewModel
) : StateCallback {

    /**
     * Hands off entirely to the session manager; neither the view nor the rows are touched here.
     */
    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        // With no approval view attached the failure is dropped; otherwise setFlag gets the
        // localized error text with true, whereas the load errors below pass an empty message with
        // false.
        viewModel.approvalView?.apply {
            this.setFlag(viewModel.context.getString(// string resource id
                R.string.unexpected_error_occurred), true)
        }
    }

    override fun onStateSuccess() {
        viewModel.approvalView?.refresh()
        // The refresh runs first and synchronously; the reload then runs in a new coroutine scope
        // on the main dispatcher, created anew on each success call.
        CoroutineScope(Dispatchers.Main).launch {
            loadPostOtRequests()
        }
    }

    /**
     * Rebuilds overtimeRows for the current request. Example: a response with two objects clears
     * the list, adds RateItems for i = 0 and 1, and passes both to storage in one updateItems
     * call; a response of [] skips the loop and still updates storage and the view with an empty
     * list.
     */
    private suspend fun loadPostOtRequests() {
        try {
            // request must be set before success is reported; both reads use !!, and the
            // NullPointerException a null request would raise is not among the exception types
            // caught below.
            val requestId = viewModel.request!!.requestNumber
            val productId = viewModel.request!!.level

            val response = viewModel.repository.getPostOts(requestId, productId)
            // Nothing is put into this map here, so the view's updateItems receives it empty.
            val linkedKeys = LinkedHashMap<String, Any>()
            val responseBody = response.data.toString()

            // The body is parsed from its toString text, so it must be a JSON array; a
            // JSONException from here or from the getters in the loop is not among the caught
            // types.
            val jsonArray = JSONArray(responseBody)

            // Cleared before refilling so repeated successes do not stack duplicate rows; if the
            // loop throws partway, the list holds only the rows added so far.
            viewModel.overtimeRows.clear()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                // org.json getters throw when the key is absent or the value cannot be converted;
                // getString turns a numeric value into its text, and getInt accepts numeric
                // strings.
                val postOverTimeId = jsonObject.getInt("postOverTimeId")
                // Shadows the requestId taken from the view model above; only this per-row value
                // reaches RateItem.
                val requestId = jsonObject.getInt("requestId")
                val employeeCode = jsonObject.getInt("employeeCode")
                val year = jsonObject.getInt("year")
                val month = jsonObject.getInt("month")
                val date = jsonObject.getString("date")
                val inTime = jsonObject.getString("inTime")
                val outTime = jsonObject.getString("outTime")
                val inTimeString = jsonObject.getString("inTimeString")
                val outTimeString = jsonObject.getString("outTimeString")
                val overtimeRate1 = jsonObject.getString("overtimeRate1")
                val overtimeRate1Approved = jsonObject.getString("overtimeRate1Approved")
                val overtimeRate1Requested = jsonObject.getString("overtimeRate1Approved")
                val overtimeRate1RequestedRequested = jsonObject.getString("overtimeRate1Requested")
                val overtimeRate2 = jsonObject.getString("overtimeRate2")
                val overtimeRate2Approved = jsonObject.getString("overtimeRate2Approved")
                val overtimeRate2Requested = jsonObject.getString("overtimeRate2Approved")
                val overtimeRate2RequestedRequested = jsonObject.getString("overtimeRate2Requested")
                val overtimeRate3 = jsonObject.getString("overtimeRate3")
                val overtimeRate3Approved = jsonObject.getString("overtimeRate3Approved")
                val overtimeRate3Requested = jsonObject.getString("overtimeRate3Approved")
                val overtimeRate3RequestedRequested = jsonObject.getString("overtimeRate3Requested")
                val overtimeRate4 = jsonObject.getString("overtimeRate4")
                val overtimeRate4Approved = jsonObject.getString("overtimeRate4Approved")
                val overtimeRate4Requested = jsonObject.getString("overtimeRate4Approved")
                val overtimeRate4RequestedRequested = jsonObject.getString("overtimeRate4Requested")
                val overtimeRate5 = jsonObject.getString("overtimeRate5")
                val overtimeRate5Approved = jsonObject.getString("overtimeRate5Approved")
                val overtimeRate5Requested = jsonObject.getString("overtimeRate5Approved")
                val overtimeRate5RequestedRequested = jsonObject.getString("overtimeRate5Requested")
                val overtimeRate6 = jsonObject.getString("overtimeRate6")
                val overtimeRate6Approved = jsonObject.getString("overtimeRate6Approved")
                val overtimeRate6Requested = jsonObject.getString("overtimeRate6Approved")
                val overtimeRate6RequestedRequested = jsonObject.getString("overtimeRate6Requested")
                val overtimeRate7 = jsonObject.getString("overtimeRate7")
                val overtimeRate7Approved = jsonObject.getString("overtimeRate7Approved")
                val overtimeRate7Requested = jsonObject.getString("overtimeRate7Approved")
                val overtimeRate7RequestedRequested = jsonObject.getString("overtimeRate7Requested")
                val overtimeRate8 = jsonObject.getString("overtimeRate8")
                val overtimeRate8Approved = jsonObject.getString("overtimeRate8Approved")
                val overtimeRate8Requested = jsonObject.getString("overtimeRate8Approved")
                val overtimeRate8RequestedRequested = jsonObject.getString("overtimeRate8Requested")
                val overtimeRate9 = jsonObject.getString("overtimeRate9")
                val overtimeRate9Approved = jsonObject.getString("overtimeRate9Approved")
                val overtimeRate9Requested = jsonObject.getString("overtimeRate9Approved")
                val overtimeRate9RequestedRequested = jsonObject.getString("overtimeRate9Requested")
                val overtimeRate10 = jsonObject.getString("overtimeRate10")
                val overtimeRate10Approved = jsonObject.getString("overtimeRate10Approved")
                val overtimeRate10Requested = jsonObject.getString("overtimeRate10Approved")
                val overtimeRate10RequestedRequested = jsonObject.getString("overtimeRate10Requested")
                val remarks = jsonObject.getString("remarks")
                val deleted = jsonObject.getBoolean("deleted")
                val status = jsonObject.getBoolean("status")
                val createdBy = jsonObject.getInt("createdBy")
                val createdDate = jsonObject.getString("createdDate")
                val updatedBy = jsonObject.getInt("updatedBy")
                val updatedDate = jsonObject.getString("updatedDate")
                val deletedBy = jsonObject.getInt("deletedBy")
                val deletedDate = jsonObject.getString("deletedDate")
                val dayTypeCode = jsonObject.getInt("dayTypeCode")
                val outDate = jsonObject.getString("outDate")
                val inTime2 = jsonObject.getString("inTime2")
                val outTime2 = jsonObject.getString("outTime2")
                val outDate2 = jsonObject.getString("outDate2")
                val workHours = jsonObject.getString("workHours")
                val totalOvertime = jsonObject.getString("totalOvertime")
                val present = jsonObject.getBoolean("present")
                val lateArrival = jsonObject.getDouble("late")
                val shiftName = jsonObject.getString("shiftName")
                val approverRemarks = jsonObject.getString("approverRemarks")

                // Arguments are positional, so their order must match RateItem's constructor; for
                // each of the ten rates the locals go in as base, Approved, Requested, then
                // RequestedRequested.
                val item = RateItem(
                    postOverTimeId,
                    requestId,
                    date,
                    inTime,
                    outTime,
                    inTimeString,
                    outTimeString,
                    overtimeRate1,
                    overtimeRate1Approved,
                    overtimeRate1Requested,
                    overtimeRate1RequestedRequested,
                    overtimeRate2,
                    overtimeRate2Approved,
                    overtimeRate2Requested,
                    overtimeRate2RequestedRequested,
                    overtimeRate3,
                    overtimeRate3Approved,
                    overtimeRate3Requested,
                    overtimeRate3RequestedRequested,
                    overtimeRate4,
                    overtimeRate4Approved,
                    overtimeRate4Requested,
                    overtimeRate4RequestedRequested,
                    overtimeRate5,
                    overtimeRate5Approved,
                    overtimeRate5Requested,
                    overtimeRate5RequestedRequested,
                    overtimeRate6,
                    overtimeRate6Approved,
                    overtimeRate6Requested,
                    overtimeRate6RequestedRequested,
                    overtimeRate7,
                    overtimeRate7Approved,
                    overtimeRate7Requested,
                    overtimeRate7RequestedRequested,
                    overtimeRate8,
                    overtimeRate8Approved,
                    overtimeRate8Requested,
                    overtimeRate8RequestedRequested,
                    overtimeRate9,
                    overtimeRate9Approved,
                    overtimeRate9Requested,
                    overtimeRate9RequestedRequested,
                    overtimeRate10,
                    overtimeRate10Approved,
                    overtimeRate10Requested,
                    overtimeRate10RequestedRequested,
                    remarks,
                    createdDate,
                    updatedDate,
                    deletedDate,
                    outDate,
                    inTime2,
                    outTime2,
                    outDate2,
                    workHours,
                    totalOvertime,
                    shiftName,
                    approverRemarks,
                )

                // Add the item to your list
                viewModel.overtimeRows.add(item)
            }

            // Storage receives the whole rebuilt list once, after the loop, before the view is
            // notified.
            viewModel.storage.updateItems(viewModel.context, viewModel.overtimeRows)

            // Notify the registered view
            viewModel.approvalView?.updateItems(linkedKeys)
        } catch (error: DataReadException) {
            // Read failures empty the list and push that empty list to storage, so earlier rows do
            // not outlive a failed load.
            viewModel.overtimeRows.clear()
            viewModel.storage.updateItems(viewModel.context, viewModel.overtimeRows)
            viewModel.approvalView?.setFlag("", false)
        } catch (error: ResponseException) {
            // Response and content failures only flag the view; overtimeRows and storage keep
            // whatever state they had when the exception was thrown.
            viewModel.approvalView?.setFlag("", false)
        } catch (error: ContentException) {
            viewModel.approvalView?.setFlag("", false)
        } catch (error: DataWriteException) {
            // Handled like a read failure: clear, store the empty list, then flag the view.
            viewModel.overtimeRows.clear()

            viewModel.storage.updateItems(viewModel.context, viewModel.overtimeRows)
            viewModel.approvalView?.setFlag("", false)
        }
    }
}
