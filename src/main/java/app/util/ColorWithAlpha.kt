package app.util

import android.graphics.Color
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The tenant's custom colour 10 (the accent colour while no custom colour is stored: nothing in the app stores one) with its alpha scaled by [alpha] (0.1f gives a 10% tint). */
fun colorWithAlpha(prefs: AuthDataHandler, alpha: Float): Int {
    val color = Color.parseColor(prefs.getCustomColor10().ifEmpty { prefs.getAccentColor() })
    return Color.argb(Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color))
}
