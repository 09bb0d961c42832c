/*
 * Provides text helpers: title-casing that capitalises the first letter after the start,
 * whitespace, a period or an apostrophe, and HTML-to-Spanned conversion that tolerates null.
 */
package app.util

import android.text.Html
import android.text.SpannableString
import android.text.Spanned

object TextFormatter {

    fun toTitleCase(text: String): String {
        val chars = text.lowercase().toCharArray()
        var foundSpace = true
        for (i in chars.indices) {
            // Example: "o'NEIL jr.smith" gives "O'Neil Jr.Smith". Digits leave the flag as it is,
            // so "1st" gives "1St".
            if (Character.isLetter(chars[i])) {
                if (foundSpace) {
                    foundSpace = false
                    chars[i] = Character.toUpperCase(chars[i])
                }
            } else if (Character.isWhitespace(chars[i]) || chars[i] == '.' || chars[i] == '\'') {
                foundSpace = true
            }
        }
        return String(chars)
    }

    fun fromHtml(source: String?): Spanned {
        if (source == null) {
            // Returns an empty span instead of passing null to Html.
            return SpannableString("")
        }
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
    }

}
