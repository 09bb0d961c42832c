package adapters

import app.databinding2.CheckableBinding
import app.leave.viewmodel.LeaveDayItem
import app.util.FormatSelector

// The names DayOffLeaveAdapter gives a day-off row (list_item_day_off_leave) and its day.
val CheckableBinding.statusText get() = summaryText
val CheckableBinding.toggleView get() = rowLayout
var LeaveDayItem.covered
    get() = fullDay
    set(value) { fullDay = value }
val FormatSelector.dateFormat get() = dateFormatter

// The names CheckableAdapter gives a lieu-leave row (list_item_lieu_leave, ItemCheckBinding).
val app.databinding2.ItemCheckBinding.labelText get() = nameTv
val app.databinding2.ItemCheckBinding.rowLayout get() = rootLayout
