package app.util

/** The name most screens give the date and clock format selector. */
typealias DateFormatAdapter = FormatSelector
