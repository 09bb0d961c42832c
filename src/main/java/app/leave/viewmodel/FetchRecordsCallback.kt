/*
 * On a successful state check, fetches the cancellable leave records for the view model's selected
 * type id, tab and type name. It parses the returned JSON array into LeaveTypeItem objects and
 * rebuilds the shared list returned by getLeaveTypes(). That list is cleared first, then handed to
 * the picker adapter. The selection's noData flag and its binding notification show whether the
 * list ended up empty. Sign-out and failure go to the auth settings and to the listener's retry
 * message. Each caught exception reports through the listener or resets the list in its own way.
 */
package app.leave.viewmodel

import kotlinx.coroutines.launch
import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.DataWriteException
import app.util.ResponseException
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultArrayResponse
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray

class FetchRecordsCallback (
    private val viewModel: TypePickerViewModel
): StateCallback {
    /** The request's job, launched on success. */
    var mainScope: kotlinx.coroutines.Job? = null

    override fun onStateSignout() {
        viewModel.authSettings.signOut()
    }

    override fun onStateFailure() {
        viewModel.listener?.setFlag(viewModel.context.getString(R.string.try_again_msg), true)
    }

    override fun onStateSuccess() {
        // Parsing and adapter updates run on the main thread. The scope is created fresh each
        // time, and only the resulting Job is kept in mainScope.
        mainScope = CoroutineScope(Dispatchers.Main).launch {
            try {

                   // The selected type id and the type name must already be set on the view model
                   // before this callback succeeds.
                   val response = viewModel.repository.getCancelLeaveRecords(
                       viewModel.getSelectedTypeId()!!,
                       viewModel.getSelectedTab(),
                       viewModel.selectedTypeName!!
                   )
                // The response is cast to DefultArrayResponse, and its data is parsed again from
                // its string form into a JSONArray.
                val array =
                    JSONArray((response as DefultArrayResponse).data.toString())
                // The clear happens only after the request and the parse both succeed. If the
                // repository call throws, the previous items stay in the list.
                viewModel.getLeaveTypes().clear()


                for (i in 0 until array.length()) {
                    val item = array.getJSONObject(i)
                    // The code is lowercased with the default locale so that the colour match
                    // below ignores case. The raw systemLeaveTypeCode is read again unchanged for
                    // the item.
                    val type = item.getString("systemLeaveTypeCode").lowercase(Locale.getDefault())
                    val title = item.getString("leaveTypeName")
                    val days = item.getString("noOfDays")
                    val startDate = item.getString("startDate")
                    val endDate = item.getString("endDate")
                    val remark = item.getString("remarks")
                    val sessionStart = item.getString("startDateSession")
                    val sessionEnd = item.getString("endDateSession")
                    // Each value is read with a strict JSONObject getter, which throws if the key
                    // is missing or has the wrong type. requestId, leaveEntryCode and
                    // coveringPersonCode are read as ints, and isHourly and isHourlyMidnight as
                    // booleans.
                    val id = item.getInt("requestId")
                    val person = item.getString("coveringPersonName")
                    val typeId = item.getInt("leaveEntryCode")
                    val leaveTypeCode = item.getString("leaveTypeCode")
                    val leaveYear = item.getString("leaveYear")
                    val leaveReasonName = item.getString("leaveReasonName")
                    val attachedDocument = item.getString("attachedDocument")
                    val startDateString = item.getString("startDateString")
                    val endDateString = item.getString("endDateString")
                    val systemLeaveTypeCode = item.getString("systemLeaveTypeCode")
                    val leaveReasonCode = item.getString("leaveReasonCode")
                    val fromTime = item.getString("fromTime")
                    val toTime = item.getString("toTime")
                    val isHourly = item.getBoolean("isHourly")
                    val noOfHours = item.getString("noOfHours")
                    val hourString = item.getString("hourString")
                    val hourlyFromDate = item.getString("hourlyFromDate")
                    val hourlyToDate = item.getString("hourlyToDate")
                    val coveringPersonCode = item.getInt("coveringPersonCode")
                    val isHourlyMidnight = item.getBoolean("isHourlyMidnight")
                    val sessions = item.getString("sessions")
                    val baseType = item.getString("baseType")


                    // The arguments are positional, so their order must match LeaveTypeItem's
                    // constructor. The colour sits between the selected type name and
                    // leaveTypeCode. For example, a code of "ANNUAL_L" becomes "annual_l", matches
                    // "ann" and gets customColor10.
                    viewModel.getLeaveTypes().add(
                        LeaveTypeItem(
                            title,
                            days,
                            startDate,
                            endDate,
                            remark,
                            sessionStart,
                            sessionEnd,
                            id,
                            person,
                            typeId,
                            viewModel.selectedTypeName!!,
                            when {
                                // The first match wins. For example, a code containing both "ann"
                                // and "med" gets the annual colour, and a code matching none gets
                                // customColor11.
                                type.contains("ann") ->
                                    viewModel.getAuthDataHandler().customColor10
                                type.contains("cas") ->
                                    viewModel.getAuthDataHandler().customColor14
                                type.contains("med") ->
                                    viewModel.getAuthDataHandler().customColor13
                                type.contains("mat") ->
                                    viewModel.getAuthDataHandler().customColor12
                                type.contains("lieu") ->
                                    viewModel.getAuthDataHandler().customColor15
                                else -> viewModel.getAuthDataHandler().let {
                                    it.customColor11
                                }
                            }, leaveTypeCode,
                            leaveYear,
                            leaveReasonName,
                            attachedDocument,
                            startDateString,
                            endDateString,
                            systemLeaveTypeCode,
                            leaveReasonCode,
                            fromTime,
                            toTime,
                            isHourly,
                            noOfHours,
                            hourString,
                            hourlyFromDate,
                            hourlyToDate,
                            coveringPersonCode,
                            isHourlyMidnight,
                            sessions,
                            baseType
                        )
                    )
                }
                // 315 is the binding id of the empty-list flag
                viewModel.selection.noData = viewModel.getLeaveTypes().size <= 0
                viewModel.selection.notifyPropertyChanged(315)
                // The adapter receives the same list object that getLeaveTypes() returns, and
                // notifyDataSetChanged redraws from it.
                viewModel.pickerAdapter.items = viewModel.getLeaveTypes()
                viewModel.pickerAdapter.context = viewModel.context
                viewModel.pickerAdapter.notifyDataSetChanged()


            } catch (e: DataReadException) {
                // On a read failure the list is left as it was, but noData is set so the empty
                // state shows.
                viewModel.listener?.setFlag("", false)
                viewModel.selection.noData = true
                viewModel.selection.notifyPropertyChanged(315)
            } catch (e: ResponseException) {
                // Response and content failures only notify the listener. The list, the adapter
                // and noData keep their current values.
                viewModel.listener?.setFlag("", false)
            } catch (e: ContentException) {
                viewModel.listener?.setFlag("", false)
            } catch (e: DataWriteException) {
                // A write failure is the only path here that empties both the list and the adapter
                // while also setting noData.
                viewModel.getLeaveTypes().clear()
                viewModel.pickerAdapter.items = viewModel.getLeaveTypes()
                viewModel.pickerAdapter.context = viewModel.context
                viewModel.pickerAdapter.notifyDataSetChanged()
                viewModel.selection.noData = true
                viewModel.selection.notifyPropertyChanged(315)
            }

        }
    }

}
