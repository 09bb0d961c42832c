/*
 * Turns the result of a state callback into updates on the post-overtime view model, which holds
 * all the state this listener reads and changes. On failure it flags the view with the requestRead
 * string. On sign-out it logs out through authSettings and then throws. On success it refreshes
 * the view, then loads the year's and month's overtime rows from the repository in a
 * main-dispatcher coroutine. It parses each row into PostOtRequestItemModel, keeps the rows with
 * no request status in overtimeItems, saves them through preferences and sets formState flags by
 * whether any were kept. Every caught exception ends by calling setFlag with an empty message and
 * false.
 */
package app.overtime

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
import org.json.JSONException

class PostOverTimeStateListener(
    private val viewModel: PostOverTimeViewModel
) : StateCallback {
    /**
     * This is the only path here that calls setFlag with value true, and it uses a string resource
     * rather than the empty text used by the catches below.
     */
    override fun onStateFailure() {
        viewModel.view?.setFlag(
            viewModel.context.resources.getString(R.string.requestRead),
            value = true
        )
    }

    override fun onStateSignout() {
        // logout finishes before the throw, so the session is already cleared when the caller
        // receives the NullPointerException.
        viewModel.authSettings.logout()
        throw NullPointerException()
    }

    /**
     * Refreshes the view at once, then fetches the overtime rows for the selected year and
     * month and rebuilds the pending list and form state.
     */
    override fun onStateSuccess() {
        viewModel.view?.refresh()
        // toInt runs outside the try, so a non-numeric year throws here instead of reaching the
        // catches below.
        val year = viewModel.formState.date.toInt()
        // The coroutine starts in a new scope on the main dispatcher, so onStateSuccess returns
        // right after the refresh and the rows arrive later.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The month sent is monthIndex + 1, so a monthIndex of 0 is sent as 1 and 11 as
                // 12.
                val posts = viewModel.repository.getPostOts(
                    year,
                    viewModel.monthIndex + 1
                ) as DefultArrayResponse

                val data = LinkedHashMap<String, Map<String, Any>>()
                // posts.data is turned into text and parsed again as a JSON array, so text that is
                // not an array raises JSONException before the list is cleared.
                val items = JSONArray(posts.data.toString())
                // Clearing before the loop means a full pass leaves only this response's kept rows
                // in the list.
                viewModel.overtimeItems.clear()
                for (i in 0 until items.length()) {
                    // Each get call throws JSONException when its key is missing or the value has
                    // the wrong type, so one bad row ends the whole load in the JSONException
                    // catch.
                    val pitem = items.getJSONObject(i)
                    val pmodel = PostOtRequestItemModel(
                        pitem.getInt("postOverTimeId"),
                        pitem.getInt("requestId"),
                        pitem.getInt("employeeCode"),
                        pitem.getInt("year"),
                        pitem.getInt("month"),
                        pitem.getString("date"),
                        pitem.getString("inTime"),
                        pitem.getString("outTime"),
                        pitem.getString("inTimeString"),
                        pitem.getString("outTimeString"),
                        pitem.getString("overtimeRate1"),
                        pitem.getString("overtimeRate1Approved"),
                        pitem.getString("overtimeRate1Requested"),
                        pitem.getString("overtimeRate2"),
                        pitem.getString("overtimeRate2Approved"),
                        pitem.getString("overtimeRate2Requested"),
                        pitem.getString("overtimeRate3"),
                        pitem.getString("overtimeRate3Approved"),
                        pitem.getString("overtimeRate3Requested"),
                        pitem.getString("overtimeRate4"),
                        pitem.getString("overtimeRate4Approved"),
                        pitem.getString("overtimeRate4Requested"),
                        pitem.getString("overtimeRate5"),
                        pitem.getString("overtimeRate5Approved"),
                        pitem.getString("overtimeRate5Requested"),
                        pitem.getString("overtimeRate6"),
                        pitem.getString("overtimeRate6Approved"),
                        pitem.getString("overtimeRate6Requested"),
                        pitem.getString("overtimeRate7"),
                        pitem.getString("overtimeRate7Approved"),
                        pitem.getString("overtimeRate7Requested"),
                        pitem.getString("overtimeRate8"),
                        pitem.getString("overtimeRate8Approved"),
                        pitem.getString("overtimeRate8Requested"),
                        pitem.getString("overtimeRate9"),
                        pitem.getString("overtimeRate9Approved"),
                        pitem.getString("overtimeRate9Requested"),
                        pitem.getString("overtimeRate10"),
                        pitem.getString("overtimeRate10Approved"),
                        pitem.getString("overtimeRate10Requested"),
                        pitem.getString("remarks"),
                        pitem.getString("requestStatus"),
                        pitem.getBoolean("deleted"),
                        pitem.getBoolean("status"),
                        pitem.getInt("createdBy"),
                        pitem.getString("createdDate"),
                        pitem.getInt("updatedBy"),
                        pitem.getString("updatedDate"),
                        pitem.getInt("deletedBy"),
                        pitem.getString("deletedDate"),
                        pitem.getInt("moduleId"),
                        pitem.getInt("objectId"),
                        pitem.getInt("dayTypeCode"),
                        pitem.getString("outDate"),
                        pitem.getString("inTime2"),
                        pitem.getString("outTime2"),
                        pitem.getString("inTime2String"),
                        pitem.getString("outTime2String"),
                        pitem.getString("outDate2"),
                        pitem.getString("workHours"),
                        pitem.getString("totalOvertime"),
                        pitem.getBoolean("present"),
                        pitem.getDouble("late"),
                        pitem.getString("shiftName"),
                        pitem.getString("requestedDates"),
                        pitem.getBoolean("lieu"),
                        pitem.getDouble("lieuPayment"),
                        pitem.getBoolean("dayOff"),
                        pitem.getDouble("dayOffPayment"),
                        pitem.getBoolean("overtimeApprovalDone"),
                        pitem.getString("requestString")
                    )
                    // Only requests that have no status yet are listed
                    val status = pmodel.requestStatus
                    // org.json's getString returns the text "null" for a JSON null, so the empty
                    // string and "null" both count as no status; a row with "Approved" is skipped.
                    if((status == "") || (status == "null")) {
                        viewModel.overtimeItems.add(pmodel)
                    }
                }
                // The list is saved even when it is empty, so preferences always holds this load's
                // result.
                viewModel.preferences.setItems(viewModel.context, viewModel.overtimeItems)
                // Example: three rows, one with an empty status, give size 1, so approved becomes
                // false and submitted and enabled become true. If all three rows have a status,
                // size is 0 and the three flags flip. enabled is the only flag set here without a
                // notifyPropertyChanged call.
                if (viewModel.overtimeItems.size > 0) {
                    viewModel.formState.approved = false
                    viewModel.formState.notifyPropertyChanged(315)
                    viewModel.formState.submitted = true
                    viewModel.formState.notifyPropertyChanged(27)
                    viewModel.formState.enabled = true
                } else {
                    viewModel.formState.approved = true
                    viewModel.formState.notifyPropertyChanged(315)
                    viewModel.formState.submitted = false
                    viewModel.formState.notifyPropertyChanged(27)
                    viewModel.formState.enabled = false
                }
                viewModel.view?.updateItems(data)
            } catch (dreq: DataReadException) {
                // Read and content failures only clear the flag, so overtimeItems and formState
                // keep whatever state they had when the exception was thrown.
                viewModel.view?.setFlag("", value = false)
            } catch (drex: ResponseException) {
                // A response failure resets the list, approved and the saved items the way an
                // empty result does, but it leaves submitted and enabled as they were.
                viewModel.overtimeItems.clear()
                viewModel.formState.approved = true
                viewModel.formState.notifyPropertyChanged(315)
                viewModel.preferences.setItems(viewModel.context, viewModel.overtimeItems)
                viewModel.view?.setFlag("", value = false)
            } catch (cex: ContentException) {
                viewModel.view?.setFlag("", value = false)
            } catch (jex: JSONException) {
                // overtimeItems, the adapter's list, may already be cleared and part refilled.
                viewModel.preferences.notifyDataSetChanged()
                viewModel.view?.setFlag("", value = false)
            } catch (dwe: DataWriteException) {
                // A write failure takes the same reset path as a response failure, again leaving
                // submitted and enabled unchanged.
                viewModel.overtimeItems.clear()
                viewModel.formState.approved = true
                viewModel.formState.notifyPropertyChanged(315)
                viewModel.preferences.setItems(viewModel.context, viewModel.overtimeItems)
                viewModel.view?.setFlag("", value = false)
            }
        }
    }
}
