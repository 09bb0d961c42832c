package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Month-first formatter. ISO input uses the same pattern as the UK one; parsing is lenient and in
 * the default time zone.
 */
class UsDateFormatter(private val index: Int) : DateFormatter {
    override fun formatIsoToUk(iso: String?): String {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val date = isoFormat.parse(iso!!)
        val cal = JsonCalendarUtil.toCalendar(date, date)
        // The display pattern is month-first, so this gives the same text as formatIsoToUs:
        // "2024-03-05T10:00:00" gives "03/05/2024".
        val ukFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        return ukFormat.format(cal.time)
    }

    /**
     * Reads month-first text; unparsable input returns "" and null throws NullPointerException.
     */
    override fun parseUkToIso(uk: String?): String {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        return try {
            val ukFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val date = ukFormat.parse(uk!!)
            isoFormat.format(date!!)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    override fun formatIsoToUs(iso: String?): String {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val date = isoFormat.parse(iso!!)
        val cal = JsonCalendarUtil.toCalendar(date, date)
        val usFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        return usFormat.format(cal.time)
    }

    /**
     * Returns the input unchanged, null included, with no parsing.
     */
    override fun convertUsToUk(us: String?): String? = us

    override fun convertUkToUs(uk: String?): String? = uk

    override fun getPlaceholder(): String = "MM/DD/YYYY"

    override fun getTodayText(): String {
        val today = Calendar.getInstance()
        // Uses the device clock and default time zone.
        val dailyExpenseDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        return dailyExpenseDateFormat.format(today.time)
    }

    override fun getYear(date: String?): Int {
        val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        // Lenient parse: "13/01/2024" rolls into January 2025, so the year is 2025.
        val d = sdf.parse(date!!)
        val calendar = Calendar.getInstance()
        calendar.time = d!!
        return "${calendar.get(Calendar.YEAR)}".toInt()
    }

    /**
     * A fresh instance per call, so callers may change or keep it without sharing state.
     */
    override fun getDateTimeFormat(): SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH)
    override fun getDateFormat(): SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
}
