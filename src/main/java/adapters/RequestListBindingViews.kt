/*
 * Gives each generic view of ShortLeaveHistoryItemBinding the name RequestListAdapter uses, and
 * each getter returns the same view unchanged.
 */
package adapters

import app.databinding2.ShortLeaveHistoryItemBinding

// The names RequestListAdapter gives the views of list_item_leave_calendar_list (ShortLeaveHistoryItemBinding).
val ShortLeaveHistoryItemBinding.employeeNameText get() = nameText
val ShortLeaveHistoryItemBinding.dateLabelText get() = subtitle
val ShortLeaveHistoryItemBinding.shortLeaveLayout get() = actionLayout
val ShortLeaveHistoryItemBinding.dayCountLayout get() = container
val ShortLeaveHistoryItemBinding.dayCountText get() = reasonText
/**
 * The from date uses the title slot and the to date uses dateText.
 */
val ShortLeaveHistoryItemBinding.fromDateText get() = title
val ShortLeaveHistoryItemBinding.toDateText get() = dateText
/**
 * The start and end times use statusText and timeText.
 */
val ShortLeaveHistoryItemBinding.startTimeText get() = statusText
val ShortLeaveHistoryItemBinding.endTimeText get() = timeText
