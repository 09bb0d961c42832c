package app.util

// The date formats under the names the leave form's binding and its date pickers call: the form's
// d/M/yyyy dates and their "MMM dd" display.
fun DateHelper.Companion.dateTimeFormat() = getDayMonthYearFormat()
fun DateHelper.Companion.dateFormat() = getMonthAbbrevFormat()
fun DateHelper.Companion.timeFormat() = getDayFormat()
fun DateHelper.Companion.getdayMonthYearFormat() = getDayMonthYearFormat()
fun DateHelper.Companion.getmonthAbbrevFormat() = getMonthAbbrevFormat()
fun DateHelper.Companion.getdayFormat() = getDayFormat()

/** The display format of the user's date setting. */
fun DateFormatter.displayFormat() = getDateFormat()

/** The formatters of FormatSelector under the names the leave pickers give them. */
typealias AppDateFormatter = DateFormatter
typealias AppClockFormatter = TimeConversion
