/*
 * Converts between the app's string date formats, mainly the yyyy-MM-dd'T'HH:mm:ss form and
 * slash-separated display forms, and hands out preset formatters. Each converter parses with one
 * SimpleDateFormat, passes the result through a Calendar and formats it with another. All of this
 * uses the default locale and, except in getTimestamp, the default time zone. A fresh formatter is
 * built on every call, so no formatter instance is shared between callers. Converters throw on
 * text that does not match their input pattern, unless they catch ParseException themselves as
 * getDateYYYmmDD_T_HHmmSS and getTimestamp do. Passing null to a converter that applies !! to its
 * argument also throws. The file also reports the device's IP address.
 */
package com.obladex.hcmv3.common.utils

import java.net.InetAddress
import java.net.NetworkInterface
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone

/**
 * This value is in the same yyyy-MM-dd'T'HH:mm:ss pattern the parsers below accept, so it can be
 * passed to them.
 */
const val defaultTime = "1901-01-01T00:00:00"

/**
 * Date and time format yyyy-MM-dd'T'HH:mm:ss
 */
@Throws(ParseException::class)
fun getDateFormatYYYYMMDDTHHMMSS(): SimpleDateFormat? {
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
}

/**
 * Keeps only the date part of a yyyy-MM-dd'T'HH:mm:ss string and rewrites it as yyyy/MM/dd. The
 * time fields are parsed and then dropped.
 */
fun getYYYYMMddddTHH(yyyymmdd: String?): String? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val d = format.parse(yyyymmdd!!)
    val cal = Calendar.getInstance()
    cal.time = d
    val sdYYYYMMDD = SimpleDateFormat(
        "yyyy/MM/dd",
        Locale.getDefault()
    )
    return sdYYYYMMDD.format(cal.time)
}
fun getMMddyyyy(mmddyyyy: String?): String? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val d = format.parse(mmddyyyy!!)
    val cal = Calendar.getInstance()
    cal.time = d
    val sdMMddyyyy = SimpleDateFormat(
        "MM/dd/yyyy",
        Locale.getDefault()
    )
    return sdMMddyyyy.format(cal.time)
}

fun getMMDDYYYY(yyyymmdd: String?): String? {
    val format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    val d = format.parse(yyyymmdd!!)
    val cal = Calendar.getInstance()
    cal.time = d
    val sdMMDDYYYY = SimpleDateFormat(
        "MM/dd/yyyy",
        Locale.getDefault()
    )
    return sdMMDDYYYY.format(cal.time)
}

fun getDateFormatYYYYMMDDHHMM(): SimpleDateFormat? {
    return SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
}

fun getDateFormatYYYYMMDD(): SimpleDateFormat? {
    return SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
}

fun getDateFormatMMddyyyy(): SimpleDateFormat? {
    val sdMMDDYYYY = SimpleDateFormat(
        "MM/dd/yyyy",
        Locale.getDefault()
    )
    return sdMMDDYYYY
}

fun getDateFormatMMM(): SimpleDateFormat? {
    val sdMMM = SimpleDateFormat(
        "MMM",
        Locale.getDefault()
    )
    return sdMMM
}

fun getDateFormatDD(): SimpleDateFormat? {
    val sdDD = SimpleDateFormat(
        "dd",
        Locale.getDefault()
    )
    return sdDD
}

fun getTimeFormaHHMM(): SimpleDateFormat? {
    return SimpleDateFormat("HH:mm", Locale.getDefault())
}

/**
 * Returns the current date
 */
fun getCurrentDate(): String? {
    val calendar = Calendar.getInstance()
    val mdFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
    return mdFormat.format(calendar.time)
}

fun getCurrentDateWithTime(): String? {
    val calendar = Calendar.getInstance()
    val mdFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    return mdFormat.format(calendar.time)
}

fun getCurrentYear(): Int? {
    val calendar = Calendar.getInstance()
    return ("" + calendar.get(Calendar.YEAR)).toInt()
}

/**
 * Calendar.MONTH is zero-based, so January returns 0 and December returns 11.
 */
fun getCurrentMonth(): Int? {
    val calendar = Calendar.getInstance()
    return calendar.get(Calendar.MONTH)
}

fun getCurrentTime(): String? {
    val calendar = Calendar.getInstance()
    val mdFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    return mdFormat.format(calendar.time)
}

/**
 * [yyyyMMdd] (yyyy/MM/dd) to yyyy-MM-dd'T'HH:mm:ss
 */
