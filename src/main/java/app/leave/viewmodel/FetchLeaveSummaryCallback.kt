/*
 * Loads one year's leave history for LeaveSummaryListViewModel and turns it into the list the
 * summary screen shows. The caller picks one of the three StateCallback methods. Sign-out logs the
 * user out, and failure raises the progress view's flag with the loading text. Success refreshes
 * the progress view and starts the fetch, which reads the pending or approved array by the view
 * model's status, rebuilds summaries with their attachments, hands the list to summaryAdapter,
 * sets state.empty and reports "getsummary". Each caught failure lowers the progress flag; read
 * and write failures also mark the screen empty.
 */
package app.leave.viewmodel

import app.state.StateCallback
import app.util.ContentException
import app.util.DataReadException
import app.util.ResponseException
import app.util.DataWriteException
import com.obladex.hcmv3.BR
import com.obladex.hcmv3.R
import com.obladex.hcmv3.common.data.network.responses.DefultObjectResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * year is sent together with the view model's yearId on every fetch this instance starts.
 */
class FetchLeaveSummaryCallback(
    private val viewModel: LeaveSummaryListViewModel,
    private val year: Int
) : StateCallback {

    override fun onStateSignout() {
        viewModel.authSettings.logout()
    }

    override fun onStateFailure() {
        viewModel.progressView?.let {
            it.setFlag(viewModel.context.getString(R.string.loading_desc), true)
        }
    }

    override fun onStateSuccess() {

        viewModel.progressView?.refresh()
        // Runs on the main dispatcher, so the parsing and the adapter and binding updates below
        // all happen on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // yearId must be non-null before success fires, or the !! throws
                // NullPointerException.
                val response = viewModel.repository.getLeaveHistory(year, viewModel.yearId!!)
                val apiResult: DefultObjectResponse = response as DefultObjectResponse
                // The response data is turned into text and parsed again, so it must render as a
                // JSON object holding "pending" and "approved" arrays.
                val jObject = JSONObject(apiResult.data.toString())
                // Cleared before filling so the list holds only this fetch's entries, not those of
                // an earlier year or status.
                viewModel.summaries.clear()
                // Status "P" reads the pending array; any other value reads approved.
                val entries = if (viewModel.status == "P") jObject.getJSONArray("pending") else jObject.getJSONArray("approved")
                val length = entries.length()
                for (i in 0 until length) {
                    val item = entries.getJSONObject(i)
                    // Every key read below must be present in each entry; org.json getters throw
                    // JSONException on a missing key or a value they can't convert.
                    val systemLeaveTypeCode = item.getString("systemLeaveTypeCode")
                    val leaveTypeName = item.getString("leaveTypeName")
                    val leaveReasonName = item.getString("leaveReasonName")
                    val startDate = item.getString("startDate")
                    val endDate = item.getString("endDate")
                    val noOfDays = item.getDouble("noOfDays")
                    val coverPerson = item.getString("coveringPersonName")
                    val halfPeriod = item.getBoolean("firstHalf")
                    val entryCode = item.getInt("leaveEntryCode")
                    // Each item takes the view model's status rather than a field of the entry, so
                    // all items of one fetch share it.
                    val leaveStatus = viewModel.status!!
                    val hourly = item.getBoolean("isHourly")
                    val from = item.getString("fromTime")
                    val to = item.getString("toTime")
                    val string = item.getString("hourString")
                    val hourlyFromDate = item.getString("hourlyFromDate")
                    val hourlyToDate = item.getString("hourlyToDate")



                    val attachments: MutableList<LeaveAttachment> = java.util.ArrayList()
                    // An empty attachedDocument string means no attachments; otherwise it holds
                    // escaped JSON that sanitizeJson turns into an array.
                    if (item.getString("attachedDocument") != "") {
                        val att = item.getString("attachedDocument")
                        val sanitized = viewModel.sanitizeJson(att)
                        val array = JSONArray(sanitized)
                        for (j in 0 until array.length()) {
                            val attachment = array.getJSONObject(j)
                            // An entry whose Source is missing or JSON null leaves source unset;
                            // otherwise Source is copied. DocumentId, DocumentName and
                            // DocumentType are required either way.
                            if (attachment.isNull("Source")) {
                                if (systemLeaveTypeCode.lowercase(Locale.getDefault()).contains("med")) {
                                    val leaveAttachment = LeaveAttachment()
                                    leaveAttachment.documentId = attachment.getString("DocumentId")
                                    leaveAttachment.documentName = attachment.getString("DocumentName")
                                    leaveAttachment.documentType = attachment.getString("DocumentType")
                                    attachments.add(leaveAttachment)
                                } else {
                                    val leaveAttachment = LeaveAttachment()
                                    leaveAttachment.documentId = attachment.getString("DocumentId")
                                    leaveAttachment.documentName = attachment.getString("DocumentName")
                                    leaveAttachment.documentType = attachment.getString("DocumentType")
                                    attachments.add(leaveAttachment)
                                }
                            } else {
                                if (systemLeaveTypeCode.lowercase(Locale.getDefault()).contains("med")) {
                                    val leaveAttachment = LeaveAttachment()
                                    leaveAttachment.documentId = attachment.getString("DocumentId")
                                    leaveAttachment.documentName = attachment.getString("DocumentName")
                                    leaveAttachment.documentType = attachment.getString("DocumentType")
                                    leaveAttachment.source = attachment.getString("Source")
                                    attachments.add(leaveAttachment)
                                } else {
                                    val leaveAttachment = LeaveAttachment()
                                    leaveAttachment.documentId = attachment.getString("DocumentId")
                                    leaveAttachment.documentName = attachment.getString("DocumentName")
                                    leaveAttachment.documentType = attachment.getString("DocumentType")
                                    leaveAttachment.source = attachment.getString("Source")
                                    attachments.add(leaveAttachment)
                                }
                            }
                        }
                    }
                    // The leave type code is stored lowercased with the default locale, the same
                    // form the attachment check above uses.
                    val tempSummary = LeaveSummaryItem(
                        leaveTypeName, leaveReasonName,  startDate, endDate,
                        systemLeaveTypeCode.lowercase(Locale.getDefault()), noOfDays, coverPerson,
                        halfPeriod, attachments, leaveStatus, hourly, from, to, string, hourlyFromDate,
                        hourlyToDate
                    )
                    viewModel.summaries.add(tempSummary)
                }
                // empty is true exactly when no entries came back; notifying BR.empty lets bound
                // views react.
                viewModel.state.empty = viewModel.summaries.size <= 0
                viewModel.state.notifyPropertyChanged(BR.empty)
                // The adapter is given the view model's list and context before it redraws.
                viewModel.summaryAdapter.items = viewModel.summaries
                viewModel.summaryAdapter.context = viewModel.context
                viewModel.summaryAdapter.refreshItems()

                // The "api" key tells the progress view which call finished.
                val result = linkedMapOf<String, String>()
                result["api"] = "getsummary"
                viewModel.progressView?.updateItems(result)
            } catch (d: DataReadException) {
                viewModel.progressView?.setFlag("", false)
                viewModel.state.empty = true
                viewModel.state.notifyPropertyChanged(BR.empty)
            } catch (r: ResponseException) {
                viewModel.progressView?.setFlag("", false)
            } catch (r: ContentException) {
                viewModel.progressView?.setFlag("", false)
            } catch (r: DataWriteException) {
                viewModel.summaries.clear()
                viewModel.summaryAdapter.items = viewModel.summaries
                viewModel.summaryAdapter.context = viewModel.context
                viewModel.summaryAdapter.refreshItems()
                viewModel.progressView?.setFlag("", false)
                viewModel.state.empty = true
                viewModel.state.notifyPropertyChanged(BR.empty)
            }
        }
    }
}
