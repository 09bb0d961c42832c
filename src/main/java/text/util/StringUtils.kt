package text.util

/** Text helpers of the worksheet screen. */
object StringUtils {
    /** Drops the common indentation and the blank first and last lines (Kotlin's trimIndent). */
    fun trimIndentation(text: String): String = text.trimIndent()
}
