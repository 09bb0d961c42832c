package app.leave.viewmodel

import adapters.RecordListAdapter
import android.content.Context

/** A team member's leave from the team leave summary, under the name its screens read it by. */
typealias TeamLeaveSummaryCalenderModel = TeamLeaveSummaryModel
/** The team member's pending and approved leave pages' view model (CancelLeaveViewModelFactory builds it). */
typealias TeamLeaveSummaryViewModel = TeamLeaveSummaryDetailListViewModel

/** An attachment as TeamLeaveCallback reads it: its document id, name, type and source. */
fun LeaveAttachment(documentId: String, name: String, type: String, source: String) = LeaveAttachment().apply {
    this.documentId = documentId; documentName = name; documentType = type; this.source = source
}
/** Sets the empty-state flag and tells the page's binding. */
fun ToggleState.setFlag(value: Boolean) {
    flag = value
    notifyChange()
}
/** Shows the records (a copy: the caller clears and refills its own list). */
fun RecordListAdapter.setItems(items: ArrayList<RecordModel>, context: Context) {
    reports = ArrayList(items)
    this.context = context
    notifyDataSetChanged()
}
