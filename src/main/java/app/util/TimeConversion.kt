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
    /** A stored "HH:mm" time as shown to the user (toAmPm). */
    fun format(hhMm: String?): String? = toAmPm(hhMm)
}
