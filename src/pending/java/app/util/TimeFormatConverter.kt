package app.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 12-hour implementation; all patterns use English AM/PM markers.
 */
class TimeFormatConverter(@JvmField val variant: Int) : TimeConversion {
    override fun toTwentyFourHour(hhMmA: String?): String? {
        // "02:05 PM" becomes "14:05" and "12:30 AM" becomes "00:30". Parse and format share the
        // default zone, so the clock time survives.
        val sdf = SimpleDateFormat("hh:mm aaa", Locale.ENGLISH)
        val date = sdf.parse(hhMmA!!)

        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }
        val sdf2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return sdf2.format(c.time)
    }

    override fun toAmPm(hhMm: String?): String? {
        val sdf = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val date = sdf.parse(hhMm!!)

        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }
        // "14:05" becomes "02:05 PM".
        val sdf2 = SimpleDateFormat("hh:mm aaa", Locale.ENGLISH)
        return sdf2.format(c.time)
    }

    override fun toHourMinute(hhMmSs: String?): String? {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val date = sdf.parse(hhMmSs!!)

        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }
        // "hh" is 12-hour with no marker, so "14:30:00" and "02:30:00" both give "02:30".
        val sdf2 = SimpleDateFormat("hh:mm", Locale.ENGLISH)
        return sdf2.format(c.time)
    }

    override fun isoToHourMinute(iso: String?): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val date = sdf.parse(iso!!)

        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }

        // An ISO time of 08:30:00 gives "08:30 AM".
        val sdf2 = SimpleDateFormat("hh:mm aaa", Locale.ENGLISH)
        return sdf2.format(c.time)
    }

    override fun toDisplayTime(hhMmSs: String?): String? {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val date = sdf.parse(hhMmSs!!)

        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }
        val sdf2 = SimpleDateFormat("hh:mm aaa", Locale.ENGLISH)
        return sdf2.format(c.time)
    }

}
