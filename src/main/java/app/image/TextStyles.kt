package app.image

import android.widget.TextView
import app.prefs.AuthDataHandler

// The names the leave lists give the selected row's text style (SelectedLabelStyler.styleText: appearance, the tenant's
// colour, size in the given unit).
object TextAppearanceStyler {
    @JvmStatic
    fun applyTextStyle(prefs: AuthDataHandler, label: TextView, unit: Int, size: Float, style: Int) =
        SelectedLabelStyler.styleText(prefs, label, unit, size, style)
}

object ThemedTextStyle {
    @JvmStatic
    fun applyTo(prefs: AuthDataHandler, label: TextView, unit: Int, size: Float, style: Int) =
        SelectedLabelStyler.styleText(prefs, label, unit, size, style)
}

object TextAppearanceHelper {
    @JvmStatic
    fun applyAppearance(prefs: AuthDataHandler, label: TextView, unit: Int, size: Float, style: Int) =
        SelectedLabelStyler.styleText(prefs, label, unit, size, style)
}
