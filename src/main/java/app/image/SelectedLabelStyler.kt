package app.image

import android.graphics.Color
import android.widget.TextView
import app.prefs.AuthDataHandler

/** The selected chip's label: its text style, the tenant's colour (customColor1) and the size in the given unit. */
object SelectedLabelStyler {
    @JvmStatic
    fun styleText(prefs: AuthDataHandler, label: TextView, unit: Int, size: Float, style: Int) {
        label.setTextAppearance(style)
        label.setTextColor(Color.parseColor(prefs.customColor1))
        label.setTextSize(unit, size)
    }
}
