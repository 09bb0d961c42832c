/*
 * Walks the regex matches over the input, copying the text between them as it is and each matched
 * key with its colon in lower case, so {"UserId": "AB"} becomes {"userid": "AB"}.
 */
package com.obladex.hcmv3.common.utils

import java.util.Locale
import java.util.regex.Pattern

fun deserialize(jsonString: String): String {
    jsonString.replace("\\s", "")
    // Keys holding any character other than a letter, digit or underscore, such as "first-name",
    // never match and keep their case.
    val regex = "\"\\b\\w{1,}\\b\"\\s*:"
    val m = Pattern.compile(regex).matcher(jsonString)
    val sanitizedJSON = StringBuilder()
    var last = 0
    // Lower-case every quoted object key, leave the rest untouched
    while (m.find()) {
        sanitizedJSON.append(jsonString.substring(last, m.start()))
        sanitizedJSON.append(m.group(0).lowercase(Locale.ROOT))
        last = m.end()
    }
    sanitizedJSON.append(jsonString.substring(last))
    return sanitizedJSON.toString()
}
