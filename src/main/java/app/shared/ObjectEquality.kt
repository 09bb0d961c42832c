package app.shared

/** Null-safe equality of two values (both null counts as equal). */
object ObjectEquality {
    @JvmStatic
    fun equal(a: Any?, b: Any?): Boolean = a == b
}
