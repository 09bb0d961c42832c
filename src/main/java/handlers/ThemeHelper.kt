package handlers

import android.content.Context
import androidx.core.content.ContextCompat
import com.obladex.hcmv3.R

/** The app's theme colour (the colour AuthDataHandler.getThemeColor names) as a colour int. */
object ThemeHelper {
    @JvmStatic
    fun getThemeColor(context: Context): Int = ContextCompat.getColor(context, R.color.main_theme_color)
}
