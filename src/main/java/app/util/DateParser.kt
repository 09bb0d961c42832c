/*
 * Parses day/month/year picker dates and builds messages from parts.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {
    /** Parses a day/month/year date as the pickers build it. */
    @JvmStatic
    fun parse(text: String, message: String = "null cannot be cast to non-null type java.util.Date"): Date =
        SimpleDateFormat("dd/MM/yyyy", Locale.US).parse(text) ?: throw NullPointerException(message)

    /**
     * Joins the three parts in order: "a", "b" and "c" give "abc".
     */
    @JvmStatic
    fun buildMessage(head: String, value: String, tail: String): StringBuilder = StringBuilder(head).append(value).append(tail)
}
