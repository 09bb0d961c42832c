package theme

import android.widget.TextView
import app.adapter2.TextStyler
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The selected row's text (appearance [style], the primary colour, [size] in [unit]), as TextStyler styles it. */
object ThemeText {
    @JvmStatic
    fun applyTextTheme(prefs: AuthDataHandler, view: TextView, unit: Int, size: Float, style: Int) =
        TextStyler.applyThemedTextStyle(prefs, view, unit, size, style)
}
