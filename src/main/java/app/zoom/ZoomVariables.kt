/*
 * Holds zoom state: scale, a focus point and an ImageView scale type. All four fields default to
 * zero or null. equals compares all four fields, and hashCode combines the same four, so equal
 * instances hash alike.
 */
package app.zoom

import android.widget.ImageView

class ZoomVariables {
    var scale = 0f
    var focusX = 0f
    var focusY = 0f
    var scaleType: ImageView.ScaleType? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as ZoomVariables
        if (scale != that.scale) return false
        if (focusX != that.focusX) return false
        if (focusY != that.focusY) return false
        // Scale types are enum constants, so comparing by identity matches comparing with equals.
        return scaleType === that.scaleType
    }

    override fun hashCode(): Int {
        var result = scale.hashCode()
        // Each step multiplies the running hash by 31 before adding the next field, so field order
        // affects the result.
        result = 31 * result + focusX.hashCode()
        result = 31 * result + focusY.hashCode()
        result = 31 * result + (if (scaleType != null) scaleType.hashCode() else 0)
        return result
    }

    override fun toString(): String {
        return "ZoomVariables(" +
                "scale=" + scale +
                ", focusX=" + focusX +
                ", focusY=" + focusY +
                ", scaleType=" + scaleType +
                ')'
    }
}
