package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Day-first formatter. Every parse uses the default time zone and lenient SimpleDateFormat, so
 * "31/02/2024" rolls over into March.
 */
class UkDateFormatter(private val index: Int) : DateFormatter {
    override fun formatIsoToUk(iso: String?): String {
        // A new SimpleDateFormat per call, since instances are not thread-safe.
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // Null throws NullPointerException; malformed text throws ParseException, which is not
        // caught here. Trailing text after the seconds is ignored.
        val date = isoFormat.parse(iso!!)
        val cal = JsonCalendarUtil.toCalendar(date, date)
        val ukFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return ukFormat.format(cal.time)
    }

    override fun parseUkToIso(uk: String?): String {
        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        // Only this method catches ParseException, returning "" for unparsable text; null still
        // throws. "05/03/2024" gives "2024-03-05T00:00:00".
        return try {
            val ukFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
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
     * Swaps day and month: "03/05/2024" becomes "05/03/2024".
     */
    override fun convertUsToUk(us: String?): String {
        val usFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        val date = usFormat.parse(us!!)
        val cal = JsonCalendarUtil.toCalendar(date, date)
        val ukFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return ukFormat.format(cal.time)
    }

    override fun convertUkToUs(uk: String?): String {
        val ukFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        val date = ukFormat.parse(uk!!)
        val cal = JsonCalendarUtil.toCalendar(date, date)
        val usFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
        return usFormat.format(cal.time)
    }

    override fun getPlaceholder(): String = "DD/MM/YYYY"

    override fun getTodayText(): String {
        // Uses the device clock and default time zone.
        val today = Calendar.getInstance()
        val dailyExpenseDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return dailyExpenseDateFormat.format(today.time)
    }

    override fun getYear(date: String?): Int {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // Parsed leniently, so an out-of-range day shifts the year near its end: "32/12/2024"
        // yields 2025.
        val d = sdf.parse(date!!)
        val calendar = Calendar.getInstance()
        calendar.time = d!!
        return "${calendar.get(Calendar.YEAR)}".toInt()
    }

    /**
     * A fresh instance per call, so callers may change or keep it without sharing state.
     */
    override fun getDateTimeFormat(): SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH)
    override fun getDateFormat(): SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
}
