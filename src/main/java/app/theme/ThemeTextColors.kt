package app.theme

import android.widget.TextView
import app.handlers.JsonTextHelper
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The unselected row's text colour, as DateFormatListAdapter sets it. */
object ThemeTextColors {
    fun applyDefault(authDataHandler: AuthDataHandler, textView: TextView) = JsonTextHelper.applyTextColor(authDataHandler, textView)
}
