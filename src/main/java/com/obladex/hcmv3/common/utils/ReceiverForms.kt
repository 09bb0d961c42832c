package com.obladex.hcmv3.common.utils

import app.util.ColorVariant
import app.util.TextFormatter

/** This colour with its alpha scaled by [factor] (0.1f gives a 10% tint), as the older lists call it on a colour. */
fun Int.getColorWithAlpha(factor: Float): Int = ColorVariant.scaleAlpha(this, factor)

/** This text in title case, as the older lists call it on a name. */
fun String.capitalizeString(): String = TextFormatter.toTitleCase(this)

/** This ISO date-time as the older lists show a date (getYYYYMMddddTHH). */
fun String.getYYYYMMddddTHH(): String? = getYYYYMMddddTHH(this)

/** A button background in this colour with the outline [colorStrokeValue], as the older lists call it on a colour. */
fun Int.getButtonBackDrawablePlain(colorStrokeValue: Int) = getButtonBackDrawablePlain(this, colorStrokeValue)
