package adapters

import app.databinding2.CoverPerson
import app.databinding2.ItemProfileSummaryBinding

// The names TeamLeaveSummaryAdapter (list_item_team_leave_summary, CoverPerson) and TeamLeaveCalendarAdapter
// (list_item_team_leave_summary_list, ItemProfileSummaryBinding) give a row's day-count block and text.
val CoverPerson.countLayout get() = root
val CoverPerson.countView get() = roleView
val ItemProfileSummaryBinding.countLayout get() = root
val ItemProfileSummaryBinding.countView get() = titleView
