package app.util

import android.graphics.drawable.StateListDrawable

/** topHalfRoundedOutlined with the fill colour as receiver, as the time change approval screen calls it. */
fun Int.topHalfRoundedOutlined(strokeColor: Int): StateListDrawable = topHalfRoundedOutlined(this, strokeColor)
