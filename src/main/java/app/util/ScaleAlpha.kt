package app.util

/** ColorVariant.scaleAlpha under the name the short-leave form calls it by. */
fun ScaleAlpha(color: Int, factor: Float): Int = ColorVariant.scaleAlpha(color, factor)
