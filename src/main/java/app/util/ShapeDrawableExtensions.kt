package app.util

/** topCornersThickOutlined with the fill colour as receiver, as the detail screens call it. */
fun Int.topCornersThickOutlined(color2: Int) = topCornersThickOutlined(this, color2)