fun getDateYYYmmDD_T_HHmmSS(yyyyMMdd: String?): String? {
    val sdf =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    var dDate = ""
    try {
        // The input must be yyyy/MM/dd. The parsed date has midnight as its time, so the output
        // normally ends in T00:00:00.
        val staDate = getDateFormatYYYYMMDD()!!.parse(yyyyMMdd!!)
        dDate = sdf.format(staDate!!)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return dDate
}

@Throws(ParseException::class)
fun getYYYYMMdd(yyyymmdd: String?): String? {
    // DateFormat.parse reads from the start of the text and ignores anything after the match, so a
    // full yyyy-MM-dd'T'HH:mm:ss string is also accepted here.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val d = format.parse(yyyymmdd!!)
    val cal = Calendar.getInstance()
    cal.time = d
    val sdYYYYMMDD = SimpleDateFormat(
        "yyyy/MM/dd",
        Locale.getDefault()
    )
    return sdYYYYMMDD.format(cal.time)
}

fun getIPAddress(useIPv4: Boolean): String? {
    try {
        val interfaces: List<NetworkInterface> =
            Collections.list(NetworkInterface.getNetworkInterfaces())
        for (intf in interfaces) {
            val addrs: List<InetAddress> = Collections.list(intf.getInetAddresses())
            for (addr in addrs) {
                // Loopback addresses are skipped. The first remaining address of the requested
                // family, in interface enumeration order, is returned.
                if (!addr.isLoopbackAddress) {
                    val sAddr: String = addr.getHostAddress()
                    // IPv6 text always contains a colon and IPv4 text never does, so this test
                    // separates the two families.
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (useIPv4) {
                        if (isIPv4) return sAddr
                    } else {
                        if (!isIPv4) {
                            val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                            // For IPv6, any zone suffix from the % sign onward is cut off, and the
                            // hex letters are uppercased.
                            return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(
                                0,
                                delim
                            ).uppercase(Locale.getDefault())
                        }
                    }
                }
            }
        }
    } catch (ignored: Exception) {
    } // eat exceptions
    // Reached when no address matches, or when an exception was swallowed above.
    return ""
}

fun get2DigitTime(hourOfDay: Int, minute: Int): String? {
    // Each field is zero-padded to two digits, so 9 and 5 give 09:05. Larger values print in full,
    // so 123 prints as 123.
    return String.format("%02d:%02d", hourOfDay, minute)
}

fun getEE(ee: String?): String? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val d = format.parse(ee!!)
    val cal = Calendar.getInstance()
    cal.time = d
    val sdEE = SimpleDateFormat(
        "EE",
        Locale.getDefault()
    )
    // EE gives the abbreviated weekday name in the default locale's language.
    return sdEE.format(cal.time)
}

fun getDD(dd: String?): String? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val d = format.parse(dd!!)
    val cal = Calendar.getInstance()
    cal.time = d
    val sdDD = SimpleDateFormat(
        "dd",
        Locale.getDefault()
    )
    return sdDD.format(cal.time)
}

fun getTimeFormaHHMMAM(hhmmAM: String?): String? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val d = format.parse(hhmmAM!!)
    val cal = Calendar.getInstance()
    cal.time = d
    // hh is the 1-12 hour clock and aaa is the AM/PM marker, so 14:30 comes out as 02:30 PM in an
    // English locale.
    val sd = SimpleDateFormat(
        "hh:mm aaa",
        Locale.getDefault()
    )
    return sd.format(cal.time)
}

fun getTimeFormaHHMM(yyyymmddthhmm: String?): String? {
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val d = format.parse(yyyymmddthhmm!!)
    val cal = Calendar.getInstance()
    cal.time = d
    val sdHHMM = SimpleDateFormat("HH:mm", Locale.getDefault())
    return sdHHMM.format(cal.time)
}

fun getTimeFormahhMMAM(hhMMAM: String?): String? {
    // Only hours and minutes are read, so the date part falls back to the formatter's default day.
    // Only the time of day affects the output.
    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
    val d = format.parse(hhMMAM!!)
    val cal = Calendar.getInstance()
    cal.time = d
    val sd = SimpleDateFormat(
        "hh:mm aaa",
        Locale.getDefault()
    )
    return sd.format(cal.time)
}

fun getTimestamp(timee: String?): Long {
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    // Unlike the other parsers here, this one reads the text as GMT. The result is therefore the
    // epoch milliseconds of that wall-clock time in GMT, whatever the device's time zone.
    sdf.timeZone = TimeZone.getTimeZone("GMT")
    var time: Long = 0
    try {
        val date = sdf.parse(timee)
        time = date!!.time
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return time
}
