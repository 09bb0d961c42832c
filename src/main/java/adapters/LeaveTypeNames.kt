package adapters

import app.leave.viewmodel.ItemDataSub

/** The leave type's name, as SingleSelectAdapter shows it on its chip. */
val ItemDataSub.title get() = leaveTypeName

/** The cancel-leave filter's label, as TypeAdapter shows it. */
val app.leave.viewmodel.LeaveFilter.name get() = filterValue

/** An uploaded attachment's file name (FileUploadCoroutine stores document code, file name, content type). */
val app.leave.viewmodel.StringTriple.name get() = second

/** The attachment row's name text (list_item_apply_leave_attachment). */
val app.databinding2.ItemImageBinding.titleView get() = titleText
