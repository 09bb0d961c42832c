/*
 * Each member is a one-line pass-through to a top-level function of this package, so this object
 * holds no state of its own.
 */
package com.obladex.hcmv3.common.utils

import android.app.Activity

/** The time-log screen's names for the common message toast and the drawables of ViewUtils. */
object UiUtils {
    /**
     * toast never receives null as the type here, because a missing type is sent as an empty
     * string.
     */
    fun showMessage(activity: Activity, message: String, type: String?, color: Int) = toast(activity, message, type ?: "", color)
    fun selectorDrawable(color: Int) = getButtonBackDrawableShade(color)
    /**
     * pressedSelectorDrawable and buttonDrawable forward to the same function with the same
     * arguments, so they return the same drawable.
     */
    fun pressedSelectorDrawable(color: Int, strokeColor: Int) = getButtonBackDrawablePlain(color, strokeColor)
    fun outlineSelectorDrawable(color: Int) = getRoundedCornerBackDrawablePlain(color)
    fun roundedDrawable(color: Int, strokeColor: Int) = getBackDrawablePlain(color, strokeColor)
    fun circleDrawable(color: Int, strokeColor: Int) = getButtonBackDrawableCircle(color, strokeColor)
    fun buttonDrawable(color: Int, strokeColor: Int) = getButtonBackDrawablePlain(color, strokeColor)
}
