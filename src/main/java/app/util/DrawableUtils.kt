package app.util

/** The shape helpers of ShapeDrawablesKt under the names the leave form's binding calls. */
object DrawableUtils {
    @JvmStatic
    fun selectorDrawable(color1: Int, color2: Int) = pillOutlined(color1, color2)

    @JvmStatic
    fun buttonBackground(color1: Int, color2: Int) = topCornersThickOutlined(color1, color2)
}
