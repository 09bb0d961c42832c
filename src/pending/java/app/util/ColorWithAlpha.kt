package app.util

import android.graphics.Color
import app.prefs.AppPreferences
import com.obladex.hcmv3.common.data.AuthDataHandler

/** The theme's primary colour with its alpha scaled by [alpha]. */
fun colorWithAlpha(prefs: AuthDataHandler, alpha: Float): Int = ColorVariant.scaleAlpha(Color.parseColor(prefs.getPrimaryColor()), alpha)

fun colorWithAlpha(prefs: AppPreferences, alpha: Float): Int = ColorVariant.scaleAlpha(Color.parseColor(prefs.getPrimaryColor()), alpha)
