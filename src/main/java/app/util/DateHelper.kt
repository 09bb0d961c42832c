/*
 * Converts date and time strings between fixed patterns (MM/dd/yyyy, dd/MM/yyyy,
 * yyyy-MM-dd'T'HH:mm:ss and shorter pieces) and reads the current date and time. All of it uses
 * English-locale SimpleDateFormat in the device's default time zone. Each conversion parses with
 * one pattern, copies the result into a fresh Calendar and formats it with a second pattern,
 * creating new formatters on every call. Unparseable input raises ParseException and null input
 * raises NullPointerException, except that toIsoTimestamp turns ParseException into an empty
 * string. The companion also holds argument checks, a view-tag setter, a Kodein lookup and a local
 * IPv4 lookup.
 */
package app.util

import org.kodein.di.DIAware
import android.view.View
import androidx.lifecycle.LifecycleOwner
import org.kodein.di.Instance
import org.kodein.type.TypeToken
import java.net.InetAddress
import java.net.NetworkInterface
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale

class DateHelper(@JvmField val variant: Int) {
    companion object {
        /**
         * The custom getter builds a new formatter on each read, because SimpleDateFormat keeps
         * mutable state; JvmName fixes the accessor name seen from Java.
         */
        val isoFormat: SimpleDateFormat @JvmName("isoFormatValue") get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

        /**
         * Converts date string from MM/dd/yyyy to dd/MM/yyyy format.
         *
         * @param monthDayYearDate date in MM/dd/yyyy format
         * @return date in dd/MM/yyyy format
         */
        @Throws(ParseException::class)
        fun convertMonthFirstToDayFirst(monthDayYearDate: String?): String {
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            // Parsing is lenient by default, so an out-of-range month rolls over: "13/01/2024" is
            // read as January 1, 2025. For example, "03/25/2024" comes back as "25/03/2024".
            val date = sdf.parse(monthDayYearDate!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            val dayMonthYearDate = sdf2.format(c.time)

            return dayMonthYearDate
        }

        fun requireTrue(condition: Boolean) {
            require(condition) { "Must be true" }
        }

        fun requireNonEmpty(message: String?) {
            // Null and "" both fail, but a string of spaces passes.
            require(!message.isNullOrEmpty()) { "String must not be empty" }
        }

        fun requireNonEmptyWithMessage(message: String?, errorMessage: String?) {
            // Same check as requireNonEmpty, but with a caller-supplied message, which may itself
            // be null.
            if (message.isNullOrEmpty()) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        fun requireNonNull(message: Any?) {
            // requireNotNull throws IllegalArgumentException, unlike
            // DimensionTimeConverter.checkNotNull, which throws NullPointerException.
            requireNotNull(message, { "Object must not be null" })
        }

        fun setViewLifecycleOwner(view: View?, lifecycleOwner: LifecycleOwner?) {
            // A null view throws NullPointerException; the owner is kept as a view tag under
            // R.id.view_tree_lifecycle_owner, so code reading that tag id gets it back.
            view!!.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
        }

        /**
         * Passes the type token to Kodein's Instance on the parent, so the binding comes from the
         * parent's container.
         */
        fun <T : Any> createDiWrapper(parent: DIAware, binding: TypeToken<T>) = parent.Instance(binding)

        @JvmStatic fun formatTime(hourOfDay: Int, minute: Int): String {
            // Zero-pads both fields: (9, 5) gives "09:05". Values are not range-checked, so (25,
            // 70) gives "25:70".
            return String.format(Locale.ENGLISH, "%02d:%02d", hourOfDay, minute)
        }

        fun getTodayDayMonthYear(): String? {
            val today = Calendar.getInstance()
            val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            return sdf2.format(today.time)
        }

        fun getTodayMonthDayYear(): String? {
            val today = Calendar.getInstance()
            val sdf2 = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            return sdf2.format(today.time)
        }

        fun getNowIsoTimestamp(): String? {
            val today = Calendar.getInstance()
            // Local wall-clock time with no zone offset or milliseconds, for example
            // "2024-03-05T14:05:09".
            val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            return sdf2.format(today.time)
        }

        fun getCurrentMonth(): Int {
            val today = Calendar.getInstance()
            // Calendar.MONTH is zero-based, so in March this returns 2.
            return today[Calendar.MONTH]
        }

        @JvmStatic fun getNowTime(): String? {
            val today = Calendar.getInstance()
            val sdf2 = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
            return sdf2.format(today.time)
        }

        @JvmStatic fun getCurrentYear(): Int {
            val today = Calendar.getInstance()
            // Converts the year to text and back, giving the same integer as today[Calendar.YEAR].
            return "${today[Calendar.YEAR]}".toInt()
        }

        fun toDayOfMonth(iso: String?): String? {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // Parse reads only as much text as the pattern needs, so trailing milliseconds or a
            // zone suffix are ignored. For example, "2024-03-05T10:00:00" gives "05".
            val date = sdf.parse(iso!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            val sdf2 = SimpleDateFormat("dd", Locale.ENGLISH)
            val dayMonthYearDate = sdf2.format(c.time)

            return dayMonthYearDate
        }

        /**
         * These getters return a new formatter per call; a caller that keeps one should not share
         * it across threads, as SimpleDateFormat is not thread-safe.
         */
        fun getDayFormat() = SimpleDateFormat("dd", Locale.ENGLISH)

        fun getDayMonthYearFormat() = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)

        fun getMonthAbbrevFormat() = SimpleDateFormat("MMM", Locale.ENGLISH)

        fun getMonthDayYearFormat() = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

        fun getIsoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

        fun toIsoTimestamp(inputDateString: String?): String? {
            var formattedDate: String? = null
            val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

            try {

                // The input carries no time of day, so the output time comes out as midnight:
                // "25/03/2024" gives "2024-03-25T00:00:00".
                val inputFormat = getDayMonthYearFormat()
                val date = inputFormat.parse(inputDateString!!)
                formattedDate = outputFormat.format(date!!)

            } catch (e: ParseException) {

                // A parse failure is printed and reported as an empty string instead of thrown; a
                // null argument still throws NullPointerException, which this catch does not
                // handle.
                e.printStackTrace()
                formattedDate = ""
            }

            return formattedDate
        }

        fun toWeekdayAbbrev(iso: String?): String? {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = sdf.parse(iso!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            // EE with the English locale gives a three-letter day name: "2024-03-05T10:00:00"
            // falls on a Tuesday, so the result is "Tue".
            val sdf2 = SimpleDateFormat("EE", Locale.ENGLISH)
            val dayMonthYearDate = sdf2.format(c.time)

            return dayMonthYearDate
        }

        /**
         * Get the first non-loopback IPv4 address
         * @return  address or empty string
         */
        @JvmStatic fun getLocalIpAddress(): String {
            try {
                // Interfaces and their addresses are scanned in the order the system enumerates
                // them, and the first non-loopback address without a colon wins; IPv6 text always
                // contains colons, so this picks IPv4.
                val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
                for (intf in interfaces) {
                    val addrs: List<InetAddress> = Collections.list(intf.inetAddresses)
                    for (addr in addrs) {
                        if (!addr.isLoopbackAddress) {
                            val sAddr: String = addr.hostAddress
                            val isIPv4 = sAddr.indexOf(':') < 0
                            if (isIPv4) return sAddr
                        }
                    }
                }
            } catch (ex: Exception) {
            }
            // Reached when no address matches, or when the empty catch swallows an exception
            // thrown during the scan.
            return ""
        }

        /**
         * Format date
         * @param dateText date in dd/MM/yyyy format
         * @return date in MM/dd/yyyy format
         */
        fun dayMonthYearToMonthDayYear(dateText: String?): String? {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            // "25/03/2024" gives "03/25/2024"; lenient rollover applies as in
            // convertMonthFirstToDayFirst.
            val date = sdf.parse(dateText!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            val sdf2 = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val monthDayYearDate = sdf2.format(c.time)

            return monthDayYearDate
        }

        fun toMonthAbbrev(iso: String?): String? {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = sdf.parse(iso!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            // MMM in English gives the short month name, for example "Mar" for a March timestamp.
            val sdf2 = SimpleDateFormat("MMM", Locale.ENGLISH)
            val dayMonthYearDate = sdf2.format(c.time)

            return dayMonthYearDate
        }

        @JvmStatic fun isoToMonthDayYear(iso: String?): String? {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = sdf.parse(iso!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            val sdf2 = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val monthDayYearDate = sdf2.format(c.time)

            return monthDayYearDate
        }

        fun isoToHourMinute(iso: String?): String? {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = sdf.parse(iso!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            // Output is 24-hour with seconds dropped: "2024-03-05T14:05:09" gives "14:05".
            val sdf2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val hourMinute = sdf2.format(c.time)

            return hourMinute
        }

        @JvmStatic fun getHourMinuteFormat() = SimpleDateFormat("HH:mm", Locale.ENGLISH)

        @JvmStatic fun isoToIsoDate(iso: String?): String? {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = sdf.parse(iso!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            val sdf2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            // Keeps only the date: "2024-03-05T14:05:09" gives "2024-03-05".
            return sdf2.format(c.time)
        }

        fun monthDayYearToIso(monthDayYear: String?): String? {
            val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
            val date = sdf.parse(monthDayYear!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            val sdf2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            // The parsed date has no time, so the result ends at midnight: "03/25/2024" gives
            // "2024-03-25T00:00:00".
            val iso = sdf2.format(c.time)

            return iso
        }

        fun isoToDayMonthYear(iso: String?): String? {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val date = sdf.parse(iso!!)

            val c = Calendar.getInstance()
            if (date != null) {
                c.time = date
            }

            val sdf2 = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
            // "2024-03-05T14:05:09" gives "05/03/2024".
            return sdf2.format(c.time)
        }
    }

}
