package theme

import android.graphics.Color
import android.widget.TextView
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The selected year's text: appearance [style], the tenant's custom colour 2, [size] in [unit]. */
object ThemeText {
    @JvmStatic
    fun applyTextTheme(prefs: AuthDataHandler, view: TextView, unit: Int, size: Float, style: Int) {
        view.setTextAppearance(style)
        view.setTextColor(Color.parseColor(prefs.getCustomColor2()))
        view.setTextSize(unit, size)
    }
}
