package app.util

/** The tint of a colour at a given alpha factor, as the approval detail screens name it (ColorVariant.scaleAlpha). */
object ColorTints {
    fun getTint(color: Int, factor: Float): Int = ColorVariant.scaleAlpha(color, factor)
}
