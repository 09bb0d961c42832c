package com.obladex.hcmv3.common.utils

import app.util.ColorVariant

/** The colour at the given alpha factor (ColorVariant.scaleAlpha), as the request status list names it. */
fun getColorWithAlpha(color: Int, factor: Float): Int = ColorVariant.scaleAlpha(color, factor)
