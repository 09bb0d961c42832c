package app.util

/**
 * TimeFormatConverter implements this with 12-hour output and DimensionTimeConverter with 24-hour
 * output.
 */
interface TimeConversion {
    fun toTwentyFourHour(hhMmA: String?): String?
    fun toAmPm(hhMm: String?): String?
    fun toHourMinute(hhMmSs: String?): String?
    fun isoToHourMinute(iso: String?): String?
    fun toDisplayTime(hhMmSs: String?): String?
}
