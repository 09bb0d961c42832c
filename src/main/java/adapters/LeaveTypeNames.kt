package adapters

import app.leave.viewmodel.LeaveType

/** The leave type's name, as SingleSelectAdapter shows it on its chip. */
val LeaveType.title get() = leaveTypeName

/** The cancel-leave filter's label and leave type code, as TypeAdapter shows it and LeaveTypeLoadCallback fills it. */
var app.leave.viewmodel.LeaveFilter.name
    get() = filterValue
    set(v) { filterValue = v }
var app.leave.viewmodel.LeaveFilter.id
    get() = filterType
    set(v) { filterType = v }

/** An uploaded attachment's file name (FileUploadCoroutine stores document code, file name, content type). */
val app.leave.viewmodel.StringTriple.name get() = second

/** The attachment row's name text (list_item_apply_leave_attachment). */
val app.databinding2.ItemImageBinding.titleView get() = titleText
