package theme

import android.graphics.Color
import android.widget.TextView
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The calendar's weekday labels in the theme's text colour. */
fun textColors(authDataHandler: AuthDataHandler, view: TextView) {
    view.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
}
