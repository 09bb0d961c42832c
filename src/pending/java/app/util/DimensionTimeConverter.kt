package app.util

import android.content.Context
import android.util.TypedValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 24-hour implementation. The AM/PM conversions below return their input unchanged, null included.
 */
class DimensionTimeConverter(@JvmField val variant: Int) : TimeConversion {
    override fun toTwentyFourHour(hhMmA: String?): String? {
        return hhMmA
    }

    override fun toAmPm(hhMm: String?): String? {
        return hhMm
    }

    override fun toHourMinute(hhMmSs: String?): String? {
        // "14:30:00" gives "14:30"; seconds are truncated, not rounded.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val date = sdf.parse(hhMmSs!!)

        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }
        val sdf2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return sdf2.format(c.time)
    }

    override fun isoToHourMinute(iso: String?): String? {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val date = sdf.parse(iso!!)

        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }
        val sdf2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return sdf2.format(c.time)
    }

    override fun toDisplayTime(hhMmSs: String?): String? {
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val date = sdf.parse(hhMmSs!!)

        val c = Calendar.getInstance()
        if (date != null) {
            c.time = date
        }
        val sdf2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return sdf2.format(c.time)
    }

    companion object {
        /**
         * Throws NullPointerException, unlike DateHelper.requireNonNull, which throws
         * IllegalArgumentException.
         */
        fun checkNotNull(value: Any?, errorMessage: String) {
            if (value == null) {
                throw NullPointerException(errorMessage)
            }
        }

        /**
         * Converts a dp value to pixels.
         */
        fun dpToPx(context: Context, value: Int): Int {
            // Pixels equal dp times density, truncated toward zero: 10 dp at density 2.625 is
            // 26.25, returned as 26.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value.toFloat(),
                context.resources.displayMetrics
            ).toInt()
        }
    }
}
