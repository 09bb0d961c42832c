package utils

import app.util.pillOutlined

/** The highlighted row's rounded outline: fill [color], stroke [strokeColor]. */
object CanvasShapes {
    @JvmStatic
    fun shapeRoundedOutlinedColor(color: Int, strokeColor: Int) = pillOutlined(color, strokeColor)
}
