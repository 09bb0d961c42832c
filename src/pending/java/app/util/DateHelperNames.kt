package app.util

// The date formats under the names the leave form's binding calls: the form's d/M/yyyy dates and
// their "MMM dd" display.
fun DateHelper.Companion.dateTimeFormat() = getDayMonthYearFormat()
fun DateHelper.Companion.dateFormat() = getMonthAbbrevFormat()
fun DateHelper.Companion.timeFormat() = getDayFormat()
