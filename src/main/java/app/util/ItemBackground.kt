package app.util

import android.graphics.drawable.StateListDrawable

/** A format row's background: fill and outline colours, as DateFormatListAdapter draws its rows. */
fun itemBackground(fillColor: Int, strokeColor: Int): StateListDrawable = topCornersThickOutlined(fillColor, strokeColor)
