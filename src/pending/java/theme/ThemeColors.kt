package theme

import android.graphics.Color
import android.widget.TextView
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The calendar's weekday labels in the theme's text colour. */
fun textColors(authDataHandler: AuthDataHandler, view: TextView) {
    view.setTextColor(Color.parseColor(authDataHandler.getTextColor()))
}

/** The third of the stored custom colours (customColor1/2 are read as the primary/secondary pair). */
val AuthDataHandler.tertiaryColor: String get() = getCustomColor3()
