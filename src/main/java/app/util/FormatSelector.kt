package app.util

import app.prefs.AppPreferences

class FormatSelector(authDataHandler: AppPreferences) {

    val dateFormatter: DateFormatter
    val clockFormatter: TimeConversion

    init {

        // Any region other than "us", including null, falls back to UK day-first dates; any hour
        // format other than "24" gets TimeFormatConverter.
        dateFormatter =  if (authDataHandler.dateFormat == "uk") UkDateFormatter(0) else if (authDataHandler.dateFormat == "us") UsDateFormatter(0) else UkDateFormatter(0)
        clockFormatter = if (authDataHandler.timeFormat == "12") TimeFormatConverter(0) else if (authDataHandler.timeFormat == "24") DimensionTimeConverter(0) else TimeFormatConverter(0)
    }

    /** The formatters under the names the approval screens read: impl12 the clock formatter, dateFormat the date one. */
    val impl12: TimeConversion? get() = clockFormatter
    val dateFormat: DateFormatter? get() = dateFormatter
    val timeFormatter: TimeConversion? get() = clockFormatter
    val formatProvider: DateFormatter? get() = dateFormatter
}
