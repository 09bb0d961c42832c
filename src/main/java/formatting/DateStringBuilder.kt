package formatting

/** Builds a picker's date as text: day, month and year joined by the two separators. */
object DateStringBuilder {
    @JvmStatic
    fun build(day: Int, month: Int, year: Int, separator1: String, separator2: String) = "$day$separator1$month$separator2$year"
}
