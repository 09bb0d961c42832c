package adapters

import app.leave.viewmodel.LeaveTypeItem

// The names LeaveCancelAdapter gives the fields of a cancellable leave (LeaveTypeItem, filled by FetchRecordsCallback
// from /leave records: hourly flag, request state, day count, covering person, dates, times and hour string).
val LeaveTypeItem.isActive get() = leaveTypeUnlimited
val LeaveTypeItem.category get() = image
val LeaveTypeItem.subtitle get() = details
val LeaveTypeItem.label get() = hourString
val LeaveTypeItem.iconUrl get() = type
val LeaveTypeItem.startLabel get() = remainingDayCount
val LeaveTypeItem.endLabel get() = createdOnDate
val LeaveTypeItem.notes get() = leaveTook
/** The leave reason's name and the leave's day sessions (JSON text), as CancelLeaveDetailActivity reads them. */
val LeaveTypeItem.color get() = employeeName
val LeaveTypeItem.extraInfo get() = updatedOnDate
