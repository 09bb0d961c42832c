package app.ui.binding4

/** The who-else-on-leave row (list_item_leave_who_else: photo, name, leave type, date) under the name its adapter gives it. */
typealias SummaryItemBinding = HeaderItemBinding
