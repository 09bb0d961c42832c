package app.util

import android.graphics.drawable.StateListDrawable

/** The receiver form the attachment rows call: this colour fills, [outline] strokes. */
fun Int.topCornersThickOutlined(outline: Int): StateListDrawable = topCornersThickOutlined(this, outline)
