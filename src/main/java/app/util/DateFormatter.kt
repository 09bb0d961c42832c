package app.util

import java.text.SimpleDateFormat

/**
 * ISO strings here use yyyy-MM-dd'T'HH:mm:ss; each implementation fixes one display pattern,
 * dd/MM/yyyy or MM/dd/yyyy.
 */
interface DateFormatter {
    fun formatIsoToUk(iso: String?): String
    /** formatIsoToUk under the name the request lists call it by. */
    fun format(iso: String?): String = formatIsoToUk(iso)
    fun formatDate(iso: String?): String = formatIsoToUk(iso)
    fun parseUkToIso(uk: String?): String
    fun formatIsoToUs(iso: String?): String
    fun convertUsToUk(us: String?): String?
    fun convertUkToUs(uk: String?): String?
    fun getPlaceholder(): String
    fun getTodayText(): String
    fun getYear(date: String?): Int
    fun getDateTimeFormat(): SimpleDateFormat
    fun getDateFormat(): SimpleDateFormat
    /** getDateFormat under the name the request status date pickers call. */
    fun dateFormat(): SimpleDateFormat = getDateFormat()
    fun displayFormat(): SimpleDateFormat = getDateFormat()
    fun todayText(): String = getTodayText()
    /** getPlaceholder under the name the time change form's check calls: the text an unset date shows. */
    fun defaultValue(): String = getPlaceholder()
}
