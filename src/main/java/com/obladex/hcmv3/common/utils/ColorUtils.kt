package com.obladex.hcmv3.common.utils

import app.util.ColorVariant

/** The time-log screen's name for the alpha scaling of app.util.ColorVariant. */
object ColorUtils {
    fun adjustAlpha(color: Int, factor: Float) = ColorVariant.scaleAlpha(color, factor)
}
