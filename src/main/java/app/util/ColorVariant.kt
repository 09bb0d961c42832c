package app.util

import android.graphics.Color
import kotlin.math.min

class ColorVariant(private val index: Int) {
    companion object {
        @JvmStatic
        fun lighten(color: Int, fraction: Double): Int {
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            // Each channel grows by fraction of itself and is capped at 255; r=100, fraction 0.5
            // gives 150, r=200 gives 255. Alpha is kept.
            val newR = min(r.toDouble() * fraction + r.toDouble(), 255.0).toInt()
            val newG = min(g.toDouble() * fraction + g.toDouble(), 255.0).toInt()
            val newB = min(fraction * b.toDouble() + b.toDouble(), 255.0).toInt()
            return Color.argb(Color.alpha(color), newR, newG, newB)
        }

        @JvmStatic
        @JvmName("scaleAlphaOf") fun Int.scaleAlpha(factor: Float): Int = scaleAlpha(this, factor)
        fun scaleAlpha(color: Int, factor: Float): Int {
            // Only alpha changes, rounded: 255 × 0.5 = 127.5 becomes 128. Nothing clamps it, so
            // keep factor within 0..1.
            return Color.argb(
                Math.round(Color.alpha(color) * factor), Color.red(color),
                Color.green(color), Color.blue(color)
            )
        }

        /** The same as scaleAlpha(this, factor), as the feed's adapters call it. */
        @JvmName("scaleAlphaOf") fun Int.scaleAlpha(factor: Float): Int = scaleAlpha(this, factor)
    }
}
