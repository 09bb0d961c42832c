package app.style

import android.graphics.Color
import android.widget.TextView
import com.obladex.hcmv3.common.data.AuthDataHandler

/** Gives [view] the theme's text colour. */
fun applyThemeTextColor(prefs: AuthDataHandler, view: TextView) = view.setTextColor(Color.parseColor(prefs.getTextColor()))
