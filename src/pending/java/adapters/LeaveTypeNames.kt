package adapters

import app.leave.viewmodel.ItemDataSub

/** The leave type's name, as SingleSelectAdapter shows it on its chip. */
val ItemDataSub.title get() = leaveTypeName

/** The cancel-leave filter's label, as TypeAdapter shows it. */
val app.leave.viewmodel.LeaveFilter.name get() = filterValue
