/*
 * Reacts to the outcome of a state check for the team leave summary screen. Signout logs out, and
 * failure shows a "something went wrong" flag through the view model's callback. Success
 * refreshes, then starts a main-thread coroutine that fetches team leave history for the view
 * model's year, month and day. It rebuilds the shared summary list from the "pending" or
 * "approved" array and pushes the list into the presenter. It then toggles the empty state and
 * tells the callback to update. Each caught exception type has its own recovery of the flag, list
 * and empty state.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import app.util.ContentException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.ArrayList
import java.util.Locale

class TeamLeaveCallback(private val viewModel: TeamLeaveSummaryDetailListViewModel): StateCallback {
    override fun onStateSignout() {
                viewModel.authSettings.logout()
        throw NullPointerException()
    }

    override fun onStateFailure() {
               val profileActionCallback = viewModel .callback;
               if (profileActionCallback != null) {
                   profileActionCallback.setFlag(
                       viewModel.context.getString(R.string.something_went_wrong), true
                   )
               }
    }

    override fun onStateSuccess() {
               val pa = viewModel.callback;
               pa?.refresh()

               // The main dispatcher keeps the list, presenter and callback updates on the UI
               // thread.
               CoroutineScope(Dispatchers.Main).launch {
                   try {
                       // year, month and day must all be set before a successful state check; the
                       // !! throws if any of them is null.
                       val res = viewModel.getRepository().getTeamLeaveHistory(viewModel.getYear()!!,viewModel.getMonth()!!,viewModel.getDay()!!)
                       // The response must be a DefultObjectResponse, and its data is turned back
                       // into text so it can be parsed as a JSON object.
                       val json = (res as DefultObjectResponse).data.toString()
                           val jsonData = JSONObject(json)
                           // The list is cleared first so that it holds only this response's
                           // records.
                           viewModel.getLeaveSummaries().clear()
                           // Only a status of exactly "P" reads the pending array; any other
                           // value, null included, reads the approved array.
                           val jsonArray: JSONArray = if (viewModel.leaveStatus == "P") {
                               jsonData.getJSONArray("pending")
                           }else{
                               jsonData.getJSONArray("approved")
                           }
                           val jsonSize = jsonArray.length()



                           for (i in 0 until jsonSize) {
                               val jsonObj = jsonArray.getJSONObject(i)


                               val lvType = jsonObj.getString("systemLeaveTypeCode").lowercase(Locale.getDefault())

                               val attachments = ArrayList<LeaveAttachment>()
                               // An empty attachedDocument means no attachments; otherwise the
                               // field is a string holding JSON that cleanJson reshapes into array
                               // text before parsing.
                               if (jsonObj.getString("attachedDocument") != ""){

                                   val isAttachment : Any = jsonObj.getString("attachedDocument")
                                   val cleanStr = viewModel.cleanJson(isAttachment as String)
                               val attachementArr = JSONArray(cleanStr)

                               for (i in 0 until attachementArr.length()) {
                                   val jsonObj2 = attachementArr.getJSONObject(i)

                                   attachments.add(
                                       LeaveAttachment(
                                           jsonObj2.getString("DocumentId"),
                                           jsonObj2.getString("DocumentName"),
                                           jsonObj2.getString("DocumentType"),
                                           if (jsonObj2.isNull("Source")) "null" else jsonObj2.getString("Source")
                                       )
                                   )

                               }
                               }
                                   // Read only so that records without these fields fail
                                   jsonObj.getBoolean("firstHalf")
                                   jsonObj.getInt("leaveEntryCode")
                                   val rec = RecordModel(
                                   jsonObj.getString("leaveTypeName"),
                                   jsonObj.getString("leaveReasonName"),
                                   jsonObj.getString("startDate"),
                                   jsonObj.getString("endDate"),
                                   lvType,
                                   jsonObj.getDouble("noOfDays"),
                                   jsonObj.getString("coveringPersonName"),
                                   attachments,
                                   viewModel.leaveStatus!!,
                                   jsonObj.getBoolean("isHourly"),
                                   jsonObj.getString("fromTime"),
                                   jsonObj.getString("toTime"),
                                   jsonObj.getString("hourString"),
                                   jsonObj.getString("hourlyFromDate"),
                                   jsonObj.getString("hourlyToDate")

                                   )

                               viewModel.getLeaveSummaries().add(rec)
                           }
                           // The empty-state flag is true exactly when no records were added.
                           viewModel.uiState.setFlag(viewModel.getLeaveSummaries().size<=0)
                           viewModel.summaryPresenter.setItems(viewModel.getLeaveSummaries(), viewModel.context)

                           var param: MutableMap<String, String> =  mutableMapOf()
                            param.put("api","getsummary")

                           // The callback receives a one-entry map that marks the update as coming
                           // from the "getsummary" call.
                           viewModel.callback?.updateItems(param)

                   }catch (ex: DataReadException){
                       // On a read failure the flag is cleared with an empty message and the empty
                       // state is shown, while the list keeps whatever was added before the throw.
                       viewModel.callback?.setFlag("", false)
                       viewModel.uiState.setFlag(true)
                   }
                   catch (ex: ResponseException){
                   // A response failure only clears the flag; the list, presenter and empty state
                   // are left as they were.
                   viewModel.callback?.setFlag("", false)
               }
                   catch (ex: ContentException){
                       // Ignored
                   }
                   catch (e: DataWriteException) {
                       // A write failure empties both the list and the presenter before the empty
                       // state is shown.
                       viewModel.getLeaveSummaries().clear()
                       viewModel.summaryPresenter.setItems(viewModel.getLeaveSummaries(), viewModel.context)
                       viewModel.callback?.setFlag("", false)
                       viewModel.uiState.setFlag(true)
                   }
               }
       }

}
