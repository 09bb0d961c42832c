package app.util

// Top-level names the leave time listeners use for DateHelper's helpers.
fun formatTime(hourOfDay: Int, minute: Int): String = DateHelper.formatTime(hourOfDay, minute)
val hourMinuteFormat get() = DateHelper.getHourMinuteFormat()
