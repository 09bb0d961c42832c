package app.ui.adapter

/** The attachment button of a leave request's row (HolidayAdapter): LeaveAttachmentClickListener. */
typealias HolidayClickListener = LeaveAttachmentClickListener
