package app.requisition

import app.util.DateFormatter
import java.text.SimpleDateFormat

/** getDateTimeFormat as the prior-overtime time pickers read it. */
val DateFormatter.dateTimeFormat: SimpleDateFormat get() = getDateTimeFormat()
